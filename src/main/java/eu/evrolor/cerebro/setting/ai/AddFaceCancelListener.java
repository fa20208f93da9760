package eu.evrolor.cerebro.setting.ai;

import android.content.DialogInterface;

/**
 * Leaves the add dialog without a face to learn.
 */
class AddFaceCancelListener implements DialogInterface.OnClickListener {
    private final AiRecognitionFrag frag;

    AddFaceCancelListener(AiRecognitionFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        frag.pendingName = null;
    }
}
