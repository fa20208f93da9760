package eu.evrolor.cerebro.setting;

/**
 * Whether the camera has its speech language on the SD card (COMPLETE) or is still downloading it.
 */
public enum SpeechLanguageStatus {
    UNKNOWN, DOWNLOADING, COMPLETE
}
