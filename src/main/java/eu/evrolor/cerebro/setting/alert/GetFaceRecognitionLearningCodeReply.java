package eu.evrolor.cerebro.setting.alert;

/**
 * The camera's face learning code; without one, the special mode it is in ("" for none).
 */
public class GetFaceRecognitionLearningCodeReply {
    public final String learningCode;
    public final String specialMode;

    public GetFaceRecognitionLearningCodeReply(String learningCode, String specialMode) {
        this.learningCode = learningCode;
        this.specialMode = specialMode;
    }
}
