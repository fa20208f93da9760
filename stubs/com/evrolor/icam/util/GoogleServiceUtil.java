// Stand-in for the maker's Google services check (not served by any registry): Google services are there
// when the phone has the Google Play services package.
package com.evrolor.icam.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleServiceUtil {
    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
