package eu.evrolor.cerebro.setting.alert;

/**
 * Reply to setting the fire feature.
 */
public class FireDetectionInfoReply extends RecognitionInfoReply {
    public FireDetectionInfoReply(int recognizeType) {
        super(recognizeType);
    }
}
