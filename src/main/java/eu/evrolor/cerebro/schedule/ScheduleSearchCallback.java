/*
 * Shows a device-search message on ScheduleActivity while the pairing client searches. Idle and
 * status reports, including the reported id and address, are ignored.
 */
package eu.evrolor.cerebro.schedule;

import eu.evrolor.cerebro.setting.PairingClient;
import eu.evrolor.cerebro.soteria_ai.R;

class ScheduleSearchCallback extends PairingClient.SearchCallback {
    final ScheduleActivity activity;

    ScheduleSearchCallback(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showSearching() {
        activity.showMessage(R.string.home_search_dev);
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onStatus(String ipcId, String ipAddress) {

    }
}
