package eu.evrolor.cerebro.setting;

/**
 * The camera settings that run on schedules. The name is the key the camera files the schedules under.
 */
public enum SettingType {
    ALERT, PRIVACY, RECORDING, FIX_CAPTURE, RING_LAMP
}
