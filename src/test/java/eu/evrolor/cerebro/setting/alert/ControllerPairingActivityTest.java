/*
 * Tests ControllerPairingActivity against Camera state keys such as controllers, controller_slots,
 * controller_button and controller_pairing. The activity shows a connecting dialog and counts down
 * on progressBar. It finishes with RESULT_OK after a pairing, RESULT_FIRST_USER when no slot is
 * free, or RESULT_CANCELED when the countdown runs out. Pausing it clears controller_pairing on
 * the camera. The tests poll with await because the camera answers from another thread.
 */
package eu.evrolor.cerebro.setting.alert;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import device.sdk.common.camera.Camera;
import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class ControllerPairingActivityTest {
    private ActivityController<ControllerPairingActivity> controller;
    private JSONObject camera;

    @Before
    public void setUp() {
        Camera.reset();
        // Keeps the live state object, so puts made here change what the activity sees.
        camera = Camera.getInstance().state();
    }

    private ControllerPairingActivity open() {
        controller = Robolectric.buildActivity(ControllerPairingActivity.class).setup();
        return controller.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of a 10 ms sleep plus the due looper tasks, about 2 s in all.
        // Unlike the schedule test, it does not advance virtual time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pairsThePressedControllerAndEndsWithOk() throws Exception {
        ControllerPairingActivity activity;
        // Holding the Camera instance's monitor makes any camera call that synchronizes on it wait
        // while the first message and the starting progress of 10 are checked.
        synchronized (Camera.getInstance()) {
            activity = open();
            shadowOf(getMainLooper()).idle();
            assertEquals(activity.getString(R.string.controller_pair_connecting),
                    shadowOf(activity.pairingDialog).getMessage().toString());
            assertEquals(10, activity.progressBar.getProgress());
            // Back is ignored during pairing, so the activity stays open.
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
        }
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The pressed controller is added after the one already listed, giving two entries.
        assertEquals("[\"RC-100\",\"RC-200\"]", camera.getJSONArray("controllers").toString());
        await(() -> !camera.optBoolean("controller_pairing"));
    }

    @Test
    public void aCameraWithoutAFreeSlotEndsItAsFailed() throws Exception {
        // The single slot is already taken by the listed controller, so none is free and the list
        // keeps its one entry.
        camera.put("controller_slots", 1);
        ControllerPairingActivity activity = open();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
        assertEquals(1, camera.getJSONArray("controllers").length());
    }

    @Test
    public void theCountdownEndsItAsTimedOutAndLeavingDisconnects() throws Exception {
        // An empty button means no controller is pressed, so only the countdown can end the
        // pairing.
        camera.put("controller_button", "");
        ControllerPairingActivity activity = open();
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && !dialog.isShowing();
        });
        // Four seconds of looper time take the progress from 10 to 6, one step per second. Seven
        // more pass zero and end the pairing as cancelled.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(6, activity.progressBar.getProgress());
        assertFalse(activity.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(0, activity.progressBar.getProgress());
        // The camera still flags pairing until the activity pauses, which clears the flag.
        assertTrue(camera.getBoolean("controller_pairing"));
        controller.pause();
        await(() -> !camera.optBoolean("controller_pairing"));
    }
}
