package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;

/**
 * The page's confirm dialog has closed: the page forgets it.
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final VoiceGreetingFrag frag;

    DialogDismissListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        frag.confirmDialog = null;
    }
}
