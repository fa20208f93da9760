package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;

/**
 * Cancel on the music list: the alarm keeps its sound, and the page forgets the list dialog.
 */
class MusicListCancelListener implements DialogInterface.OnClickListener {
    private final VoiceGreetingFrag frag;

    MusicListCancelListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        frag.musicListDialog = null;
    }
}
