package eu.evrolor.cerebro.setting.camera;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click listener that VoiceGreetingFrag's injector puts on one of its views; it calls the page's handler.
 */
abstract class InjectedClickListener extends DebouncingOnClickListener {
    final VoiceGreetingFrag target;

    InjectedClickListener(VoiceGreetingFrag target) {
        this.target = target;
    }
}
