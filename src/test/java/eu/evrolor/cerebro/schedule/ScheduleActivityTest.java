/*
 * Exercises ScheduleActivity against the Camera singleton, which Camera.reset restores before each
 * test. The activity loads schedules of the type named by ARG_SETTING_TYPE off the main thread.
 * Meanwhile its progress dialog moves from the device search message to the loading message, and
 * then listView fills with one row per schedule. A switch click keeps the item in pendingItems
 * until the camera answers, and a refusal raises an alert and turns the switch back. The tests
 * poll with await because background threads do the work while Robolectric's main looper only
 * advances when it is idled.
 */
package eu.evrolor.cerebro.schedule;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import device.sdk.common.camera.Camera;
import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {
    private ScheduleActivity activity;

    @Before
    public void setUp() {
        Camera.reset();
    }

    private void open(String type) {
        Intent intent = new Intent().putExtra(ScheduleActivity.ARG_SETTING_TYPE, type);
        activity = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 200 times. Each round sleeps 10 ms of real time for background threads and
     * advances the main looper 50 ms of virtual time, giving about 2 s of wall clock and 10 s of
     * looper time. If the condition is still false after that, the test fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private String message() {
        return shadowOf(activity.progressDialog).getMessage().toString();
    }

    private String row(int position) {
        ViewGroup box = activity.listView.getChildAt(position).findViewById(R.id.item_container);
        StringBuilder text = new StringBuilder();
        // Stops one child short, skipping the container's last child, and ends each text with a
        // bar. Six text children give six-part strings such as the "Alert|…|Off|" rows asserted
        // below.
        for (int i = 0; i < box.getChildCount() - 1; i++) {
            text.append(((TextView) box.getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }

    private Switch toggle(int position) {
        return activity.listView.getChildAt(position).findViewById(R.id.scheduleSwitch);
    }

    private void loaded(String type) throws InterruptedException {
        open(type);
        // The page counts as loaded once rows exist and the progress dialog has closed.
        await(() -> activity.listView.getChildCount() > 0 && !activity.progressDialog.isShowing());
    }

    /**
     * First waits for an AlertDialog with the expected title, then for the progress dialog to
     * close and every pending switch to settle.
     */
    private void awaitFailure(int titleId) throws InterruptedException {
        String title = activity.getString(titleId);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && title.equals(String.valueOf(
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle())));
        await(() -> !activity.progressDialog.isShowing() && activity.pendingItems.isEmpty());
    }

    @Test
    public void loadsTheSchedulesAndSwitchesOneOnTheCamera() throws Exception {
        // Holding the Camera instance's monitor makes any camera call that synchronizes on it
        // wait, so the search message can be checked before an answer arrives.
        synchronized (Camera.getInstance()) {
            open("ALERT");
            shadowOf(getMainLooper()).idle();
            assertEquals(activity.getString(R.string.home_search_dev), message());
        }
        ShadowLooper looper = shadowOf(getMainLooper());
        while (!activity.loaded) Thread.sleep(10);
        // Runs queued looper tasks one at a time, at most 20, so the loading message is caught
        // before later tasks close the dialog.
        for (int i = 0; i < 20 && !message().equals(activity.getString(R.string.common_loading)); i++) {
            looper.runOneTask();
        }
        assertEquals(activity.getString(R.string.common_loading), message());
        await(() -> activity.listView.getChildCount() > 0 && !activity.progressDialog.isShowing());
        assertEquals("Alert|Monday/Tuesday/Wednesday/Thursday/Friday|22:00|On|31:00|Off|", row(0));
        assertEquals("Alert|Saturday/Sunday|09:30|Off|18:00|On|", row(1));
        assertTrue(toggle(0).isChecked());
        assertFalse(toggle(1).isChecked());

        // Switches off the enabled first schedule; until the camera answers, the item stays in
        // pendingItems.
        toggle(0).performClick();
        assertEquals(1, activity.pendingItems.size());
        await(() -> activity.pendingItems.isEmpty());
        // Reading the camera's stored schedule shows the change reached the device, not just the
        // view.
        assertFalse(Camera.getInstance().schedules("ALERT").getJSONObject(0).getBoolean("enabled"));
        assertFalse(toggle(0).isChecked());
        // Alpha is back to 1 once the item has left pendingItems.
        assertEquals(1f, toggle(0).getAlpha(), 0f);
    }

    @Test
    public void fixCapturesAreNumberedAndDayMasksShowEveryOrNoDay() throws Exception {
        // FIX_CAPTURE rows show a position number where other types show their name. An all-days
        // mask lists every day, and an empty mask leaves the day text blank.
        loaded("FIX_CAPTURE");
        assertEquals("1.|Monday/Tuesday/Wednesday/Thursday/Friday/Saturday/Sunday|00:00|On|23:59|Off|", row(0));
        assertEquals("2.||12:00|Off|13:00|On|", row(1));
        loaded("RING_LAMP");
        assertEquals("Ring lamp|Wednesday|19:00|On|23:00|Off|", row(0));
    }

    @Test
    public void aRefusedSwitchShowsTheErrorAndTurnsBack() throws Exception {
        loaded("ALERT");
        // The camera refuses switching on the second schedule, so the alert shows and both the
        // switch and the stored value stay off.
        toggle(1).performClick();
        awaitFailure(android.R.string.dialog_alert_title);
        assertFalse(toggle(1).isChecked());
        assertFalse(Camera.getInstance().schedules("ALERT").getJSONObject(1).getBoolean("enabled"));

        // Offline, the camera also refuses switching the first schedule off, so it stays on in
        // both places.
        Camera.getInstance().state().put("offline", true);
        toggle(0).performClick();
        awaitFailure(android.R.string.dialog_alert_title);
        assertTrue(toggle(0).isChecked());
        assertTrue(Camera.getInstance().schedules("ALERT").getJSONObject(0).getBoolean("enabled"));
    }

    @Test
    public void unsupportedFirmwareAndAMissingCameraGiveTheirDialogs() throws Exception {
        // Without schedule firmware, the not-supported dialog shows and the list stays hidden.
        Camera.getInstance().state().put("firmware_schedule", false);
        open("ALERT");
        awaitFailure(R.string.home_alert_feature_not_support_title);
        assertEquals(View.GONE, activity.listView.getVisibility());

        // An owner other than this device makes the load fail with the generic alert, and loaded
        // stays false.
        Camera.getInstance().state().put("owner", "someone-else");
        open("ALERT");
        awaitFailure(android.R.string.dialog_alert_title);
        assertEquals(View.GONE, activity.listView.getVisibility());
        assertFalse(activity.loaded);

        Camera.getInstance().state().put("owner", "CAM001").put("offline", true);
        // Clears earlier dialogs so awaitFailure cannot match the alert left over from the
        // previous open.
        ShadowDialog.reset();
        open("ALERT");
        awaitFailure(android.R.string.dialog_alert_title);
        assertFalse(activity.loaded);
    }

    @Test
    public void aClickPicksRowsOnlyOnceALongClickHasPickedOne() throws Exception {
        loaded("ALERT");
        List<ScheduleItem> items = activity.items;
        // A plain click before any long click selects nothing. After the long click picks row 0,
        // clicks toggle rows, so clicking row 0 again leaves only row 1.
        activity.listView.getChildAt(0).performClick();
        assertTrue(activity.selectedItems.isEmpty());
        activity.listView.getChildAt(0).performLongClick();
        activity.listView.getChildAt(1).performClick();
        assertEquals(items, activity.selectedItems);
        activity.listView.getChildAt(0).performClick();
        assertEquals(List.of(items.get(1)), activity.selectedItems);
    }
}
