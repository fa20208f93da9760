package eu.evrolor.cerebro.setting.speech;

/**
 * Request: the speech language and its download status again. The reply is SpeechLanguageSettingReply.
 */
public class RequestLanStatusEvent {
}
