package eu.evrolor.cerebro.setting.alert;

/**
 * Reply to setting the age feature.
 */
public class AgeDetectionInfoReply extends RecognitionInfoReply {
    public AgeDetectionInfoReply(int recognizeType) {
        super(recognizeType);
    }
}
