package eu.evrolor.cerebro.setting.notification;

import eu.evrolor.cerebro.setting.AlertType;
import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;
import eu.evrolor.cerebro.setting.SettingController;

/**
 * Keeps the sent alert status when the camera took it, else the switches go back to the stored one.
 */
class SendAlertCallback implements SettingController.Callback {
    private final SensorAlertFrag fragment;
    private final boolean isEnable;

    SendAlertCallback(SensorAlertFrag fragment, boolean isEnable) {
        this.fragment = fragment;
        this.isEnable = isEnable;
    }

    @Override
    public void onResult(ResultCode result) {
        if (result == ResultCode.SUCCESS) {
            fragment.frontPirState = isEnable ? AlertType.ON : AlertType.OFF;
        }
        fragment.refreshAlertSwitches();
        // Zone enhance is usable only while the front motion sensor is on.
        fragment.refreshZoneEnhance();
    }
}
