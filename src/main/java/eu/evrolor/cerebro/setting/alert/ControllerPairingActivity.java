/*
 * Runs a pairing attempt for the current user through a PairingClient while a circular progress
 * bar shows a countdown. onCreate builds the client, attaches the success and failure listeners,
 * and then calls startPairing, which attaches the status callback and starts the client. The
 * window cannot be closed by the back key or by a touch outside it. When the activity pauses, it
 * disconnects on a background thread, cancels the countdown timer and dismisses any pairing
 * dialog.
 */
package eu.evrolor.cerebro.setting.alert;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;

import com.evrolor.icam.uiwidget.CircularProgressBar;
import com.evrolor.icam.uiwidget.LoadingDialog;
import com.evrolor.icam.util.DataManager;

import eu.evrolor.cerebro.setting.PairingClient;
import eu.evrolor.cerebro.soteria_ai.R;

public class ControllerPairingActivity extends Activity {
    static final String TAG = "ControllerPairingActivity";
    Activity activity = null;
    CountDownTimer countdownTimer = new PairingTimeoutTimer(this, 10000L, 500);
    LoadingDialog pairingDialog = null;
    CircularProgressBar progressBar = null;
    private String userId;
    private PairingClient.PairingStatusCallback pairingListener = new PairingStatusListener(this);
    PairingClient pairingClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance, one that has saved state, is told to finish instead of carrying on
        // with an interrupted pairing.
        if (savedInstanceState != null) {
            finish();
        }
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_controller_pair);
        // Keeps the window open when the user touches outside it while it is shown as a dialog.
        setFinishOnTouchOutside(false);
        this.activity = this;
        this.userId = DataManager.getInstance().getCurrentUser().getId();
        pairingClient = new PairingClient(getApplicationContext(), userId);
        progressBar = (CircularProgressBar) findViewById(R.id.countdownProgress);
        progressBar.setProgress(10);

        pairingClient.setSuccessListener(new PairingSuccessListener(this));
        pairingClient.setFailureListener(new PairingFailureListener(this));
        // Starts pairing only after both listeners are set, so no early result can arrive without
        // a handler.
        startPairing();
    }

    /**
     * Empty on purpose, so the back key cannot leave the screen in the middle of pairing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();


        // The disconnect runs on its own thread so that onPause does not block the UI thread.
        new Thread(new DisconnectTask(this)).start();

        countdownTimer.cancel();

        if (pairingDialog != null) {
            pairingDialog.dismiss();
            // Cleared so that a later pause does not dismiss the same dialog again.
            pairingDialog = null;
        }
    }

    final void startPairing() {

        pairingClient.setStatusCallback(pairingListener);
        pairingClient.start();
    }
}
