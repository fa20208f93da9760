package eu.evrolor.cerebro.setting.alert;

/**
 * Request: the camera's AI recognition settings. The replies are GetFaceRecognitionSettingReply and
 * GetFaceRecognitionNameTableEvent.
 */
public class GetFaceRecognitionSettingRequest {
}
