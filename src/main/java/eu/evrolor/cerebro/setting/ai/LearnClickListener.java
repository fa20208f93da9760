package eu.evrolor.cerebro.setting.ai;

import android.view.View;

import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionLearningCodeRequest;

import events.bus.provider.BusProvider;

/**
 * A face row's learn button (tag: the face's name): asks the camera for a learning code to learn that face
 * again.
 */
class LearnClickListener implements View.OnClickListener {
    private final AiRecognitionFrag frag;

    LearnClickListener(AiRecognitionFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.pendingName = (String) v.getTag();
        BusProvider.getInstance().post(new GetFaceRecognitionLearningCodeRequest());
    }
}
