/*
 * Debounced click handler, through InjectedClickListener, that passes the clicked view to the
 * page's onClickTimeAssistant.
 */
package eu.evrolor.cerebro.setting.camera;

import android.view.View;

/**
 * The time assistant's info button.
 */
class TimeAssistantInfoClickListener extends InjectedClickListener {
    TimeAssistantInfoClickListener(VoiceGreetingFrag$$ViewInjector<?> injector, VoiceGreetingFrag target) {
        super(target);
    }

    @Override
    public void doClick(View v) {
        target.onClickTimeAssistant(v);
    }
}
