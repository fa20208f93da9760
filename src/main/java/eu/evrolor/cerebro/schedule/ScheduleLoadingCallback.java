/*
 * Maps the pairing client's loading lifecycle onto ScheduleActivity's UI. It shows a loading
 * message when work starts, then hides the loading view and dismisses the progress dialog when it
 * finishes.
 */
package eu.evrolor.cerebro.schedule;

import eu.evrolor.cerebro.setting.PairingClient;
import eu.evrolor.cerebro.soteria_ai.R;

class ScheduleLoadingCallback extends PairingClient.LoadingCallback {
    final ScheduleActivity activity;

    ScheduleLoadingCallback(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        activity.showMessage(R.string.common_loading);
    }

    @Override
    public void onFinished() {
        activity.hideLoading();
        activity.progressDialog.dismiss();
    }
}
