// Stand-in for the maker's dialog helper (not served by any registry): framework AlertDialogs; a button
// whose text id is 0 is left out.
package com.evrolor.icam.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.util.TypedValue;
import android.widget.TextView;

public class DialogUtil {
    private static ProgressDialog progress;

    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                int positive, DialogInterface.OnClickListener positiveListener,
                                                int neutral, DialogInterface.OnClickListener neutralListener,
                                                int negative, DialogInterface.OnClickListener negativeListener) {
        return buttons(new AlertDialog.Builder(context).setTitle(title).setMessage(message),
                positive, positiveListener, neutral, neutralListener, negative, negativeListener).show();
    }

    public static AlertDialog showMessage(Context context, int message, boolean cancelable) {
        return showMessage(context, null, context.getString(message), cancelable);
    }

    private static AlertDialog.Builder buttons(AlertDialog.Builder builder,
                                               int positive, DialogInterface.OnClickListener positiveListener,
                                               int neutral, DialogInterface.OnClickListener neutralListener,
                                               int negative, DialogInterface.OnClickListener negativeListener) {
        if (positive != 0) builder.setPositiveButton(positive, positiveListener);
        if (neutral != 0) builder.setNeutralButton(neutral, neutralListener);
        if (negative != 0) builder.setNegativeButton(negative, negativeListener);
        return builder;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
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

    /** As showConfirmDialog, with the title and message given by id; title 0 = no title. */
    public static AlertDialog showDialog(Context context, int title, int message,
                                         int positive, DialogInterface.OnClickListener positiveListener,
                                         int neutral, DialogInterface.OnClickListener neutralListener,
                                         int negative, DialogInterface.OnClickListener negativeListener) {
        return showConfirmDialog(context, title == 0 ? null : context.getString(title), context.getString(message),
                positive, positiveListener, neutral, neutralListener, negative, negativeListener);
    }

    public static void showMessage(Context context, int message) {
        showMessageText(context, context.getString(message));
    }

    /** A message with an OK button. */
    public static void showMessageText(Context context, String message) {
        showMessage(context, null, message, true);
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

    /** A list of items to pick from, and buttons as in showConfirmDialog. */
    public static AlertDialog showListDialog(Context context, int titleRes, CharSequence[] items,
                                             DialogInterface.OnClickListener itemListener,
                                             int positive, DialogInterface.OnClickListener positiveListener,
                                             int neutral, DialogInterface.OnClickListener neutralListener,
                                             int negative, DialogInterface.OnClickListener negativeListener) {
        return buttons(new AlertDialog.Builder(context).setTitle(titleRes).setItems(items, itemListener),
                positive, positiveListener, neutral, neutralListener, negative, negativeListener).show();
    }

    public static AlertDialog showListDialog(Context context, int titleRes, CharSequence[] items,
                                             DialogInterface.OnClickListener itemListener) {
        return showListDialog(context, titleRes, items, itemListener, 0, null, 0, null, 0, null);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Typeface getTypeface(Context context, boolean bold) {
        return bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }

    /** An OK dialog, shown on the main thread whichever thread asks. */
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

    public static void showMessageDialog(Context context, String title, String message) {
        showMessage(context, title, message, true);
    }

    public static void showErrorMessage(Context context, String message) {
        showMessageDialog(context, context.getString(android.R.string.dialog_alert_title), message);
    }

    public static AlertDialog showCustomDialog(Context context, int title, View content, int width, int height,
                                               int positive, DialogInterface.OnClickListener positiveListener,
                                               int neutral, DialogInterface.OnClickListener neutralListener,
                                               int negative, DialogInterface.OnClickListener negativeListener) {
        return showCustomDialogWithDismiss(context, title, content, width, height, positive, positiveListener,
                neutral, neutralListener, negative, negativeListener, null);
    }

    /** A dialog titled title around content, its window width x height (layout params values). */
    public static AlertDialog showCustomDialogWithDismiss(Context context, int title, View content, int width, int height,
                                                          int positive, DialogInterface.OnClickListener positiveListener,
                                                          int neutral, DialogInterface.OnClickListener neutralListener,
                                                          int negative, DialogInterface.OnClickListener negativeListener,
                                                          DialogInterface.OnDismissListener dismissListener) {
        AlertDialog dialog = buttons(new AlertDialog.Builder(context).setTitle(title).setView(content)
                .setOnDismissListener(dismissListener), positive, positiveListener, neutral, neutralListener,
                negative, negativeListener).show();
        dialog.getWindow().setLayout(width, height);
        return dialog;
    }

    /** Bold or normal type, and the text size times scale. */
    public static void applyFont(TextView view, boolean bold, double scale) {
        view.setTypeface(Typeface.create(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (view.getTextSize() * scale));
    }
}
