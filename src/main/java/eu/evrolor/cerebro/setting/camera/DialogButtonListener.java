package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;

import com.evrolor.icam.uiwidget.dialog.SimpleDialog;

/**
 * A button of the page's simple dialogs: closes the dialog.
 */
class DialogButtonListener implements SimpleDialog.OnButtonClickListener {
    DialogButtonListener(VoiceGreetingFrag frag) {
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
