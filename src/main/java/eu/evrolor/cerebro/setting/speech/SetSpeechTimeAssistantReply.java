package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;
import eu.evrolor.cerebro.setting.TimeAssistantStatus;

/**
 * Reply to the time assistant request, with the camera's time assistant after it.
 */
public class SetSpeechTimeAssistantReply {
    public final ResultCode result;
    public final TimeAssistantStatus status;
    public final int startTime;
    public final int endTime;

    public SetSpeechTimeAssistantReply(ResultCode result, TimeAssistantStatus status, int startTime, int endTime) {
        this.result = result;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
