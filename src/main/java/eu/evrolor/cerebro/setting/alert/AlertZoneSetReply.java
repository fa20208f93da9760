package eu.evrolor.cerebro.setting.alert;

import org.json.JSONObject;

/**
 * Reply to a ZoneSettingsRequest: the camera's zone settings after it.
 */
public class AlertZoneSetReply {
    public final JSONObject settings;

    public AlertZoneSetReply(JSONObject settings) {
        this.settings = settings;
    }
}
