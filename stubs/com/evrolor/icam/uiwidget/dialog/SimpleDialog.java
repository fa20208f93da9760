// Stand-in for the maker's simple dialog widget (not served by any registry): only its button listener type is used.
package com.evrolor.icam.uiwidget.dialog;

import android.content.DialogInterface;

public class SimpleDialog {
    public interface OnButtonClickListener {
        void onButtonClick(DialogInterface dialog, int which);
    }
}
