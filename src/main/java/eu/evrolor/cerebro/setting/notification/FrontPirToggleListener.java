package eu.evrolor.cerebro.setting.notification;

import android.widget.CompoundButton;

/**
 * The front motion sensor is the camera's alert status: it is sent through the setting controller.
 */
class FrontPirToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final SensorAlertFrag fragment;

    FrontPirToggleListener(SensorAlertFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.sendAlertStatus(isChecked);
    }
}
