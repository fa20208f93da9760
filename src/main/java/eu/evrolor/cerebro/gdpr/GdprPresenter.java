package eu.evrolor.cerebro.gdpr;

import eu.evrolor.cerebro.storage.DeviceStorage;

/**
 * The user's GDPR consent to face data processing for one device, kept in that device's storage.
 */
public class GdprPresenter {
    private static final String ACCEPTED = "gdpr_accepted";

    private final DeviceStorage storage;

    public GdprPresenter(DeviceStorage storage) {
        this.storage = storage;
    }

    public boolean isAccepted() {
        return storage.getBoolean(ACCEPTED);
    }

    public void setAccepted(boolean accepted) {
        storage.putBoolean(ACCEPTED, accepted);
    }
}
