/*
 * After a successful pairing, stops the countdown and ends the shared activity with RESULT_OK.
 */
package eu.evrolor.cerebro.setting.alert;

import android.app.Activity;

import eu.evrolor.cerebro.setting.PairingClient;

/**
 * A controller has paired: the screen ends with RESULT_OK.
 */
class PairingSuccessListener implements PairingClient.SuccessListener {
    final ControllerPairingActivity activity;

    PairingSuccessListener(ControllerPairingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The timer is cancelled first so its onFinish cannot later replace the result with
        // RESULT_CANCELED.
        activity.countdownTimer.cancel();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
