/*
 * Sends a click on the alarm clocks' info button to onClickAlarmClock, the same handler the
 * add-alarm text uses, through the inherited target.
 */
package eu.evrolor.cerebro.setting.camera;

import android.view.View;

/**
 * The alarm clocks' info button.
 */
class AlarmClockInfoClickListener extends InjectedClickListener {
    AlarmClockInfoClickListener(VoiceGreetingFrag$$ViewInjector<?> injector, VoiceGreetingFrag target) {
        super(target);
    }

    @Override
    public void doClick(View v) {
        target.onClickAlarmClock(v);
    }
}
