/*
 * Handles a schedule refresh for ScheduleActivity. Unlike ScheduleLoadCallback, it does not clear
 * the item, selection or pending lists before applying the returned schedules, and it redraws the
 * view directly.
 */
package eu.evrolor.cerebro.schedule;

import com.evrolor.icam.util.AppLog;
import com.evrolor.icam.util.DialogUtil;

import eu.evrolor.cerebro.setting.PairingClient;
import eu.evrolor.cerebro.soteria_ai.R;

import org.json.JSONArray;

class ScheduleRefreshCallback extends PairingClient.ActionCallback {
    final ScheduleActivity activity;

    ScheduleRefreshCallback(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray result) {
        // A cancelled refresh is dropped without redrawing or changing loaded.
        if (activity.cancelled) {
            AppLog.debug("User already cancel progress");
            return;
        }

        // An empty result skips applySchedules, but the view is still refreshed and marked loaded.
        if (result.length() > 0) {
            activity.applySchedules(result);
        }

        activity.refreshView();
        activity.loaded = true;
        activity.host.runOnUiThread(new RefreshSuccessRunnable(this));
    }

    @Override
    public void onFailure(int errorCode) {
        // Uses the same error mapping as the load path: the firmware-not-supported position gets
        // its own dialog.
        if(errorCode == PairingClient.ErrorCode.FW_NOT_SUPPORT.ordinal()){
            DialogUtil.showDialog(activity.host, R.string.home_alert_feature_not_support_title, true);
        }else {
            DialogUtil.showErrorDialog(activity.host, "");
        }
        activity.loaded = false;
        activity.host.runOnUiThread(new RefreshFailedRunnable(this));
    }
}
