/*
 * Debounced click handler, through InjectedClickListener, that forwards the click to the page's
 * onClickGServiceAccountClear.
 */
package eu.evrolor.cerebro.setting.camera;

import android.view.View;

/**
 * The Gmail account's delete button.
 */
class DelAccountClickListener extends InjectedClickListener {
    DelAccountClickListener(VoiceGreetingFrag$$ViewInjector<?> injector, VoiceGreetingFrag target) {
        super(target);
    }

    @Override
    public void doClick(View v) {
        target.onClickGServiceAccountClear();
    }
}
