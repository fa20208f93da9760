package eu.evrolor.cerebro.setting.alert;

import org.json.JSONObject;

import eu.evrolor.cerebro.setting.ZoneEnhanceMode;

/**
 * The camera's alert zone settings ("motor_zones", "motor_zones_osd", "motor_zones_blockout"), whether it
 * has any, and its zone enhance mode.
 */
public class AlertZoneSettingReply {
    public final boolean hasSettings;
    public final JSONObject settings;
    public final ZoneEnhanceMode zoneEnhance;

    public AlertZoneSettingReply(boolean hasSettings, JSONObject settings, ZoneEnhanceMode zoneEnhance) {
        this.hasSettings = hasSettings;
        this.settings = settings;
        this.zoneEnhance = zoneEnhance;
    }
}
