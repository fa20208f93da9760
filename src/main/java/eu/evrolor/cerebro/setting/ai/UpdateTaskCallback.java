package eu.evrolor.cerebro.setting.ai;

import com.evrolor.icam.util.DialogUtil;

import eu.evrolor.cerebro.soteria_ai.R;

import org.json.JSONObject;

import sdk.camera.core.learning.face.FaceLearningTask;

/**
 * Ends learning a face again: the camera learned it as a new face, which is renamed into the face that
 * pendingName names (the camera adds up their learned counts).
 */
class UpdateTaskCallback implements FaceLearningTask.Callback {
    final AiRecognitionFrag frag;

    UpdateTaskCallback(AiRecognitionFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onLearned(JSONObject user) {
        frag.dialog.dismiss();
        frag.dismissProgress();
        frag.updateFaceName(user.optString("name"), frag.pendingName);
    }

    @Override
    public void onLearningFailed() {
        frag.dialog.dismiss();
        DialogUtil.showErrorMessage(frag.activity, frag.getString(R.string.common_error));
        frag.eventHandler.sendEmptyMessage(FaceEventHandler.ABORT);
    }
}
