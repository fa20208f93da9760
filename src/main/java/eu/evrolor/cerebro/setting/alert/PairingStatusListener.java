/*
 * Drives the shared activity's dialog and countdown from the pairing client's connection states.
 * CONNECTING opens a loading dialog kept in activity.pairingDialog. PAIRING closes that dialog and
 * starts activity.countdownTimer. Any other state is ignored.
 */
package eu.evrolor.cerebro.setting.alert;

import com.evrolor.icam.uiwidget.LoadingDialog;

import eu.evrolor.cerebro.setting.PairingClient;
import eu.evrolor.cerebro.soteria_ai.R;

/**
 * Shows a loading dialog while the client reaches the camera, and starts the countdown once the
 * camera waits for a controller.
 */
class PairingStatusListener implements PairingClient.PairingStatusCallback {
    final ControllerPairingActivity activity;

    PairingStatusListener(ControllerPairingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(PairingClient.ConnectionState state) {
        if (state == PairingClient.ConnectionState.CONNECTING) {
            activity.pairingDialog = new LoadingDialog(activity);
            activity.pairingDialog.setMessage(activity.getString(R.string.controller_pair_connecting));
            // The dialog is not cancelable, so the user cannot close it before PAIRING arrives.
            activity.pairingDialog.setCancelable(false);
            activity.pairingDialog.show();
        } else if (state == PairingClient.ConnectionState.PAIRING) {
            // The check covers a PAIRING that comes with no dialog open. Setting the field to null
            // marks the dialog as closed.
            if (activity.pairingDialog != null) {
                activity.pairingDialog.dismiss();
                activity.pairingDialog = null;
            }
            activity.countdownTimer.start();
        }
    }
}
