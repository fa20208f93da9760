package eu.evrolor.cerebro.setting.alert;

/**
 * Request: change one alert zone setting of the camera, or clear its zones. The reply is AlertZoneSetReply.
 */
public class ZoneSettingsRequest {
    /** The zones themselves; a request for them clears every zone. */
    public static final String ZONES = "motor_zones";

    public final String key;
    public final int value;

    private ZoneSettingsRequest(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public static ZoneSettingsRequest prepareMotionOsd(boolean shown) {
        return new ZoneSettingsRequest("motor_zones_osd", shown ? 1 : 0);
    }

    public static ZoneSettingsRequest prepareRecordMode(boolean blockout) {
        return new ZoneSettingsRequest("motor_zones_blockout", blockout ? 1 : 0);
    }

    public static ZoneSettingsRequest sendCancel() {
        return new ZoneSettingsRequest(ZONES, 0);
    }
}
