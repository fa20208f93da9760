// Stand-in for the device SDK's feature names (not served by any registry).
package device.sdk.common.model;

public enum DeviceFeature {
    MOTION_TRACK, BACK_MOTION_SENSOR, ALERT, AUDIO_SENSOR
}
