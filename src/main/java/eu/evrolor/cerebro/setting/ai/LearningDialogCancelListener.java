package eu.evrolor.cerebro.setting.ai;

import android.content.DialogInterface;

/**
 * The learning dialog's cancel: the learning code is dropped and learning stops.
 */
class LearningDialogCancelListener implements DialogInterface.OnClickListener {
    private final AiRecognitionFrag frag;

    LearningDialogCancelListener(AiRecognitionFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        frag.learningCode = null;
        frag.eventHandler.sendEmptyMessage(FaceEventHandler.ABORT);
    }
}
