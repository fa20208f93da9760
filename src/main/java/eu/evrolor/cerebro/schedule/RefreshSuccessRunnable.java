package eu.evrolor.cerebro.schedule;

/**
 * The camera has taken the pending changes: binds the rows again with the answered schedules.
 */
class RefreshSuccessRunnable implements Runnable {
    final ScheduleRefreshCallback owner;

    RefreshSuccessRunnable(ScheduleRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.pendingItems.clear();
        owner.activity.adapter.notifyDataSetChanged();
    }
}
