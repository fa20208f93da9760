package eu.evrolor.cerebro.setting.camera;

import android.view.View;

/**
 * The speech language: lists the languages, reading the audio index first when the page has none yet.
 */
class SpeechLanguageClickListener implements View.OnClickListener {
    private final VoiceGreetingFrag frag;

    SpeechLanguageClickListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        if (frag.languageMap != null && !frag.languageMap.isEmpty()) {
            frag.showSpeechLanguageList();
        } else if (!frag.speechLanguageLoading) {
            frag.speechLanguageLoading = true;
            frag.loadAudioIndex(true);
        }
    }
}
