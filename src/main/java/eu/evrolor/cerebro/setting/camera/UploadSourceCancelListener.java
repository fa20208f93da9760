package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;

/**
 * Cancel on the upload source list: nothing is uploaded.
 */
class UploadSourceCancelListener implements DialogInterface.OnClickListener {
    UploadSourceCancelListener(VoiceGreetingFrag frag) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
