package eu.evrolor.cerebro.schedule;

/**
 * Binds the rows of the loaded schedules.
 */
class LoadSuccessRunnable implements Runnable {
    final ScheduleLoadCallback owner;

    LoadSuccessRunnable(ScheduleLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.adapter.notifyDataSetChanged();
    }
}
