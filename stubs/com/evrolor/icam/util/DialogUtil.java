// Stand-in for the maker's dialog helper (not served by any registry): framework AlertDialogs; a button
// whose text id is 0 is left out.
package com.evrolor.icam.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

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

    /** A message with an OK button; title null = none. */
    public static AlertDialog showMessage(Context context, String title, String message, boolean cancelable) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static AlertDialog showMessage(Context context, String title, String message) {
        return showMessage(context, title, message, true);
    }

    public static AlertDialog showMessage(Context context, String message, boolean cancelable) {
        return showMessage(context, null, message, cancelable);
    }

    public static AlertDialog showMessage(Context context, int messageRes, boolean cancelable) {
        return showMessage(context, null, context.getString(messageRes), cancelable);
    }

    public static AlertDialog showMessage(Context context, int titleRes, int messageRes) {
        return showMessage(context, context.getString(titleRes), context.getString(messageRes), true);
    }

    public static AlertDialog showDialog(Context context, String title, String message,
                                         int positive, DialogInterface.OnClickListener positiveListener,
                                         int neutral, DialogInterface.OnClickListener neutralListener,
                                         int negative, DialogInterface.OnClickListener negativeListener) {
        return showConfirmDialog(context, title, message, positive, positiveListener, neutral, neutralListener,
                negative, negativeListener);
    }

    /** As showConfirmDialog, with string ids; titleRes 0 = no title. */
    public static AlertDialog showDialog(Context context, int titleRes, int messageRes,
                                         int positive, DialogInterface.OnClickListener positiveListener,
                                         int neutral, DialogInterface.OnClickListener neutralListener,
                                         int negative, DialogInterface.OnClickListener negativeListener) {
        return showConfirmDialog(context, titleRes == 0 ? null : context.getString(titleRes), context.getString(messageRes),
                positive, positiveListener, neutral, neutralListener, negative, negativeListener);
    }

    /** A list of items to pick from, and buttons as in showConfirmDialog. */
    public static AlertDialog showListDialog(Context context, int titleRes, CharSequence[] items,
                                             DialogInterface.OnClickListener itemListener,
                                             int positive, DialogInterface.OnClickListener positiveListener,
                                             int neutral, DialogInterface.OnClickListener neutralListener,
                                             int negative, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(titleRes).setItems(items, itemListener);
        if (positive != 0) builder.setPositiveButton(positive, positiveListener);
        if (neutral != 0) builder.setNeutralButton(neutral, neutralListener);
        if (negative != 0) builder.setNegativeButton(negative, negativeListener);
        return builder.show();
    }

    public static AlertDialog showListDialog(Context context, int titleRes, CharSequence[] items,
                                             DialogInterface.OnClickListener itemListener) {
        return showListDialog(context, titleRes, items, itemListener, 0, null, 0, null, 0, null);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Bold or normal type, and the text size times scale. */
    public static void applyFont(TextView view, boolean bold, double scale) {
        view.setTypeface(Typeface.create(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (view.getTextSize() * scale));
    }
}
