/*
 * Handles a pick in the language list. The index selects a name from the map's values array, and
 * keyForValue turns that name back into its key. The key is kept as pending with DOWNLOADING
 * status and posted on the bus, while the name is shown.
 */
package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;

import eu.evrolor.cerebro.setting.SpeechLanguageStatus;
import eu.evrolor.cerebro.setting.speech.SetSpeechLanguageRequest;

import events.bus.provider.BusProvider;

/**
 * A language picked from the list: shown, and sent to the camera, which then downloads it.
 */
class SpeechLanguageSelectListener implements DialogInterface.OnClickListener {
    private final VoiceGreetingFrag frag;

    SpeechLanguageSelectListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which must index the same valuesArray the list was built from, so which 2 picks the
        // third name.
        String name = frag.languageMap.valuesArray()[which].toString();
        frag.pendingSpeechLanguage = frag.languageMap.keyForValue(name);
        frag.pendingSpeechLanguageStatus = SpeechLanguageStatus.DOWNLOADING;
        frag.mTxtSpeechLanguage.setText(name);
        BusProvider.getInstance().post(new SetSpeechLanguageRequest(frag.pendingSpeechLanguage));
    }
}
