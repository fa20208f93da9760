/*
 * Tests AiRecognitionFrag inside SettingActivity through SettingTestBase, using the Camera state
 * JSON as the device. service_grant decides which recognition rows are usable and recognize_type
 * which switches are on; both are bit masks over the constants below. A switch change rewrites
 * recognize_type on the camera. DeviceStatusManager.requestUpdate makes the open page reread the
 * camera, which also drives the face list sized by plan_type, the add, learn, remove and reset
 * flows, and the status messages. The local idle advances the main looper three seconds so that
 * delayed answers are delivered.
 */
package eu.evrolor.cerebro.setting.ai;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.evrolor.icam.util.DeviceStatusManager;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import device.sdk.common.camera.Camera;
import eu.evrolor.cerebro.setting.SettingTestBase;
import eu.evrolor.cerebro.setting.SubscriptionPlan;
import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class AiRecognitionFragTest extends SettingTestBase {
    // grant and enable mask bits (ServiceGrantBit)
    private static final int FACE = 1, HUMAN = 2, VEHICLE = 4, DOG = 8, AGE = 64, GENDER = 128, TYPES = 512;
    private final Context context = RuntimeEnvironment.getApplication();
    private View page;

    private void openPage() {
        page = open(AiRecognitionFrag.class);
        idle();
    }

    protected static void idle() {
        // Hides the base idle with a 3 s virtual advance instead of running only due tasks. Calls
        // made from this class bind to this version, while the base class's closeHost still uses
        // its own idle, because static methods are hidden, not overridden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private Switch sw(int id) {
        return page.findViewById(id);
    }

    private int shown(int id) {
        return page.findViewById(id).getVisibility();
    }

    private View row(int i) {
        return ((ViewGroup) page.findViewById(R.id.layout_recognized_users)).getChildAt(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        // Returns the latest dialog shown anywhere, cast to the platform AlertDialog; any other
        // dialog type would throw ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void yes() {
        // Idles after the click so the camera call the button triggers is answered before the
        // assertions run.
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    private void assertMessage(int id) {
        idle();
        assertEquals(context.getString(id), shadowOf(dialog()).getMessage().toString());
    }

    private void statusUpdate() {
        // After this the page is expected to reflect whatever Camera values the test has just
        // changed.
        DeviceStatusManager.getInstance(context).requestUpdate(context, "CAM001");
        idle();
    }

    private static JSONArray users() {
        // Reads the face list stored on the camera, so assertions check the device rather than the
        // page.
        return Camera.getInstance().state().optJSONObject("face_names").optJSONArray("users");
    }

    @Test
    public void rowsFollowTheGrantAndEnableMasks() throws Exception {
        // The grant is 1+2+8+64 = 75 and the enable mask 1+8+64+128 = 201. HUMAN is granted but
        // off, so usable and unchecked. VEHICLE is not granted, so disabled and dimmed to 0.4.
        // GENDER is enabled but not granted, and its group is hidden.
        camera("service_grant", FACE | HUMAN | DOG | AGE);
        camera("recognize_type", FACE | DOG | AGE | GENDER);
        openPage();
        assertTrue(sw(R.id.switch_face_recognition).isChecked());
        assertTrue(sw(R.id.switch_human_recognition).isEnabled());
        assertFalse(sw(R.id.switch_human_recognition).isChecked());
        assertFalse(sw(R.id.switch_vehicle_recognition).isEnabled());
        assertEquals(0.4f, page.findViewById(R.id.layoutSettingVehicleRecognition).getAlpha(), 0);
        assertTrue(sw(R.id.switch_dog_detection).isChecked());
        assertFalse(sw(R.id.switch_cat_detection).isEnabled());
        assertEquals(View.GONE, shown(R.id.layoutSettingFireRecognition));
        assertTrue(sw(R.id.switch_age_detection).isChecked());
        assertEquals(View.GONE, shown(R.id.layoutSettingGenderGp));
        assertEquals(View.VISIBLE, shown(R.id.layoutSettingAiPanel));

        // The new grant is 2+4+64 = 70 and drops FACE. The face group dims, and the user list, the
        // age group and the AI panel all hide.
        camera("service_grant", HUMAN | VEHICLE | AGE);
        camera("recognize_type", VEHICLE | AGE);
        statusUpdate();
        assertFalse(sw(R.id.switch_face_recognition).isEnabled());
        assertEquals(0.4f, page.findViewById(R.id.layoutSettingFRGp).getAlpha(), 0);
        assertEquals(View.GONE, shown(R.id.layout_recognized_users));
        assertEquals(View.GONE, shown(R.id.layoutSettingAgeGp));
        assertTrue(sw(R.id.switch_vehicle_recognition).isChecked());
        assertEquals(View.GONE, shown(R.id.layoutSettingAiPanel));
    }

    @Test
    public void switchesSetTheCameraMaskAndAFailedFaceReplyKeepsTheOldState() throws Exception {
        openPage();
        // Turning vehicle on gives 7, that is FACE|HUMAN|VEHICLE = 1+2+4. Turning face off
        // afterwards leaves 6 and hides the face-dependent groups.
        sw(R.id.switch_vehicle_recognition).setChecked(true);
        idle();
        assertEquals("7", camera("recognize_type"));
        sw(R.id.switch_face_recognition).setChecked(false);
        idle();
        assertEquals("6", camera("recognize_type"));
        assertEquals(View.GONE, shown(R.id.layout_recognized_users));
        assertEquals(View.GONE, shown(R.id.layoutSettingAgeGp));

        // Offline, switching face on fails: the message shows, the switch turns back, and the
        // camera mask stays 6.
        camera("offline", true);
        sw(R.id.switch_face_recognition).setChecked(true);
        assertMessage(R.string.face_recognizing_des4);
        assertFalse(sw(R.id.switch_face_recognition).isChecked());
        assertEquals("6", camera("recognize_type"));
    }

    @Test
    public void faceListHasARowEachPlanSlotWithTypesWhereGranted() throws Exception {
        // org.json parses leniently, so the unquoted keys and names are accepted.
        camera("face_names", new JSONObject("{users: [{id: 1, name: Anna, type: 1, learned: 2}, {id: 2, name: Ben}]}"));
        openPage();
        // Five rows for two stored users shows that the row count does not follow the user count;
        // the rows after the users carry the add text, as row 3 does.
        assertEquals(5, ((ViewGroup) page.findViewById(R.id.layout_recognized_users)).getChildCount());
        assertEquals("Anna", text(row(0), R.id.user_name));
        assertEquals("2", text(row(0), R.id.user_learned_num));
        assertEquals(context.getString(R.string.face_recognize_me), text(row(3), R.id.recognize_me_txt));
        assertEquals(View.VISIBLE, row(4).getVisibility());
        // The second user has no type, so there is no leading drawable. Picking item 1 in the
        // set-as dialog stores type 1 on the camera and adds the drawable.
        assertNull(((TextView) row(1).findViewById(R.id.user_name)).getCompoundDrawables()[0]);
        row(1).findViewById(R.id.setas_btn).performClick();
        shadowOf(dialog()).clickOnItem(1);
        idle();
        assertEquals(1, users().getJSONObject(1).getInt("type"));
        assertTrue(((TextView) row(1).findViewById(R.id.user_name)).getCompoundDrawables()[0] != null);

        // Plan 30 raises the row count to 11. A grant without TYPES (512) hides the set-as button
        // and the type drawable.
        camera("plan_type", 30);
        camera("service_grant", FACE);
        statusUpdate();
        assertEquals(11, ((ViewGroup) page.findViewById(R.id.layout_recognized_users)).getChildCount());
        assertEquals(View.GONE, row(0).findViewById(R.id.setas_btn).getVisibility());
        assertNull(((TextView) row(0).findViewById(R.id.user_name)).getCompoundDrawables()[0]);
    }

    @Test
    public void addedFaceIsLearnedNamedAndTypedThenTheSettingsRefreshOnce() throws Exception {
        openPage();
        row(1).findViewById(R.id.recognize_me_txt).performClick();
        AlertDialog add = dialog();
        EditText name = add.findViewById(R.id.edt_name);
        // The hint stays visible for a name that starts with a space and becomes invisible for a
        // plain one.
        name.setText(" Anna");
        assertEquals(View.VISIBLE, add.findViewById(R.id.edt_hint).getVisibility());
        name.setText("Bob");
        assertEquals(View.INVISIBLE, add.findViewById(R.id.edt_hint).getVisibility());
        ((Spinner) add.findViewById(R.id.spUserTypeSelector)).setSelection(3);
        // Confirming closes every dialog, stores the name and the selected type 3 as the second
        // user, shows the name in row 1 and starts FaceLearningActivity.
        yes();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
        JSONObject bob = users().getJSONObject(1);
        assertEquals("Bob", bob.getString("name"));
        assertEquals(3, bob.getInt("type"));
        assertEquals("Bob", text(row(1), R.id.user_name));
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(FaceLearningActivity.class.getName(), started.getComponent().getClassName());

        FaceLearningActivity learned = Robolectric.buildActivity(FaceLearningActivity.class, started).setup().get();
        ViewGroup content = learned.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(learned.isFinishing());
        // The first resume after learning shows the settings toast; a second resume adds none, so
        // the refresh happens only once.
        host.pause().resume();
        assertEquals(context.getString(R.string.common_setting), ShadowToast.getTextOfLatestToast());
        host.pause().resume();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutALearningCodeTheMessageNamesTheCameraMode() throws Exception {
        // A grant without TYPES hides the type selector. Status 2, then status 3, then offline
        // each block learning with their own message, and the camera keeps its single user.
        camera("service_grant", FACE);
        camera("status", 2);
        openPage();
        row(1).findViewById(R.id.recognize_me_txt).performClick();
        assertEquals(View.GONE, dialog().findViewById(R.id.rlSelectfaceTypeGP).getVisibility());
        ((EditText) dialog().findViewById(R.id.edt_name)).setText("Bob");
        yes();
        assertMessage(R.string.face_recognizing_diff_stopby);
        camera("status", 3);
        row(0).findViewById(R.id.learn_btn).performClick();
        assertMessage(R.string.face_recognizing_stopby_diff_business);
        camera("offline", true);
        row(0).findViewById(R.id.learn_btn).performClick();
        assertMessage(R.string.face_recognizing_des6);
        assertEquals(1, users().length());
    }

    @Test
    public void relearnRemoveAndResetGoThroughTheCamera() throws Exception {
        // Relearning the first user raises its learned count from 2 to 3, both on the camera and
        // in the row.
        camera("face_names", new JSONObject("{users: [{id: 1, name: Anna, learned: 2}, {id: 2, name: Ben, learned: 1}]}"));
        openPage();
        row(0).findViewById(R.id.learn_btn).performClick();
        idle();
        assertEquals(2, users().length());
        assertEquals(3, users().getJSONObject(0).getInt("learned"));
        assertEquals("3", text(row(0), R.id.user_learned_num));

        // Removing while offline shows the no-device message and keeps both users; once online,
        // removing the second user leaves only the first.
        camera("offline", true);
        row(1).findViewById(R.id.remove_btn).performClick();
        yes();
        assertMessage(R.string.relay_ret_no_dev_online);
        camera("offline", false);
        row(1).findViewById(R.id.remove_btn).performClick();
        yes();
        assertEquals("Anna", users().getJSONObject(0).getString("name"));
        assertEquals(1, users().length());
        // The text in row 4 resets the face list: after confirming, the camera holds no users and
        // the row hides.
        row(4).findViewById(R.id.recognize_me_txt).performClick();
        yes();
        assertEquals(0, users().length());
        assertEquals(View.GONE, row(4).getVisibility());
    }

    @Test
    public void gdprConsentIsKeptPerDevice() throws Exception {
        openPage();
        // Consent is stored per camera id. It survives reopening for the same camera and shows
        // unchecked once the id is CAM002.
        sw(R.id.switch_GDPR).performClick();
        host.pause().stop().destroy();
        openPage();
        assertTrue(sw(R.id.switch_GDPR).isChecked());
        host.pause().stop().destroy();
        camera("id", "CAM002");
        openPage();
        assertFalse(sw(R.id.switch_GDPR).isChecked());
    }

    @Test
    public void statusUpdatesNameTheCameraStateOrAskForTheSettings() throws Exception {
        openPage();
        // Each status code maps to its message: 1 to the no-device-online message, and 2 and 3 to
        // the two mode messages.
        int[][] states = {{1, R.string.relay_ret_no_dev_online}, {2, R.string.face_recognizing_diff_stopby},
                {3, R.string.face_recognizing_stopby_diff_business}};
        for (int[] state : states) {
            camera("status", state[0]);
            statusUpdate();
            assertMessage(state[1]);
        }
        // Status 0 brings no message; the page rereads the settings, and the human switch follows
        // the new mask, which lacks HUMAN.
        camera("status", 0);
        camera("recognize_type", FACE);
        statusUpdate();
        assertFalse(sw(R.id.switch_human_recognition).isChecked());
    }

    @Test
    public void planSlotsComeFromThePlanDays() {
        // of maps 30 to _30Days, while 0 and 12 both fall back to FREE.
        assertEquals(SubscriptionPlan._30Days, SubscriptionPlan.of(30));
        assertEquals(SubscriptionPlan.FREE, SubscriptionPlan.of(0));
        assertEquals(SubscriptionPlan.FREE, SubscriptionPlan.of(12));
    }
}
