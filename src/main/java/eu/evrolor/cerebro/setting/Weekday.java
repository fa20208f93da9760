package eu.evrolor.cerebro.setting;

/**
 * The days of a schedule's day mask, in display order. Sunday is bit 0, as in the camera's alarm days
 * (VoiceGreetingFrag.Weekday), so Monday to Friday is 62 and Saturday and Sunday 65.
 */
public enum Weekday {
    MON(1 << 1),
    TUE(1 << 2),
    WED(1 << 3),
    THU(1 << 4),
    FRI(1 << 5),
    SAT(1 << 6),
    SUN(1);

    public final int value;

    Weekday(int value) {
        this.value = value;
    }
}
