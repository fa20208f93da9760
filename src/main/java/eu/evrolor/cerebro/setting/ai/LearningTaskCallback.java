package eu.evrolor.cerebro.setting.ai;

import eu.evrolor.cerebro.setting.alert.SetFaceTypeRequest;

import events.bus.provider.BusProvider;

import org.json.JSONObject;

/**
 * Ends learning a new face: it takes the type (where types are granted) and the name chosen in the add
 * dialog, then FaceLearningActivity shows.
 */
class LearningTaskCallback extends UpdateTaskCallback {
    LearningTaskCallback(AiRecognitionFrag frag) {
        super(frag);
    }

    @Override
    public void onLearned(JSONObject user) {
        if (frag.selectedIndex >= 0) {
            BusProvider.getInstance().post(new SetFaceTypeRequest(user.optInt("id"), frag.selectedIndex));
        }
        super.onLearned(user);
        frag.startFaceLearningActivity();
    }
}
