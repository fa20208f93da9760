package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;

import eu.evrolor.cerebro.setting.speech.MusicFileListRequest;

import events.bus.provider.BusProvider;

/**
 * OK on "upload complete": the camera's music list is asked for again, so the uploaded file can be picked.
 */
class UploadSuccessDialogListener implements DialogInterface.OnClickListener {
    UploadSuccessDialogListener(VoiceGreetingFrag.ReceiveGDUResult receiver) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BusProvider.getInstance().post(new MusicFileListRequest("SPEECH_NAME"));
    }
}
