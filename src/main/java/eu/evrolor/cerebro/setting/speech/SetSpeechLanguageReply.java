package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;

/**
 * Reply to the speech language request.
 */
public class SetSpeechLanguageReply {
    public final ResultCode result;

    public SetSpeechLanguageReply(ResultCode result) {
        this.result = result;
    }
}
