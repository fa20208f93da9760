/*
 * Robolectric tests of the viewer settings page. Each test seeds the shared camera state through
 * the base class's camera() and opens ViewerFrag. It then drives the page by clicking its views
 * and checks both the rows drawn and the camera's "viewers" array after each change. Dialogs are
 * taken as the latest framework dialog and confirmed through their positive button. Screens the
 * page starts are read from the host activity's queue of started intents, so each helper works on
 * whatever the previous step left there.
 */
package eu.evrolor.cerebro.setting.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import device.sdk.common.camera.Camera;
import eu.evrolor.cerebro.setting.SettingTestBase;
import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class ViewerFragTest extends SettingTestBase {
    /** Sets the camera's viewers from name:type pairs. */
    private static void viewers(String... nameTypes) throws Exception {
        // Each entry also gets amid "A-"+name and passcode "P-"+name, so a test can tell viewers
        // apart by amid after the page reorders them. Names must not hold ':', and no arguments
        // gives an empty list.
        JSONArray list = new JSONArray();
        for (String nt : nameTypes) {
            String[] p = nt.split(":");
            list.put(new JSONObject().put("name", p[0]).put("type", Integer.parseInt(p[1]))
                    .put("amid", "A-" + p[0]).put("passcode", "P-" + p[0]));
        }
        camera("viewers", list);
    }

    private static JSONObject cameraViewer(int i) {
        // Reads the camera's stored list, not the page's rows. A negative index counts from the
        // end, so -1 is the last entry, where an added viewer lands.
        JSONArray list = Camera.getInstance().state().optJSONArray("viewers");
        return list.optJSONObject(i < 0 ? list.length() + i : i);
    }

    private static AlertDialog dialog() {
        // The most recently created dialog, shown or not, so a step that opens no dialog leaves
        // the previous one here.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static LinearLayout rows(View page) {
        return page.findViewById(R.id.viewer_viewer_list_layout);
    }

    private static TextView rowName(View page, int i) {
        return rows(page).getChildAt(i).findViewById(R.id.viewer_item_name);
    }

    private static int rowColor(View page, int i) {
        View icon = rows(page).getChildAt(i).findViewById(R.id.viewer_item_type_img);
        // The solid colour of a row's type icon background, which lets tests tell the three viewer
        // types apart without fixing their colour values.
        return ((GradientDrawable) icon.getBackground()).getColor().getDefaultColor();
    }

    private static String hint(View page) {
        return ((EditText) page.findViewById(R.id.viewer_name_edit)).getHint().toString();
    }

    private void add(View page, String name) {
        ((EditText) page.findViewById(R.id.viewer_name_edit)).setText(name);
        page.findViewById(R.id.viewer_add_new_viewer).performClick();
        idle();
    }

    private Intent started() {
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void listShowsSortedRowsWithTypeIconsAndTheNextDefaultName() throws Exception {
        // Sorted by name, the rows are Kitchen (type 1), Viewer1 (type 0) and Viewer3 (type 2).
        // The hint is the highest ViewerN suffix plus one, 3 + 1 = 4, not the free Viewer2.
        viewers("Viewer3:2", "Viewer1:0", "Kitchen:1");
        View page = open(ViewerFrag.class);
        assertEquals("Kitchen", rowName(page, 0).getText().toString());
        assertEquals("Viewer3", rowName(page, 2).getText().toString());
        assertEquals("Viewer4", hint(page));
        int app = rowColor(page, 1), once = rowColor(page, 0), multi = rowColor(page, 2);
        assertTrue(app != once && once != multi && app != multi);
    }

    @Test
    public void defaultNameCountsOnlySuffixesOneToTen() throws Exception {
        // Viewer0 and Viewer11 lie outside 1..10 and are ignored, so the highest counted suffix is
        // 10 and the hint is Viewer11, even though that name is taken.
        viewers("Viewer0:0", "Viewer10:1", "Viewer11:2");
        View page = open(ViewerFrag.class);
        assertEquals("Viewer11", hint(page));
    }

    @Test
    public void appViewerIsCreatedOnTheCameraAndItsCredentialsShared() throws Exception {
        viewers();
        View page = open(ViewerFrag.class);
        // With no viewers the list title is hidden. An empty name falls back to the default
        // Viewer1, and the default type is 0, the app type.
        assertEquals(View.GONE, page.findViewById(R.id.viewer_list_title).getVisibility());
        add(page, "");
        JSONObject created = cameraViewer(0);
        assertEquals("Viewer1 0", created.getString("name") + " " + created.getInt("type"));
        assertEquals(1, rows(page).getChildCount());
        assertEquals(getString(R.string.setting_viewer_transfer_notification), message());

        ok();
        // The started intent carries the send intent in its EXTRA_INTENT, as a chooser does, so
        // the shared text is read from that inner intent.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(created.getString("amid")) && text.contains(created.getString("passcode")));
    }

    @Test
    public void browserViewerGetsAPasscodeShownOnThePasscodeScreen() throws Exception {
        // Without a viewers() call the base class's default camera state applies, so the new
        // viewer is read as the last entry. Choosing browser opens a type dialog whose default
        // choice, once confirmed, gives type 1, and the passcode screen gets the passcode in
        // "viewer_passcode".
        View page = open(ViewerFrag.class);
        page.findViewById(R.id.viewer_radio_type_browser).performClick();
        add(page, "Porch");
        ok();
        JSONObject created = cameraViewer(-1);
        assertEquals("Porch 1", created.getString("name") + " " + created.getInt("type"));
        Intent grant = started();
        assertEquals(PassCodeGrantActivity.class.getName(), grant.getComponent().getClassName());
        assertEquals(created.getString("passcode"), grant.getStringExtra("viewer_passcode"));
    }

    @Test
    public void multipleUseChoiceSendsTypeTwo() {
        View page = open(ViewerFrag.class);
        page.findViewById(R.id.viewer_radio_type_browser).performClick();
        add(page, "Porch");
        // Picking the multiple-use choice in the type dialog switches its description and makes
        // the created viewer type 2.
        dialog().findViewById(R.id.viewer_radio_browser_multi).performClick();
        assertEquals(getString(R.string.setting_viewer_multi_desc),
                ((TextView) dialog().findViewById(R.id.viewer_browser_type_description)).getText().toString());
        ok();
        assertEquals(2, cameraViewer(-1).optInt("type"));
    }

    @Test
    public void duplicateNameFailedCameraAndFullListAddNothing() throws Exception {
        // Eight viewers leave room for two more under the ten-viewer limit these steps expect.
        viewers("Viewer1:0", "Viewer2:0", "Viewer3:0", "Viewer4:0", "Viewer5:0", "Viewer6:0", "Viewer7:0", "Viewer8:0");
        View page = open(ViewerFrag.class);
        // A duplicate name is refused with a message, and the name field is emptied.
        add(page, "Viewer2");
        assertEquals(getString(R.string.setting_viewer_duplicate), message());
        assertEquals("", ((EditText) page.findViewById(R.id.viewer_name_edit)).getText().toString());

        // With the camera offline the add opens no new dialog, so the latest dialog is still the
        // dismissed duplicate one, and no row is added.
        camera("offline", true);
        dialog().dismiss();
        add(page, "");
        assertFalse(dialog().isShowing());
        assertEquals(8, rows(page).getChildCount());

        camera("offline", false);
        // Back online, the next defaults are Viewer9 and Viewer10, appended at indices 8 and 9.
        // The third add hits the limit and shows the max-number message instead of adding.
        add(page, "");
        add(page, "");
        add(page, "");
        assertEquals(getString(R.string.setting_viewer_max_num_notification), message());
        assertEquals("Viewer10", cameraViewer(9).getString("name"));
        assertEquals(10, rows(page).getChildCount());
    }

    @Test
    public void removeAsksThenRemovesAndTappingARowShowsItsCredentials() throws Exception {
        // Rows sort to Garden, then Viewer1. Tapping the app viewer's name shows the same
        // credentials message as a fresh add.
        viewers("Garden:1", "Viewer1:0");
        View page = open(ViewerFrag.class);
        rowName(page, 1).performClick();
        assertEquals(getString(R.string.setting_viewer_transfer_notification), message());

        // Removing Garden takes effect only after the confirm dialog's OK. That leaves Viewer1
        // first in the camera's list and as the only row.
        rows(page).getChildAt(0).findViewById(R.id.viewer_item_remove_btn).performClick();
        assertEquals(getString(R.string.setting_viewer_remove_notification), message());
        ok();
        assertEquals("A-Viewer1", cameraViewer(0).getString("amid"));
        assertEquals(1, rows(page).getChildCount());
        assertEquals("Viewer1", rowName(page, 0).getText().toString());
    }

    @Test
    public void passcodeScreenFromARowShowsSharesAndGoesBack() {
        View page = open(ViewerFrag.class);
        // Row 0 comes from the default camera state, with amid CAM001 and passcode 907365.
        // Clicking its type icon starts the passcode screen, which is then built from that very
        // intent.
        rows(page).getChildAt(0).findViewById(R.id.viewer_item_type_img).performClick();
        Activity screen = Robolectric.buildActivity(PassCodeGrantActivity.class, started()).setup().get();
        assertEquals("CAM001", ((TextView) screen.findViewById(R.id.viewer_amid_txt)).getText().toString());
        assertEquals("907365", ((TextView) screen.findViewById(R.id.viewer_passcode_txt)).getText().toString());

        screen.findViewById(R.id.btn_share).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing from that screen sends HTML that puts the amid in an id query parameter and the
        // passcode in bold. Back then finishes the screen.
        assertEquals(Intent.ACTION_SEND + " text/html", send.getAction() + " " + send.getType());
        String html = send.getStringExtra(Intent.EXTRA_HTML_TEXT);
        assertTrue(html.contains("?id=CAM001") && html.contains("<strong>907365</strong>"));
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sharedCameraDisablesTheFields() throws Exception {
        // A shared camera makes the page read-only: the name field and browser choice are disabled
        // and the type group is faded to exactly 0.4 alpha.
        camera("shared", true);
        View page = open(ViewerFrag.class);
        assertFalse(page.findViewById(R.id.viewer_name_edit).isEnabled());
        assertFalse(page.findViewById(R.id.viewer_radio_type_browser).isEnabled());
        assertEquals(0.4f, page.findViewById(R.id.viewer_type_group).getAlpha(), 0f);
    }

    private String getString(int id) {
        // Resolves strings through the host activity, so the expected texts follow the app's
        // resources rather than literals.
        return host.get().getString(id);
    }
}
