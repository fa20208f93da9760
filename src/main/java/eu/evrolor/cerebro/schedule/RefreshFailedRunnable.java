package eu.evrolor.cerebro.schedule;

/**
 * The camera did not take the pending changes: switches their rows back and binds the rows again.
 */
class RefreshFailedRunnable implements Runnable {
    final ScheduleRefreshCallback owner;

    RefreshFailedRunnable(ScheduleRefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ScheduleActivity activity = owner.activity;
        for (ScheduleItem item : activity.pendingItems) {
            item.enabled = !item.enabled;
        }
        activity.pendingItems.clear();
        activity.hideLoading();
        activity.adapter.setEnabled(true);
        activity.adapter.notifyDataSetChanged();
    }
}
