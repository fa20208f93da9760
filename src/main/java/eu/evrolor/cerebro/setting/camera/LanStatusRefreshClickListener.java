/*
 * Debounced click handler, through InjectedClickListener, that passes the clicked view to the
 * page's onClickLanStatusRefresh.
 */
package eu.evrolor.cerebro.setting.camera;

import android.view.View;

/**
 * The speech language status's refresh button.
 */
class LanStatusRefreshClickListener extends InjectedClickListener {
    LanStatusRefreshClickListener(VoiceGreetingFrag$$ViewInjector<?> injector, VoiceGreetingFrag target) {
        super(target);
    }

    @Override
    public void doClick(View v) {
        target.onClickLanStatusRefresh(v);
    }
}
