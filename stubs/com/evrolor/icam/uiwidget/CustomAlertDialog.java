// Stand-in for the maker's alert dialog widget (not served by any registry): a framework AlertDialog whose
// custom view sits in a padded frame, R.id.layout_content.
package com.evrolor.icam.uiwidget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import eu.evrolor.cerebro.soteria_ai.R;

public class CustomAlertDialog {
    public static class Builder {
        private final AlertDialog.Builder builder;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setView(View view, int width, int height) {
            FrameLayout content = new FrameLayout(context);
            content.setId(R.id.layout_content);
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.addView(view, new FrameLayout.LayoutParams(width, height));
            builder.setView(content);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public Dialog show() {
            return builder.show();
        }
    }
}
