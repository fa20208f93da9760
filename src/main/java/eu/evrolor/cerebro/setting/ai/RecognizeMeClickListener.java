package eu.evrolor.cerebro.setting.ai;

import android.view.View;

/**
 * An empty face row: opens the add dialog.
 */
class RecognizeMeClickListener implements View.OnClickListener {
    private final AiRecognitionFrag frag;

    RecognizeMeClickListener(AiRecognitionFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.showAddFaceDialog();
    }
}
