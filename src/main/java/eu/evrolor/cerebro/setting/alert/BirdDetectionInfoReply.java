package eu.evrolor.cerebro.setting.alert;

/**
 * Reply to setting the bird feature.
 */
public class BirdDetectionInfoReply extends RecognitionInfoReply {
    public BirdDetectionInfoReply(int recognizeType) {
        super(recognizeType);
    }
}
