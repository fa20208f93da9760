// Stand-in for the maker's dialog helper (not served by any registry): framework AlertDialogs; a button
// whose text id is 0 is left out.
package com.evrolor.icam.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogUtil {
    private static ProgressDialog progress;

    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                int positive, DialogInterface.OnClickListener positiveListener,
                                                int neutral, DialogInterface.OnClickListener neutralListener,
                                                int negative, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (positive != 0) builder.setPositiveButton(positive, positiveListener);
        if (neutral != 0) builder.setNeutralButton(neutral, neutralListener);
        if (negative != 0) builder.setNegativeButton(negative, negativeListener);
        return builder.show();
    }

    /** Shows the one progress dialog, titled titleRes, or hides it. */
    public static void showProgress(boolean show, Context context, int titleRes) {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
        if (show) {
            progress = ProgressDialog.show(context, context.getString(titleRes), null, true);
        }
    }

    public static void showMessage(Context context, int message) {
        showMessageDialog(context, "", context.getString(message));
    }

    public static void showMessageDialog(Context context, String title, String message) {
        showConfirmDialog(context, title, message, android.R.string.ok, null, 0, null, 0, null);
    }

    public static void showErrorMessage(Context context, String message) {
        showMessageDialog(context, context.getString(android.R.string.dialog_alert_title), message);
    }

    public static void showCustomDialog(Context context, int title, View content, int width, int height,
                                        int positive, DialogInterface.OnClickListener positiveListener,
                                        int neutral, DialogInterface.OnClickListener neutralListener,
                                        int negative, DialogInterface.OnClickListener negativeListener) {
        showCustomDialogWithDismiss(context, title, content, width, height, positive, positiveListener,
                neutral, neutralListener, negative, negativeListener, null);
    }

    /** A dialog titled title around content, its window width x height (layout params values). */
    public static void showCustomDialogWithDismiss(Context context, int title, View content, int width, int height,
                                                   int positive, DialogInterface.OnClickListener positiveListener,
                                                   int neutral, DialogInterface.OnClickListener neutralListener,
                                                   int negative, DialogInterface.OnClickListener negativeListener,
                                                   DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(content)
                .setOnDismissListener(dismissListener);
        if (positive != 0) builder.setPositiveButton(positive, positiveListener);
        if (neutral != 0) builder.setNeutralButton(neutral, neutralListener);
        if (negative != 0) builder.setNegativeButton(negative, negativeListener);
        builder.show().getWindow().setLayout(width, height);
    }
}
