/*
 * Walks InstallNewDeviceActivity through its install methods with Robolectric, using the Camera
 * singleton's JSON state as the device. Helpers idle the main looper before reading the fragment
 * in R.id.placeholder, pick a row of the three-entry method list, and fill the instruction page's
 * network form. Tests cover the QR join, back navigation, a failed join's fallback dialog, the
 * ethernet path and the help link.
 */
package eu.evrolor.cerebro.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import device.sdk.common.camera.Camera;
import eu.evrolor.cerebro.install.onkyo.InstallNewDeviceActivity;
import eu.evrolor.cerebro.install.onkyo.ethernet.EthernetSetupFragment;
import eu.evrolor.cerebro.install.onkyo.instruction.InstructionFragment;
import eu.evrolor.cerebro.install.onkyo.selection.InstallMethodFragment;
import eu.evrolor.cerebro.install.protocol.ProtocolVersionProvider;
import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class InstallNewDeviceActivityTest {
    private InstallNewDeviceActivity activity;

    @Before
    public void setUp() {
        // Camera is a shared singleton, so it is reset before each test to keep state put by one
        // test out of the next.
        Camera.reset();
        ActivityController<InstallNewDeviceActivity> controller = Robolectric.buildActivity(InstallNewDeviceActivity.class).setup();
        activity = controller.get();
    }

    private Fragment current() {
        // Fragment transactions run on the main looper, so it is idled first or a previous
        // fragment could still be found.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.placeholder);
    }

    private void pick(int position) {
        ListView list = current().requireView().findViewById(R.id.installMethod_list);
        // Positions 0 and 1 lead to InstructionFragment and 2 to the ethernet page.
        assertEquals(3, list.getCount());
        // performItemClick takes the row view, its position and its id; the position is passed as
        // the id too.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private void join(String ssid, String password) {
        View page = current().requireView();
        // Next moves from the steps to the network form on the same page, as the back test shows;
        // the fields are filled and connect pressed after it.
        page.findViewById(R.id.instruction_next).performClick();
        ((EditText) page.findViewById(R.id.instruction_ssid)).setText(ssid);
        ((EditText) page.findViewById(R.id.instruction_password)).setText(password);
        page.findViewById(R.id.instruction_connect).performClick();
    }

    @Test
    public void qrInstallShowsTheNetworkAsAQrCodeThatTheCameraJoins() throws Exception {
        // Adds a second known network whose name and password hold ';', ':' and a backslash, so
        // the loop also checks that such text reaches the camera unchanged.
        Camera.getInstance().state().getJSONObject("networks").put("Office;5G", "p:w\\1");
        for (String[] network : new String[][] {{"HomeNet", "secret123"}, {"Office;5G", "p:w\\1"}}) {
            // A fresh activity for each network, since a successful join finishes the one before.
            activity = Robolectric.buildActivity(InstallNewDeviceActivity.class).setup().get();
            assertTrue(current() instanceof InstallMethodFragment);
            pick(0);
            assertTrue(current() instanceof InstructionFragment);
            join(network[0], network[1]);
            ImageView qr = current().requireView().findViewById(R.id.instruction_qr);
            assertEquals(View.VISIBLE, qr.getVisibility());
            // A positive bitmap width shows a QR image was actually drawn.
            assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);
            assertTrue(activity.isFinishing());
            // The join is confirmed on the device side too: the camera's state names the joined
            // network.
            assertEquals(network[0], Camera.getInstance().state().getString("network"));
        }
    }

    @Test
    public void backLeavesTheNetworkFormThenReturnsToTheMethods() {
        pick(1);
        View page = current().requireView();
        page.findViewById(R.id.instruction_next).performClick();
        // The first back stays on the same InstructionFragment and shows the steps block again;
        // only the second back returns to the method list.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, page.findViewById(R.id.instruction_stepsBlock).getVisibility());
        assertTrue(current() instanceof InstructionFragment);
        activity.onBackPressed();
        assertTrue(current() instanceof InstallMethodFragment);
    }

    @Test
    public void failedJoinOffersTheOtherMethodsAndResetsToThePick() {
        pick(0);
        // An empty ssid makes the join fail: the activity stays open and a dialog offers two other
        // methods, direct Wi-Fi first.
        join("", "secret123");
        assertFalse(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        assertEquals(2, items.getCount());
        assertEquals(activity.getString(R.string.try_direct_wifi), items.getItemAtPosition(0));
        items.performItemClick(items.getChildAt(1), 1, 1);
        assertTrue(current() instanceof EthernetSetupFragment);
        // A back stack count of 0 shows the ethernet page replaced the screen rather than being
        // pushed.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void ethernetJoinNeedsTheCableAndASupportedProtocol() throws Exception {
        // With the cable reported absent, connect must leave the activity open and show a dialog.
        Camera.getInstance().state().put("ethernet_cable", false);
        pick(2);
        current().requireView().findViewById(R.id.ethernet_connect).performClick();
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // joinWifi refuses protocol byte 3, while the provider reports 2.
        assertFalse(Camera.getInstance().joinWifi("HomeNet", "secret123", (byte) 3));
        assertEquals((byte) 2, (byte) new ProtocolVersionProvider().get());
    }

    @Test
    public void learnMoreOpensTheHardwareSetupHelp() {
        pick(2);
        // The learn-more view is found by position, the second child of the page's root ViewGroup,
        // so a change in layout order changes which view is clicked.
        View learnMore = ((android.view.ViewGroup) current().requireView()).getChildAt(1);
        learnMore.performClick();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The help link must open as an ACTION_VIEW intent whose data is the
        // hardware_setup_help_url string.
        assertEquals(activity.getString(R.string.hardware_setup_help_url), intent.getDataString());
    }
}
