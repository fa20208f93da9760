/*
 * Handles the result of a full schedule load for ScheduleActivity. On success it replaces the
 * activity's item, selection and pending lists with the returned schedules and marks them loaded.
 * On failure it shows an error dialog and marks them not loaded.
 */
package eu.evrolor.cerebro.schedule;

import com.evrolor.icam.util.AppLog;
import com.evrolor.icam.util.DialogUtil;

import eu.evrolor.cerebro.setting.PairingClient;
import eu.evrolor.cerebro.soteria_ai.R;

import org.json.JSONArray;

class ScheduleLoadCallback extends PairingClient.ActionCallback {
    final ScheduleActivity activity;

    ScheduleLoadCallback(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray result) {
        // A load the user cancelled is ignored, leaving the lists and the loaded flag untouched.
        if (activity.cancelled) {
            AppLog.debug("User already cancel progress");
            return;
        }

        activity.items.clear();
        activity.selectedItems.clear();
        activity.pendingItems.clear();
        if (result.length() > 0) {
            activity.applySchedules(result);
        }

        activity.host.runOnUiThread(new LoadSuccessRunnable(this));
        // Set before ShowListRunnable is queued, so that runnable sees loaded as true.
        activity.loaded = true;
        activity.host.runOnUiThread(new ShowListRunnable(this));
    }

    @Override
    public void onFailure(int errorCode) {
        // errorCode is compared with an enum position. The firmware-not-supported code shows a
        // feature-not-supported dialog, and any other code shows a generic error.
        if(errorCode == PairingClient.ErrorCode.FW_NOT_SUPPORT.ordinal()){
            DialogUtil.showDialog(activity.host, R.string.home_alert_feature_not_support_title, true);
        }else {
            DialogUtil.showErrorDialog(activity.host, "");
        }
        activity.loaded = false;
        activity.host.runOnUiThread(new LoadFailedRunnable(this));
    }
}
