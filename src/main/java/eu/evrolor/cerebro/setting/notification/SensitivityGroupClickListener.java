package eu.evrolor.cerebro.setting.notification;

import android.view.View;
import android.widget.Toast;

import eu.evrolor.cerebro.soteria_ai.R;

/**
 * A tap on the sensitivity block while motion tracking is off tells to turn it on first.
 */
class SensitivityGroupClickListener implements View.OnClickListener {
    private final SensorAlertFrag fragment;

    SensitivityGroupClickListener(SensorAlertFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.mSwitchMotionTrack.isChecked()) {
            Toast.makeText(view.getContext(), R.string.motion_track_turn_on_first, Toast.LENGTH_SHORT).show();
        }
    }
}
