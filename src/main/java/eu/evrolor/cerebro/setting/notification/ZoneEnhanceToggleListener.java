/*
 * Turns the zone enhance switch into a request on the shared event bus, one request for each
 * change of the switch.
 */
package eu.evrolor.cerebro.setting.notification;

import android.widget.CompoundButton;

import eu.evrolor.cerebro.setting.ZoneEnhanceMode;
import eu.evrolor.cerebro.setting.alert.ZoneEnhanceRequest;

import events.bus.provider.BusProvider;

class ZoneEnhanceToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final SensorAlertFrag fragment;

    ZoneEnhanceToggleListener(SensorAlertFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked switch maps to ZoneEnhanceMode.ON and an unchecked one to OFF.
        BusProvider.getInstance().post(new ZoneEnhanceRequest(isChecked ? ZoneEnhanceMode.ON : ZoneEnhanceMode.OFF));
    }
}
