/*
 * Only dismisses the clicked dialog, whichever button index arrives.
 */
package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;

/**
 * OK on "upload failed": closes the message.
 */
class UploadFailDialogListener implements DialogInterface.OnClickListener {
    UploadFailDialogListener(VoiceGreetingFrag.ReceiveGDUResult receiver) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
