package eu.evrolor.cerebro.setting.alert;

/**
 * The camera's AI recognition settings: the enable mask (recognizeType) and the grant mask (serviceGrant),
 * one bit per feature (ServiceGrantBit), bit 0 for face recognition.
 */
public class GetFaceRecognitionSettingReply {
    public final boolean isFaceRecognitionSupported;
    public final boolean isFaceRecognitionEnabled;
    public final int recognizeType;
    public final int serviceGrant;

    public GetFaceRecognitionSettingReply(boolean isFaceRecognitionSupported, boolean isFaceRecognitionEnabled,
                                          int recognizeType, int serviceGrant) {
        this.isFaceRecognitionSupported = isFaceRecognitionSupported;
        this.isFaceRecognitionEnabled = isFaceRecognitionEnabled;
        this.recognizeType = recognizeType;
        this.serviceGrant = serviceGrant;
    }
}
