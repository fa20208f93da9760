package eu.evrolor.cerebro.setting.alert;

/**
 * Reply to a SetRecognitionRequest: the camera's enable mask. Each feature has its own subclass.
 */
public class RecognitionInfoReply {
    public final int recognizeType;

    public RecognitionInfoReply(int recognizeType) {
        this.recognizeType = recognizeType;
    }
}
