/*
 * Sends a click on the add-alarm text to the page's onClickAlarmClock, through the target fragment
 * that InjectedClickListener holds.
 */
package eu.evrolor.cerebro.setting.camera;

import android.view.View;

/**
 * The add-alarm text.
 */
class AddAlarmClockClickListener extends InjectedClickListener {
    AddAlarmClockClickListener(VoiceGreetingFrag$$ViewInjector<?> injector, VoiceGreetingFrag target) {
        super(target);
    }

    @Override
    public void doClick(View v) {
        target.onClickAlarmClock(v);
    }
}
