package eu.evrolor.cerebro.setting;

/**
 * The state of the camera's SD card; UNKNOWN until the camera has told it.
 */
public enum SdcardStatus {
    UNKNOWN, PLUGGED, UNPLUGGED, MOUNT_FAIL, READ_ONLY
}
