/*
 * Keeps the motion_track boolean in the JSON object passed in. isEnabled reads it with optBoolean,
 * so an absent key means false. enable and disable both write it through set.
 */
package eu.evrolor.cerebro.setting.model.device.meta;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Motion tracking on or off, in the stored settings.
 */
public class MotionTrackToggle {
    private final JSONObject meta;

    public MotionTrackToggle(JSONObject meta) {
        this.meta = meta;
    }

    public boolean isEnabled() {
        return meta.optBoolean("motion_track");
    }

    public void enable() {
        set(true);
    }

    public void disable() {
        set(false);
    }

    private void set(boolean enabled) {
        try {
            meta.put("motion_track", enabled);
        } catch (JSONException e) {
            // Rethrown unchecked because the constant key leaves put nothing to reject.
            throw new IllegalStateException(e);
        }
    }
}
