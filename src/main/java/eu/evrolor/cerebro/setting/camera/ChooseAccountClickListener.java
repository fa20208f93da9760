/*
 * Debounced click handler, through InjectedClickListener, that forwards the click to the page's
 * onClickGServiceAccountChoose.
 */
package eu.evrolor.cerebro.setting.camera;

import android.view.View;

/**
 * The Gmail account's choose button.
 */
class ChooseAccountClickListener extends InjectedClickListener {
    ChooseAccountClickListener(VoiceGreetingFrag$$ViewInjector<?> injector, VoiceGreetingFrag target) {
        super(target);
    }

    @Override
    public void doClick(View v) {
        target.onClickGServiceAccountChoose();
    }
}
