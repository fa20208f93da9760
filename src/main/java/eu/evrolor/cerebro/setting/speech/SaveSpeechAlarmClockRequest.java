package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.AlarmClockStatus;

/**
 * Request: keep these alarm clocks on the camera. The reply is SetSpeechAlarmClockReply.
 */
public class SaveSpeechAlarmClockRequest {
    public final AlarmClockStatus status;
    public final AlarmClockSetting setting;

    public SaveSpeechAlarmClockRequest(AlarmClockStatus status, AlarmClockSetting setting) {
        this.status = status;
        this.setting = setting;
    }
}
