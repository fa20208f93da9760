package eu.evrolor.cerebro.setting;

/**
 * Whether the camera's time assistant is on; UNKNOWN until the camera has told it.
 */
public enum TimeAssistantStatus {
    UNKNOWN, ON, OFF
}
