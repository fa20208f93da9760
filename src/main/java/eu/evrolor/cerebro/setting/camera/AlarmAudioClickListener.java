package eu.evrolor.cerebro.setting.camera;

import android.app.Dialog;
import android.view.View;

import eu.evrolor.cerebro.setting.speech.MusicFileListRequest;

import events.bus.provider.BusProvider;

/**
 * The alarm dialog's sound: asks the camera for its speech music files, which the page then lists.
 */
class AlarmAudioClickListener implements View.OnClickListener {
    AlarmAudioClickListener(VoiceGreetingFrag frag, Dialog dialog) {
    }

    @Override
    public void onClick(View v) {
        BusProvider.getInstance().post(new MusicFileListRequest("SPEECH_NAME"));
    }
}
