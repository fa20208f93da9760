package eu.evrolor.cerebro.schedule;

import android.view.View;

/**
 * Shows the list once the schedules are loaded.
 */
class ShowListRunnable implements Runnable {
    final ScheduleLoadCallback owner;

    ShowListRunnable(ScheduleLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.setVisibility(View.VISIBLE);
    }
}
