package eu.evrolor.cerebro.setting.alert;

/**
 * Request: a face learning code from the camera. The reply is GetFaceRecognitionLearningCodeReply.
 */
public class GetFaceRecognitionLearningCodeRequest {
}
