package eu.evrolor.cerebro.setting.alert;

/**
 * Request: turn motion tracking on or off. The reply is MotionTrackSetReply.
 */
public class MotionTrackSetRequest {
    public final boolean enabled;

    public MotionTrackSetRequest(boolean enabled) {
        this.enabled = enabled;
    }
}
