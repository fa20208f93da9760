package eu.evrolor.cerebro.setting.alert;

import android.app.Activity;
import android.content.Intent;

import cloud.api.client.aws.sqs.SqsSendTask;

import com.evrolor.icam.util.DialogUtil;

/**
 * Ends the upload: hides the progress and finishes with RESULT_OK and the count of files sent, or with 2
 * when the queue did not take them.
 */
class UploadResultCallback implements SqsSendTask.Callback {
    private final SqsSessionCallback callback;
    private final int count;

    UploadResultCallback(SqsSessionCallback callback, int count) {
        this.callback = callback;
        this.count = count;
    }

    @Override
    public void onResult(boolean sent) {
        FaceVerifyActivity activity = callback.activity;
        DialogUtil.showProgress(false, activity, 0);
        if (sent) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(FaceVerifyActivity.EXTRA_COUNT, count));
        } else {
            activity.setResult(2);
        }
        activity.finish();
    }
}
