package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;

/**
 * Reply to the alarm clock request.
 */
public class SetSpeechAlarmClockReply {
    public final ResultCode result;

    public SetSpeechAlarmClockReply(ResultCode result) {
        this.result = result;
    }
}
