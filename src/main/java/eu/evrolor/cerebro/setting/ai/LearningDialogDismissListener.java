package eu.evrolor.cerebro.setting.ai;

import android.content.DialogInterface;

/**
 * The learning dialog closed: a learning step still waiting to start does not start.
 */
class LearningDialogDismissListener implements DialogInterface.OnDismissListener {
    private final AiRecognitionFrag frag;

    LearningDialogDismissListener(AiRecognitionFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        frag.eventHandler.removeMessages(FaceEventHandler.LEARN);
    }
}
