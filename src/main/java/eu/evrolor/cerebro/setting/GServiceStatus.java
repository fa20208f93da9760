package eu.evrolor.cerebro.setting;

/**
 * Whether the camera's Gmail service is on; value is the camera's number for it.
 */
public enum GServiceStatus {
    OFF(0), ON(1);

    public final int value;

    GServiceStatus(int value) {
        this.value = value;
    }
}
