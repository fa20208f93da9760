package eu.evrolor.cerebro.setting.alert;

/**
 * Reply to setting the cat feature.
 */
public class CatDetectionInfoReply extends RecognitionInfoReply {
    public CatDetectionInfoReply(int recognizeType) {
        super(recognizeType);
    }
}
