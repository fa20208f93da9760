package eu.evrolor.cerebro.setting;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evrolor.icam.util.DeviceManager;

/**
 * A settings page shown by SettingActivity. A camera shared to this user is read-only: its page's
 * controls are disabled once the view exists.
 */
public abstract class BaseSettingFragment extends Fragment {

    /** The host's controller, or null outside SettingActivity. */
    public SettingController getSettingController() {
        return getActivity() instanceof SettingActivity ? ((SettingActivity) getActivity()).getSettingController() : null;
    }

    public boolean isEditable() {
        return !DeviceManager.getInstance().getCurrentDevice().isShared();
    }

    public abstract void disableControls();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isEditable()) {
            disableControls();
        }
    }
}
