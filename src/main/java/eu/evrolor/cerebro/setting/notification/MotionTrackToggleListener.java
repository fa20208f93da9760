package eu.evrolor.cerebro.setting.notification;

import android.widget.CompoundButton;

import eu.evrolor.cerebro.setting.alert.MotionTrackSetRequest;

import events.bus.provider.BusProvider;

/**
 * Turns motion tracking on or off on the camera; its sensitivity is usable only while it is on.
 */
class MotionTrackToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final SensorAlertFrag fragment;

    MotionTrackToggleListener(SensorAlertFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BusProvider.getInstance().post(new MotionTrackSetRequest(isChecked));
        fragment.updateSensitivityBlock(isChecked);
    }
}
