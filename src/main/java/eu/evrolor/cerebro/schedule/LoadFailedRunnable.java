package eu.evrolor.cerebro.schedule;

import android.view.View;

/**
 * Hides the progress and the list after a failed load.
 */
class LoadFailedRunnable implements Runnable {
    final ScheduleLoadCallback owner;

    LoadFailedRunnable(ScheduleLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideLoading();
        owner.activity.listView.setVisibility(View.GONE);
    }
}
