/*
 * Reads and writes the motion_sensitivity_more key on the JSON object passed in. optBoolean makes
 * a missing or non-boolean key read as false.
 */
package eu.evrolor.cerebro.setting.model.device.meta;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The motion tracking sensitivity, standard or more sensitive, in the stored settings.
 */
public class MotionSensitivityState {
    private final JSONObject meta;

    public MotionSensitivityState(JSONObject meta) {
        this.meta = meta;
    }

    public boolean isMoreSensitive() {
        return meta.optBoolean("motion_sensitivity_more");
    }

    public void setMoreSensitive(boolean moreSensitive) {
        try {
            meta.put("motion_sensitivity_more", moreSensitive);
        } catch (JSONException e) {
            // The key is a non-null constant, so the checked JSONException is rethrown unchecked
            // rather than declared.
            throw new IllegalStateException(e);
        }
    }
}
