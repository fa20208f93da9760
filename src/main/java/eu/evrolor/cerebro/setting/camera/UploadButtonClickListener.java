package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;

/**
 * Upload on the music list: asks where the file comes from.
 */
class UploadButtonClickListener implements DialogInterface.OnClickListener {
    private final VoiceGreetingFrag frag;

    UploadButtonClickListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        frag.showUploadSourceDialog();
    }
}
