package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;

/**
 * Cancel on "insert an SD card": closes the message.
 */
class InsertSdCardDialogListener implements DialogInterface.OnClickListener {
    InsertSdCardDialogListener(VoiceGreetingFrag frag) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
