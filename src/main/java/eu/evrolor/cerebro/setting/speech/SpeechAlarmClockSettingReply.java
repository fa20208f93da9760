package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.AlarmClockStatus;

/**
 * The camera's alarm clocks and whether they are on.
 */
public class SpeechAlarmClockSettingReply {
    public final AlarmClockSetting alarmClockList;
    public final AlarmClockStatus status;

    public SpeechAlarmClockSettingReply(AlarmClockSetting alarmClockList, AlarmClockStatus status) {
        this.alarmClockList = alarmClockList;
        this.status = status;
    }
}
