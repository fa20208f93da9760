package eu.evrolor.cerebro.setting;

/**
 * A camera setting value; UNKNOWN until the camera has told it, and "leave unchanged" in a request.
 */
public enum ZoneEnhanceMode {
    UNKNOWN, ON, OFF
}
