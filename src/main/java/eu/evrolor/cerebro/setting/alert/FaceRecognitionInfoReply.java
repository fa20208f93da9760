package eu.evrolor.cerebro.setting.alert;

/**
 * Reply to a SetRecognitionRequest for face recognition: result 0 when the camera took the mask, and the
 * camera's enable mask.
 */
public class FaceRecognitionInfoReply {
    public final int result;
    public final int recognizeType;

    public FaceRecognitionInfoReply(int result, int recognizeType) {
        this.result = result;
        this.recognizeType = recognizeType;
    }
}
