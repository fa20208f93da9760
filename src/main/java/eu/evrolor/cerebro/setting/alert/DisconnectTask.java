package eu.evrolor.cerebro.setting.alert;

/**
 * Disconnects the pairing client, which ends a pairing still waiting for a controller.
 */
class DisconnectTask implements Runnable {
    final ControllerPairingActivity activity;

    DisconnectTask(ControllerPairingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pairingClient.disconnect();
    }
}
