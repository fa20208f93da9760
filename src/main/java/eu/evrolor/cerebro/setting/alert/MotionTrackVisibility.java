package eu.evrolor.cerebro.setting.alert;

import android.view.View;

/**
 * Whether the motion tracking sensitivity shows: only where the camera's motion tracking configuration
 * offers a choice of sensitivity (1).
 */
public class MotionTrackVisibility {
    private final int config;

    public MotionTrackVisibility(int config) {
        this.config = config;
    }

    public int getVisibility() {
        return config == 1 ? View.VISIBLE : View.GONE;
    }
}
