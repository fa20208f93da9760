package eu.evrolor.cerebro.schedule;

import eu.evrolor.cerebro.setting.OnOffState;
import eu.evrolor.cerebro.setting.SettingType;

/**
 * One schedule of the camera. Times are minutes from the start of the day and may pass 24:00; days
 * is a Weekday mask.
 */
class ScheduleItem {
    int id;
    SettingType settingType;
    int days;
    int startTime;
    OnOffState startAction;
    int stopTime;
    boolean enabled;
}
