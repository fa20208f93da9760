// Stand-in for the maker's app helpers (not served by any registry): the phone alarm's permission (placing
// calls, CALL_PHONE) and SHA-256, handed on to commons-codec.
package com.evrolor.icam.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import org.apache.commons.codec.digest.DigestUtils;

public class AppUtils {
    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The SHA-256 of text (UTF-8) as lower-case hex. */
    public static String sha256(String text) {
        return DigestUtils.sha256Hex(text);
    }
}
