/*
 * Exercises the audio settings page against camera values: the speaker volume radio buttons, the
 * two-way audio and microphone switches, and the audio sensor that follows the microphone. Further
 * tests cover a failed write while offline, an unrecognised volume, features that hide blocks, and
 * shared cameras whose controls are disabled.
 */
package eu.evrolor.cerebro.setting.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Switch;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.evrolor.cerebro.setting.SettingTestBase;
import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class AudioStettingFragTest extends SettingTestBase {
    @Test
    public void audioSettingsShowAndChangeOnTheCamera() {
        View page = open(AudioStettingFrag.class);
        assertTrue(((RadioButton) page.findViewById(R.id.speaker_volume_medium)).isChecked());
        Switch twoWay = page.findViewById(R.id.switch_two_way_audio);
        assertTrue(twoWay.isChecked());

        page.findViewById(R.id.speaker_volume_high).performClick();
        assertEquals("HIGH", camera("speaker_volume"));
        twoWay.setChecked(false);
        // Turning two-way audio off leaves the microphone on.
        assertEquals("OFF", camera("two_way_audio"));
        assertEquals("ON", camera("mic"));
    }

    @Test
    public void microphoneOffTurnsTheAudioSensorOff() throws Exception {
        Switch mic = open(AudioStettingFrag.class).findViewById(R.id.switch_microphone);
        mic.setChecked(false);
        idle();
        assertEquals("OFF", camera("mic"));
        assertEquals("OFF", camera("audio_sensor"));

        // Turning the microphone back on leaves the sensor value of ON in place rather than
        // switching it off.
        camera("audio_sensor", "ON");
        mic.setChecked(true);
        idle();
        assertEquals("ON", camera("audio_sensor"));
    }

    @Test
    public void failedChangeRestoresTheCameraState() throws Exception {
        View page = open(AudioStettingFrag.class);
        // Writes fail while offline, so the radio group snaps back to the stored medium volume and
        // the microphone switch back on, with neither camera value changed.
        camera("offline", true);
        page.findViewById(R.id.speaker_volume_low).performClick();
        idle();
        assertTrue(((RadioButton) page.findViewById(R.id.speaker_volume_medium)).isChecked());
        Switch mic = page.findViewById(R.id.switch_microphone);
        mic.setChecked(false);
        idle();
        assertTrue(mic.isChecked());
        assertEquals("ON", camera("mic"));
        assertEquals("ON", camera("audio_sensor"));
    }

    @Test
    public void unknownVolumeStillTurnsTheAudioSensorOff() throws Exception {
        // A volume the page does not recognise must not block the sensor update.
        camera("speaker_volume", "UNKNOWN");
        Switch mic = open(AudioStettingFrag.class).findViewById(R.id.switch_microphone);
        mic.setChecked(false);
        idle();
        assertEquals("OFF", camera("audio_sensor"));
    }

    @Test
    public void missingFeaturesHideTheirBlocksAndSharedCamerasAreReadOnly() throws Exception {
        // Only AUDIO_SENSOR is listed, so the speaker and two-way blocks hide while the audio
        // block stays; shared makes the remaining controls read-only.
        camera("features", new JSONArray("[\"AUDIO_SENSOR\"]"));
        camera("shared", true);
        View page = open(AudioStettingFrag.class);
        assertEquals(View.GONE, page.findViewById(R.id.layout_speaker).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_two_way_audio).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.settingAudio_blockRoot).getVisibility());
        assertFalse(page.findViewById(R.id.switch_microphone).isEnabled());
        assertFalse(page.findViewById(R.id.speaker_volume_high).isEnabled());
    }
}
