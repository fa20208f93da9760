package eu.evrolor.cerebro.setting.alert;

/**
 * Reply to setting the dog feature.
 */
public class DogDetectionInfoReply extends RecognitionInfoReply {
    public DogDetectionInfoReply(int recognizeType) {
        super(recognizeType);
    }
}
