package eu.evrolor.cerebro.setting.camera;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import eu.evrolor.cerebro.setting.alert.UploadTracker;
import eu.evrolor.cerebro.soteria_ai.R;

/**
 * The upload source list: a file on the phone (0) or a recording (1). The chosen audio is uploaded with a
 * progress dialog, which the upload's result closes.
 */
class UploadSourceClickListener implements DialogInterface.OnClickListener, UploadTracker.Callback {
    private final VoiceGreetingFrag frag;

    UploadSourceClickListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (frag.uploadTracker == null) {
            frag.uploadTracker = new UploadTracker(frag.activity, this);
        }
        if (which == 0) {
            frag.uploadTracker.pickFile();
        } else {
            frag.uploadTracker.record();
        }
    }

    @Override
    public void onFileReady(String path, String name) {
        frag.progressDialog = ProgressDialog.show(frag.activity, frag.getString(R.string.upload_file_message_title),
                frag.getString(R.string.voice_uploading), true);
        frag.uploadFile(path, name);
    }
}
