// Stand-in for the maker's logger (com.evrolor.icam.util.AppLog, not served): writes to android.util.Log.
package com.evrolor.icam.util;

import android.util.Log;

public class AppLog {
    private static final String TAG = "AppLog";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
