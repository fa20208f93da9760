package eu.evrolor.cerebro.setting.speech;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera's alarm clocks, in the camera's order.
 */
public class AlarmClockSetting {
    private final List<AlarmClockItem> items = new ArrayList<>();

    public List<AlarmClockItem> getItems() {
        return items;
    }

    /**
     * One alarm: its time, its days (bit n = weekday n, Sunday 0), enabled (1) or not (0), and the sound it plays.
     */
    public static class AlarmClockItem {
        public final int minuteOfDay;
        public final int repeatDays;
        public final int enabled;
        public final String audioPath;

        public AlarmClockItem(int minuteOfDay, int repeatDays, int enabled, String audioPath) {
            this.minuteOfDay = minuteOfDay;
            this.repeatDays = repeatDays;
            this.enabled = enabled;
            this.audioPath = audioPath;
        }
    }
}
