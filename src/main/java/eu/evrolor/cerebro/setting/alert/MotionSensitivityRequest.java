package eu.evrolor.cerebro.setting.alert;

/**
 * Request: set the motion tracking sensitivity. The stored settings follow the camera, and
 * MotionTrackUpdate tells the page.
 */
public class MotionSensitivityRequest {
    public final boolean moreSensitive;

    public MotionSensitivityRequest(boolean moreSensitive) {
        this.moreSensitive = moreSensitive;
    }
}
