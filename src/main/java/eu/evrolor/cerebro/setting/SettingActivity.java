package eu.evrolor.cerebro.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import eu.evrolor.cerebro.soteria_ai.R;

import events.bus.provider.BusProvider;

/**
 * Hosts the settings page that its intent names (EXTRA_FRAGMENT, the fragment's class name). Its
 * SettingController answers the page's requests on the bus.
 */
public class SettingActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "setting_fragment";

    public enum ResultCode {
        SUCCESS, FAIL
    }

    private SettingController settingController;

    public SettingController getSettingController() {
        return settingController;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingController = new SettingController(this);
        BusProvider.getInstance().register(settingController);
        setContentView(R.layout.activity_setting);
        if (savedInstanceState == null) {
            Fragment page = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            getSupportFragmentManager().beginTransaction().replace(R.id.setting_container, page).commitNow();
        }
    }

    @Override
    protected void onPostResume() {
        // The page registers on the bus while resuming, so its state is posted after that.
        super.onPostResume();
        settingController.postState();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(settingController);
        super.onDestroy();
    }
}
