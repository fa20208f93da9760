package eu.evrolor.cerebro.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user accepted the privacy policy and the terms of service.
 */
public class PrivacyPolicyStore {
    private static final String KEY_ACCEPTED = "PrivacyPolicyAccepted";

    private final SharedPreferences preferences;

    public PrivacyPolicyStore(Context context) {
        preferences = context.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE);
    }

    public boolean isAccepted() {
        return preferences.getBoolean(KEY_ACCEPTED, false);
    }

    public void accept() {
        preferences.edit().putBoolean(KEY_ACCEPTED, true).apply();
    }
}
