/*
 * Converts a raw status number with AlarmClockStatus.fromValue and stores it in the page's
 * alarmClockStatus field. It then refreshes the alarm list and redraws the alarm view, in that
 * order, all in one run.
 */
package eu.evrolor.cerebro.setting.camera;

import eu.evrolor.cerebro.setting.AlarmClockStatus;

/**
 * Shows an alarm clock status (AlarmClockStatus.value) on the page.
 */
class AlarmClockStatusRunnable implements Runnable {
    private final VoiceGreetingFrag frag;
    private final int status;

    AlarmClockStatusRunnable(VoiceGreetingFrag frag, int status) {
        this.frag = frag;
        this.status = status;
    }

    @Override
    public void run() {
        frag.alarmClockStatus = AlarmClockStatus.fromValue(status);
        frag.refreshAlarmClockList();
        frag.updateAlarmClockView();
    }
}
