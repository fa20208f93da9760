package eu.evrolor.cerebro.setting.alert;

import android.app.Activity;

import eu.evrolor.cerebro.setting.PairingClient;

/**
 * The camera was not found or refused the controller: the screen ends with RESULT_FIRST_USER.
 */
class PairingFailureListener implements PairingClient.FailureListener {
    final ControllerPairingActivity activity;

    PairingFailureListener(ControllerPairingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.countdownTimer.cancel();
        activity.setResult(Activity.RESULT_FIRST_USER);
        activity.finish();
    }
}
