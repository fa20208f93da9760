// Stand-in for the app API's camera capability names (not served by any registry).
package common.app.api.capability;

public enum Capability {
    SPEAKER, EXTERNAL_SDCARD, INTERNAL_EMMC
}
