package eu.evrolor.cerebro.setting;

/**
 * The camera's alarm clocks as a whole; value is an alarm's enabled flag (1 on, 0 off).
 */
public enum AlarmClockStatus {
    UNKNOWN(-1), OFF(0), ON(1);

    public final int value;

    AlarmClockStatus(int value) {
        this.value = value;
    }

    /** The status whose value this is, UNKNOWN for any other. */
    public static AlarmClockStatus fromValue(int value) {
        for (AlarmClockStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
