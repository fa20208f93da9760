package eu.evrolor.cerebro.setting.speech;

/**
 * Request: the camera speaks this language (its code in the audio index). The reply is SetSpeechLanguageReply.
 */
public class SetSpeechLanguageRequest {
    public final String language;

    public SetSpeechLanguageRequest(String language) {
        this.language = language;
    }
}
