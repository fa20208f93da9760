// Stand-in for the maker's logger (not served by any registry): writes to android.util.Log.
package com.evrolor.icam.util;

import android.util.Log;

public class AppLog {
    private static final String TAG = "Cerebro";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
