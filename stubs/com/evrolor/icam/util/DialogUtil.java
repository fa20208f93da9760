// Stand-in for the maker's dialog helpers (com.evrolor.icam.util.DialogUtil, not served): framework
// AlertDialogs, shown on the main thread whichever thread asks.
package com.evrolor.icam.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

public class DialogUtil {
    public static void showDialog(Context context, int titleId, boolean cancelable) {
        show(new AlertDialog.Builder(context).setTitle(titleId).setCancelable(cancelable));
    }

    public static void showErrorDialog(Context context, String message) {
        show(new AlertDialog.Builder(context).setTitle(android.R.string.dialog_alert_title).setMessage(message));
    }

    private static void show(AlertDialog.Builder builder) {
        builder.setPositiveButton(android.R.string.ok, null);
        new Handler(builder.getContext().getMainLooper()).post(builder::show);
    }
}
