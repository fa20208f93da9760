/*
 * Posts a motion sensitivity request for the more sensitive level on the shared event bus at each
 * click; the stored fragment is not read by the click.
 */
package eu.evrolor.cerebro.setting.notification;

import android.view.View;

import eu.evrolor.cerebro.setting.alert.MotionSensitivityRequest;

import events.bus.provider.BusProvider;

/**
 * Sets the motion tracking sensitivity to more sensitive.
 */
class MoreSensitivityClickListener implements View.OnClickListener {
    private final SensorAlertFrag fragment;

    MoreSensitivityClickListener(SensorAlertFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // True selects the more sensitive level; the standard listener posts false.
        BusProvider.getInstance().post(new MotionSensitivityRequest(true));
    }
}
