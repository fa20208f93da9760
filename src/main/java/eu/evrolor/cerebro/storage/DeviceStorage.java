package eu.evrolor.cerebro.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the app keeps for one device, in shared preferences of their own.
 */
public class DeviceStorage {
    private final SharedPreferences preferences;

    public DeviceStorage(Context context, String deviceId) {
        preferences = context.getSharedPreferences("device_" + deviceId, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
