// Stand-in for the camera SDK's device states (not served by any registry): a camera's status value, and
// the special mode the camera names when it gives no face learning code in that state.
package sdk.camera.core.status;

public enum DeviceState {
    ONLINE(0, ""),
    OFFLINE(1, ""),
    PRIVACY(2, "privacy_enable"),
    FIX_CAPTURING(3, "capturing_enable");

    private final int value;
    public final String specialMode;

    DeviceState(int value, String specialMode) {
        this.value = value;
        this.specialMode = specialMode;
    }

    public int getValue() {
        return value;
    }

    /** The state with this value; ONLINE for a value no state has. */
    public static DeviceState fromValue(int value) {
        for (DeviceState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return ONLINE;
    }
}
