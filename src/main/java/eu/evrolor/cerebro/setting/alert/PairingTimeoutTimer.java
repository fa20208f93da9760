package eu.evrolor.cerebro.setting.alert;

import android.app.Activity;
import android.os.CountDownTimer;

/**
 * Counts the seconds left on the progress ring; at the end, no controller has paired and the screen
 * ends as cancelled.
 */
class PairingTimeoutTimer extends CountDownTimer {
    final ControllerPairingActivity activity;

    PairingTimeoutTimer(ControllerPairingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.progressBar.setProgress((int) ((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        activity.progressBar.setProgress(0);
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
