/*
 * Drives the emergency contacts page under Robolectric and checks both the list on screen and the
 * phone book stored on the camera as JSON. Helpers open the add or edit dialog, fill and confirm
 * it, read the limit message and measure the section's visibility. They read the field page, so
 * each test opens the page first. The main looper is idled around clicks so that posted work has
 * run before anything is asserted.
 */
package eu.evrolor.cerebro.setting.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import eu.evrolor.cerebro.setting.SettingTestBase;
import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsFragTest extends SettingTestBase {
    private View page;

    /**
     * Runs before every test so the section starts with call permission; the permission test
     * revokes it itself.
     */
    @Before
    public void grantPhoneAlarm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    private ListView list() {
        return page.findViewById(R.id.listview_phone_book);
    }

    /** Clicks add (row -1) or a row and returns the dialog that opens. */
    private AlertDialog open(int row) {
        // Drains pending main-looper work first, so a list refreshed by an earlier press is
        // current before the click.
        shadowOf(Looper.getMainLooper()).idle();
        if (row < 0) {
            page.findViewById(R.id.phone_book_add).performClick();
        } else {
            // Only the position and id are passed; no row view is needed to reach the item click
            // listener.
            list().performItemClick(null, row, row);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Fills the contact dialog and presses OK. */
    private static AlertDialog press(AlertDialog dialog, String name, String number) {
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edt_number)).setText(number);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private String limitShown() {
        // When no more contacts are allowed, the add button opens a dialog whose message is the
        // limit text, and that message is returned here.
        return shadowOf(open(-1)).getMessage().toString();
    }

    private static JSONArray book() throws Exception {
        // Parses the stored phone_book value, so a test fails here if the page wrote something
        // that is not a JSON array.
        return new JSONArray(camera("phone_book"));
    }

    private int section() {
        page = open(EmergencyContactsFrag.class);
        int visibility = page.findViewById(R.id.layoutSettingPhoneBook).getVisibility();
        // Closes and drops the host so the next call opens a fresh page that reads the camera
        // values just changed.
        closeHost();
        host = null;
        return visibility;
    }

    @Test
    public void contactsAreListedAddedEditedAndDeletedOnTheCamera() throws Exception {
        page = open(EmergencyContactsFrag.class);
        assertEquals(2, list().getAdapter().getCount());

        press(open(-1), "Cara", "555 0103");
        press(open(0), "Anna", "5550109");
        // Deletes row 1, the second starting contact, which leaves the edited first row and the
        // contact appended at the end.
        list().getAdapter().getView(1, null, list()).findViewById(R.id.phone_book_delete).performClick();

        JSONArray book = book();
        assertEquals(2, book.length());
        assertEquals("Anna 5550109", book.getJSONObject(0).getString("name") + " " + book.getJSONObject(0).getString("number"));
        assertEquals("Cara 555 0103", book.getJSONObject(1).getString("name") + " " + book.getJSONObject(1).getString("number"));
        assertEquals(2, list().getAdapter().getCount());
    }

    @Test
    public void oldFirmwareMissingFeatureOrPermissionHideTheSection() throws Exception {
        // Versions compare by number, not as text: v3.10.0 stays visible even though its string
        // sorts below v3.8.0, while v3.7.9 falls below the minimum.
        camera("firmware_version", "v3.8.0");
        assertEquals(View.VISIBLE, section());
        camera("firmware_version", "v3.10.0");
        assertEquals(View.VISIBLE, section());
        camera("firmware_version", "v3.7.9");
        assertEquals(View.GONE, section());

        camera("firmware_version", "v3.8.0");
        // With firmware back at the minimum, a feature list without PHONE_ALARM hides the section,
        // and so does a denied CALL_PHONE permission.
        camera("features", new JSONArray("[\"ALERT\"]"));
        assertEquals(View.GONE, section());
        camera("features", new JSONArray("[\"PHONE_ALARM\"]"));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        assertEquals(View.GONE, section());
    }

    @Test
    public void hiddenSectionOrTenContactsShowTheLimit() throws Exception {
        String limit = RuntimeEnvironment.getApplication().getString(R.string.setting_phone_book_limit);
        camera("firmware_version", "v3.7.9");
        page = open(EmergencyContactsFrag.class);
        assertEquals(limit, limitShown());
        closeHost();

        JSONArray ten = new JSONArray();
        // Ten stored contacts reach the limit even on supported firmware.
        for (int i = 0; i < 10; i++) {
            ten.put(new JSONObject().put("name", "N" + i).put("number", "555010" + i));
        }
        camera("firmware_version", "v3.8.0");
        camera("phone_book", ten.toString());
        page = open(EmergencyContactsFrag.class);
        assertEquals(limit, limitShown());
    }

    @Test
    public void unparsablePhoneBookIsEmpty() throws Exception {
        // Stored text that is not a JSON array is read as an empty book, and the first save
        // replaces it with a one-entry array.
        camera("phone_book", "not a list");
        page = open(EmergencyContactsFrag.class);
        assertEquals(0, list().getAdapter().getCount());
        press(open(-1), "Ann", "5550101");
        assertEquals(1, book().length());
    }

    @Test
    public void invalidInputKeepsTheDialogOpen() throws Exception {
        page = open(EmergencyContactsFrag.class);
        // An empty name is refused: the dialog stays attached to its window and nothing is saved.
        AlertDialog dialog = press(open(-1), "", "5550103");
        assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());
        // A number containing letters is refused too, whereas a space between digits was accepted
        // in the first test.
        press(dialog, "Cara", "call me");
        assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());
        assertEquals(2, book().length());

        // Only valid input closes the same dialog and appends a third entry.
        press(dialog, "Cara", "5550103");
        assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
        assertEquals(3, book().length());
    }
}
