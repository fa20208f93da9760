package eu.evrolor.cerebro.setting.ai;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import eu.evrolor.cerebro.setting.ai.AiRecognitionFrag.RecognitionState;
import eu.evrolor.cerebro.soteria_ai.R;

/**
 * Runs the face learning steps of an AiRecognitionFrag on the main thread, by message code. LEARN: a
 * learning code is waiting, so the camera learns a new face, or again the face that pendingName names.
 * PAUSE and RESUME follow the page; resuming opens a new face session, which brings the name table
 * (TABLE: nothing more to do once it is open). ABORT: learning stopped.
 */
class FaceEventHandler extends Handler {
    static final int TABLE = 0;
    static final int LEARN = 1;
    static final int PAUSE = 4;
    static final int RESUME = 5;
    static final int ABORT = 6;

    private final AiRecognitionFrag frag;

    FaceEventHandler(AiRecognitionFrag frag) {
        super(Looper.getMainLooper());
        this.frag = frag;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case LEARN:
                frag.currentState = RecognitionState.LEARNING;
                if (frag.progressDialog == null) {
                    frag.progressDialog = ProgressDialog.show(frag.activity, null,
                            frag.getString(R.string.face_recognizing_title), true);
                }
                if (NameTextWatcher.isNew(frag, frag.pendingName)) {
                    frag.startFaceLearning();
                } else {
                    frag.startFaceUpdate();
                }
                break;
            case PAUSE:
                frag.lastState = frag.currentState;
                frag.currentState = RecognitionState.PAUSE;
                break;
            case RESUME:
                frag.currentState = frag.lastState;
                frag.requestFaceNameTable(this, TABLE);
                break;
            case ABORT:
                frag.dismissProgress();
                frag.currentState = RecognitionState.STOPPED;
                break;
            default:
                break;
        }
    }
}
