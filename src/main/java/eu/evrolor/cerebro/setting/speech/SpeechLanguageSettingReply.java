package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.SdcardStatus;
import eu.evrolor.cerebro.setting.SpeechLanguageStatus;

/**
 * The camera's speech language, its download status and the state of the card it is kept on.
 */
public class SpeechLanguageSettingReply {
    public final SpeechLanguageStatus status;
    public final String language;
    public final SdcardStatus sdStatus;

    public SpeechLanguageSettingReply(SpeechLanguageStatus status, String language, SdcardStatus sdStatus) {
        this.status = status;
        this.language = language;
        this.sdStatus = sdStatus;
    }
}
