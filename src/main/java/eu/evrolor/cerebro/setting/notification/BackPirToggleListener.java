/*
 * Posts an AlertSettingRequest on the bus whenever the switch it listens to changes. The trigger
 * is ON or OFF from the checked state, and type, audio mode, level, target and mode stay UNKNOWN.
 */
package eu.evrolor.cerebro.setting.notification;

import android.widget.CompoundButton;

import eu.evrolor.cerebro.setting.AlertLevel;
import eu.evrolor.cerebro.setting.AlertMode;
import eu.evrolor.cerebro.setting.AlertTarget;
import eu.evrolor.cerebro.setting.AlertTrigger;
import eu.evrolor.cerebro.setting.AlertType;
import eu.evrolor.cerebro.setting.AudioSensorMode;
import eu.evrolor.cerebro.setting.alert.AlertSettingRequest;

import events.bus.provider.BusProvider;

class BackPirToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final SensorAlertFrag fragment;

    BackPirToggleListener(SensorAlertFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // true gives AlertTrigger.ON and false gives OFF. Nothing is stored, so each post reflects
        // only this one change.
        BusProvider.getInstance().post(new AlertSettingRequest(AlertType.UNKNOWN, isChecked ? AlertTrigger.ON : AlertTrigger.OFF,
                AudioSensorMode.UNKNOWN, AlertLevel.UNKNOWN, AlertTarget.UNKNOWN, AlertMode.UNKNOWN));
    }
}
