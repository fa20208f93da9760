package eu.evrolor.cerebro.setting.model.device;

import org.json.JSONObject;

/**
 * The app's stored copy of the camera's settings.
 */
public class DeviceSettings {
    private final JSONObject meta;

    public DeviceSettings(JSONObject meta) {
        this.meta = meta;
    }

    public JSONObject getMeta() {
        return meta;
    }
}
