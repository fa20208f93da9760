package eu.evrolor.cerebro.setting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import device.sdk.common.camera.Camera;
import eu.evrolor.cerebro.soteria_ai.R;

/**
 * Opens a settings page in SettingActivity on the camera stand-in, and closes it after the test.
 */
public abstract class SettingTestBase {
    protected ActivityController<SettingActivity> host;

    @Before
    public void resetCamera() {
        Camera.reset();
    }

    @After
    public void closeHost() {
        // Runs what the page posted, such as ButterKnife re-enabling clicks after its debounce.
        idle();
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    /** Runs what the main looper holds, such as the camera's answers. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets key on the camera before the page opens. */
    protected static void camera(String key, Object value) throws Exception {
        Camera.getInstance().state().put(key, value);
    }

    protected static String camera(String key) {
        return Camera.getInstance().state().optString(key);
    }

    protected View open(Class<? extends Fragment> page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra(SettingActivity.EXTRA_FRAGMENT, page.getName());
        host = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        return host.get().getSupportFragmentManager().findFragmentById(R.id.setting_container).requireView();
    }
}
