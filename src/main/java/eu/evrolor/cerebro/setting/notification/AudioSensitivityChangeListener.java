/*
 * Maps the checked radio id to an AlertLevel and posts an AlertSettingRequest on the bus with that
 * level and every other field UNKNOWN.
 */
package eu.evrolor.cerebro.setting.notification;

import android.widget.RadioGroup;

import eu.evrolor.cerebro.setting.AlertLevel;
import eu.evrolor.cerebro.setting.AlertMode;
import eu.evrolor.cerebro.setting.AlertTarget;
import eu.evrolor.cerebro.setting.AlertTrigger;
import eu.evrolor.cerebro.setting.AlertType;
import eu.evrolor.cerebro.setting.AudioSensorMode;
import eu.evrolor.cerebro.setting.alert.AlertSettingRequest;
import eu.evrolor.cerebro.soteria_ai.R;

import events.bus.provider.BusProvider;

/**
 * Sends the picked audio sensitivity; a cleared group sends nothing.
 */
class AudioSensitivityChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final SensorAlertFrag fragment;

    AudioSensitivityChangeListener(SensorAlertFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // level stays unassigned until a branch picks it. The final else returns, so it is always
        // set before the post.
        AlertLevel level;
        if (checkedId == R.id.button_max) {
            level = AlertLevel.MAX;
        } else if (checkedId == R.id.button_medium) {
            level = AlertLevel.MEDIUM;
        } else if (checkedId == R.id.button_low) {
            level = AlertLevel.LOW;
        } else {
            // Any id other than the three buttons ends here too.
            return;
        }
        // Checking R.id.button_medium, for example, posts a request whose level is MEDIUM and
        // whose type, trigger, audio mode, target and mode are all UNKNOWN.
        BusProvider.getInstance().post(new AlertSettingRequest(AlertType.UNKNOWN, AlertTrigger.UNKNOWN,
                AudioSensorMode.UNKNOWN, level, AlertTarget.UNKNOWN, AlertMode.UNKNOWN));
    }
}
