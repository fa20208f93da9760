// Stand-in for the maker's device status manager (not served by any registry): asked for a device's status,
// it tells the bus that the statuses were updated; the status itself is the camera stand-in's
// (DeviceManager.Device.getStatus()).
package com.evrolor.icam.util;

import android.content.Context;

import events.bus.provider.BusProvider;

public class DeviceStatusManager {
    private static final DeviceStatusManager INSTANCE = new DeviceStatusManager();

    /** Posted after the statuses were read; a silent update asks the pages to show nothing. */
    public static class UpdateAllDevStatusEvent {
        public final boolean silent;

        public UpdateAllDevStatusEvent(boolean silent) {
            this.silent = silent;
        }
    }

    public static DeviceStatusManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Reads the status of the device the user asked about: an update that is not silent. */
    public void requestUpdate(Context context, String deviceId) {
        BusProvider.getInstance().post(new UpdateAllDevStatusEvent(false));
    }
}
