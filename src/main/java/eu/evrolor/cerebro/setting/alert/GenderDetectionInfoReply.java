package eu.evrolor.cerebro.setting.alert;

/**
 * Reply to setting the gender feature.
 */
public class GenderDetectionInfoReply extends RecognitionInfoReply {
    public GenderDetectionInfoReply(int recognizeType) {
        super(recognizeType);
    }
}
