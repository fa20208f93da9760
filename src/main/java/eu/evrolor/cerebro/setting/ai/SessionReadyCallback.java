package eu.evrolor.cerebro.setting.ai;

import android.os.Handler;

import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionNameTableEvent;

import events.bus.provider.BusProvider;

import sdk.camera.core.learning.face.FaceLearningSession;
import sdk.camera.core.learning.face.FaceSessionManager;

/**
 * Takes the face session opened for the page: the page keeps it and shows its name table, then the
 * handler goes on with state. A session that fails to open stops learning.
 */
class SessionReadyCallback implements FaceSessionManager.SessionCallback {
    private final AiRecognitionFrag frag;
    private final Handler handler;
    private final int state;

    SessionReadyCallback(AiRecognitionFrag frag, Handler handler, int state) {
        this.frag = frag;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public void onSessionReady(FaceLearningSession session) {
        frag.learningSession = session;
        BusProvider.getInstance().post(new GetFaceRecognitionNameTableEvent(session.getNameTable()));
        handler.sendEmptyMessage(state);
    }

    @Override
    public void onSessionError() {
        handler.sendEmptyMessage(FaceEventHandler.ABORT);
    }
}
