package eu.evrolor.cerebro.setting.alert;

import sdk.camera.core.service.ServiceGrantBit;

/**
 * Request: set the camera's enable mask, changed at the bit of feature. The reply is that feature's
 * *InfoReply (FaceRecognitionInfoReply for face recognition) with the camera's mask.
 */
public class SetRecognitionRequest {
    public final ServiceGrantBit feature;
    public final int recognizeType;

    public SetRecognitionRequest(ServiceGrantBit feature, int recognizeType) {
        this.feature = feature;
        this.recognizeType = recognizeType;
    }
}
