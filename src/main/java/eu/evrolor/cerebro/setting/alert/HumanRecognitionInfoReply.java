package eu.evrolor.cerebro.setting.alert;

/**
 * Reply to setting the human feature.
 */
public class HumanRecognitionInfoReply extends RecognitionInfoReply {
    public HumanRecognitionInfoReply(int recognizeType) {
        super(recognizeType);
    }
}
