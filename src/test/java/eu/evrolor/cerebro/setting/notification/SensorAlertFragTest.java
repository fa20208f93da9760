/*
 * Checks the sensor alert page, where the PIR switches, audio sensitivity, zone enhance and motion
 * tracking controls write camera values and some controls enable or gate others. Further tests
 * cover failed writes while offline, the AR4 model moving zone enhance onto its own front switch,
 * MA1 with feature bit 12 relabelling and hiding blocks, and a shared camera shown disabled.
 */
package eu.evrolor.cerebro.setting.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import eu.evrolor.cerebro.setting.SettingTestBase;
import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class SensorAlertFragTest extends SettingTestBase {
    private View page;

    /**
     * Switches, radio buttons and toggles are all CompoundButton, so one lookup serves every
     * control.
     */
    private CompoundButton button(int id) {
        return page.findViewById(id);
    }

    @Test
    public void sensorAlertsShowAndChangeOnTheCamera() {
        page = open(SensorAlertFrag.class);
        assertTrue(button(R.id.switch_motion_track).isChecked());
        assertTrue(button(R.id.motionTracking_standard).isChecked());
        assertTrue(button(R.id.button_medium).isChecked());
        assertTrue(button(R.id.switch_alert_zone_enhance).isEnabled());

        button(R.id.switch_back_pir).setChecked(true);
        assertEquals("ON", camera("back_pir"));
        button(R.id.button_low).performClick();
        assertEquals("LOW", camera("audio_sensitivity"));
        button(R.id.switch_alert_zone_enhance).setChecked(true);
        assertEquals("ON", camera("zone_enhance"));
        button(R.id.motionTracking_moreSensitivity).performClick();
        assertEquals("true", camera("motion_sensitivity_more"));
        // Turning tracking off disables the sensitivity choices; a tap on their block then shows a
        // toast asking for tracking to be turned on first.
        button(R.id.switch_motion_track).setChecked(false);
        assertEquals("false", camera("motion_track"));
        assertFalse(button(R.id.motionTracking_moreSensitivity).isEnabled());
        page.findViewById(R.id.motionTracking_sensitivityBlock).performClick();
        assertEquals(page.getContext().getString(R.string.motion_track_turn_on_first), ShadowToast.getTextOfLatestToast());

        // The front PIR gates zone enhance: once it is off and the looper idles, the enhance
        // switch is disabled.
        button(R.id.switch_front_pir).setChecked(false);
        assertEquals("OFF", camera("front_pir"));
        idle();
        assertFalse(button(R.id.switch_alert_zone_enhance).isEnabled());
    }

    @Test
    public void failedChangesRestoreTheStoredState() throws Exception {
        page = open(SensorAlertFrag.class);
        // Every change below fails while offline, so each control returns to its stored state, and
        // because tracking stays on, the sensitivity option stays enabled.
        camera("offline", true);
        button(R.id.switch_back_pir).setChecked(true);
        idle();
        assertFalse(button(R.id.switch_back_pir).isChecked());
        button(R.id.switch_front_pir).setChecked(false);
        idle();
        assertTrue(button(R.id.switch_front_pir).isChecked());
        button(R.id.switch_motion_track).setChecked(false);
        idle();
        assertTrue(button(R.id.switch_motion_track).isChecked());
        assertTrue(button(R.id.motionTracking_moreSensitivity).isEnabled());
        button(R.id.motionTracking_moreSensitivity).performClick();
        idle();
        assertTrue(button(R.id.motionTracking_standard).isChecked());
    }

    @Test
    public void ar4CarriesZoneEnhanceOnItsFrontSwitch() throws Exception {
        // On AR4 the separate front sensor and zone enhance rows hide, and the AR4 front switch
        // both reads and writes zone_enhance.
        camera("model", "AR4");
        camera("zone_enhance", "ON");
        page = open(SensorAlertFrag.class);
        assertEquals(View.GONE, page.findViewById(R.id.layoutSettingFrontMotionSensor).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layoutSettingZoneEnhance).getVisibility());
        assertTrue(button(R.id.switch_front_pir_ar4).isChecked());
        button(R.id.switch_front_pir_ar4).setChecked(false);
        assertEquals("OFF", camera("zone_enhance"));
    }

    @Test
    public void motionAlertModelsRelabelAndHideByFeatureBit12() throws Exception {
        camera("model", "MA1");
        // 0x1000 is 4096, that is 1 << 12, the bit named in the test.
        camera("feature_flags", 0x1000);
        camera("features", new JSONArray("[\"ALERT\", \"MOTION_TRACK\"]"));
        // Even with MOTION_TRACK in the feature list, the bit hides motion tracking and audio
        // alert, and the front PIR label changes to the motion alerts text.
        page = open(SensorAlertFrag.class);
        assertEquals(page.getContext().getString(R.string.motion_alerts), ((TextView) page.findViewById(R.id.alert_front_pir)).getText());
        assertEquals(View.GONE, page.findViewById(R.id.layoutSettingMotionTrack).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layoutSettingAudioAlert).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutSettingMotionSensor).getVisibility());
    }

    @Test
    public void sharedCameraShowsTheSensorsDisabled() throws Exception {
        camera("shared", true);
        page = open(SensorAlertFrag.class);
        assertFalse(button(R.id.switch_front_pir).isEnabled());
        // Disabled rows are dimmed through their parent's alpha.
        assertEquals(0.4f, ((View) button(R.id.switch_motion_track).getParent()).getAlpha(), 0.01);
    }
}
