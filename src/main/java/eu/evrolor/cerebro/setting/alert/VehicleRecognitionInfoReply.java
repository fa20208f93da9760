package eu.evrolor.cerebro.setting.alert;

/**
 * Reply to setting the vehicle feature.
 */
public class VehicleRecognitionInfoReply extends RecognitionInfoReply {
    public VehicleRecognitionInfoReply(int recognizeType) {
        super(recognizeType);
    }
}
