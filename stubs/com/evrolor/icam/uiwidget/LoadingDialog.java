// Stand-in for the maker's loading dialog widget (com.evrolor.icam.uiwidget.LoadingDialog, not served): the
// framework's spinner ProgressDialog.
package com.evrolor.icam.uiwidget;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
