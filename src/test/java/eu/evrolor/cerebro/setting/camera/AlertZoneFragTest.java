/*
 * Checks the alert zone page: its status text, the OSD switch and blockout button that write
 * camera values, the confirmed reset that clears the zones, and the zone block staying hidden when
 * the camera has no zone setting.
 */
package eu.evrolor.cerebro.setting.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import device.sdk.common.camera.Camera;
import eu.evrolor.cerebro.setting.SettingTestBase;
import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class AlertZoneFragTest extends SettingTestBase {
    private static String status(View page) {
        return ((TextView) page.findViewById(R.id.zone_setting_status)).getText().toString();
    }

    @Test
    public void zoneSettingsShowAndChangeOnTheCamera() {
        View page = open(AlertZoneFrag.class);
        assertEquals(page.getContext().getString(R.string.setting_acloud_status_writer), status(page));
        Switch osd = page.findViewById(R.id.switch_alert_zone_osd);
        assertTrue(osd.isChecked());
        osd.setChecked(false);
        // Idles so that any posted write has run before the stored value is read.
        idle();
        assertEquals("0", camera("motor_zones_osd"));
        page.findViewById(R.id.button_zone_blockout).performClick();
        assertEquals("1", camera("motor_zones_blockout"));
    }

    @Test
    public void resetAsksThenClearsTheZones() {
        View page = open(AlertZoneFrag.class);
        page.findViewById(R.id.zone_reset_btn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog is what clears the zones; the dialog is dismissed afterwards.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Two zones, each reset to four zeros.
        assertEquals("{0,0,0,0},{0,0,0,0}", camera("motor_zones"));
        assertEquals(page.getContext().getString(R.string.setting_acloud_status_no_share), status(page));
        assertEquals(View.GONE, page.findViewById(R.id.zone_reset_btn).getVisibility());
    }

    @Test
    public void zoneBlockStaysHiddenWithoutZoneSettings() {
        // Removing the key from the camera state, rather than setting it to some value, is what
        // hides the block.
        Camera.getInstance().state().remove("motor_zones");
        assertEquals(View.GONE, open(AlertZoneFrag.class).findViewById(R.id.layoutSettingZone).getVisibility());
    }
}
