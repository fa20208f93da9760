/*
 * Shows and edits a camera's alert zone settings from JSON replies received on the event bus. The
 * fragment is registered only between onStart and onStop. Each reply it receives stores the
 * settings and calls refreshZoneViews, which redraws the status text, reset button,
 * on-screen-display switch and zone mode buttons. User changes on the switch and the mode group,
 * and a confirmed reset, are posted back to the bus as ZoneSettingsRequest events. Views are bound
 * in onCreateView and unbound in onDestroyView.
 */
package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolor.icam.util.DialogUtil;
import com.evrolor.icam.util.RadioGroupUtil;

import eu.evrolor.cerebro.setting.BaseSettingFragment;
import eu.evrolor.cerebro.setting.alert.AlertZoneSetReply;
import eu.evrolor.cerebro.setting.alert.AlertZoneSettingReply;
import eu.evrolor.cerebro.setting.alert.ZoneSettingsRequest;
import eu.evrolor.cerebro.soteria_ai.R;

import events.bus.provider.BusProvider;

import org.greenrobot.eventbus.Subscribe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AlertZoneFrag extends BaseSettingFragment {

    @InjectView(R.id.alert_zone_mode_group)
    RadioGroup mAlertZoneModeGroup;

    @InjectView(R.id.button_zone_activity)
    RadioButton mBtnZoneActivity;

    @InjectView(R.id.button_zone_blockout)
    RadioButton mBtnZoneBlockout;

    @InjectView(R.id.switch_alert_zone_osd)
    Switch mSwitchZoneOsd;

    @InjectView(R.id.zone_setting_status)
    TextView mZoneStatusTxt;

    @InjectView(R.id.zone_reset_btn)
    ImageView mZoneResetBtn;

    @InjectView(R.id.layoutSettingZone)
    LinearLayout mLayoutSettingZone;

    /**
     * Set only by the get reply; while false the whole settings layout is hidden.
     */
    private boolean hasZoneSettings = false;
    /**
     * Last settings object from either reply; read only when hasZoneSettings is true.
     */
    JSONObject zoneSettings =  null;

    private void refreshZoneViews() {
        if (hasZoneSettings) {
            String motor_zones = zoneSettings.optString("motor_zones");
            // Matches each brace group of digits and commas, such as "{1,2,3,4}", in the
            // motor_zones string.
            Pattern pattern = Pattern.compile("\\{[0-9,]*\\}");
            Matcher matcher = pattern.matcher(motor_zones);
            int zoneCounter = 0;
            boolean findZones = false;
            // Only the second brace group decides. With "{0,0,0,0}{5,5,9,9}" the second group
            // differs from all zeros, so findZones is true. With fewer than two groups, or a
            // second group of "{0,0,0,0}", it stays false.
            while (matcher.find()) {
                zoneCounter++;
                if (zoneCounter == 2) {  // check zone1 is valid, if not, reset the view as  no zone was set.
                    String subMatch = motor_zones.substring(matcher.start(),matcher.end());
                    if ( subMatch.compareTo("{0,0,0,0}") != 0) {
                        findZones = true;
                    }
                    break;
                }
            }
            mZoneResetBtn.setImageResource(android.R.drawable.ic_menu_delete);
            // When zones are found the reset button is shown so they can be cleared; otherwise it
            // is hidden.
            if (findZones) {
                mZoneStatusTxt.setText(getResources().getString(R.string.setting_acloud_status_writer));
                mZoneResetBtn.setVisibility(View.VISIBLE);
            } else {
                mZoneStatusTxt.setText(getResources().getString(R.string.setting_acloud_status_no_share));
                mZoneResetBtn.setVisibility(View.GONE);
            }

            // Detaching the listener first keeps the programmatic setChecked from posting an OSD
            // request back.
            mSwitchZoneOsd.setOnCheckedChangeListener(null);
            // optInt gives 0 for a missing key, so the switch shows off unless the value is
            // exactly 1.
            mSwitchZoneOsd.setChecked(zoneSettings.optInt("motor_zones_osd") == 1);
            mSwitchZoneOsd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BusProvider.getInstance().post(ZoneSettingsRequest.prepareMotionOsd(isChecked));
                }
            });

            int motor_zones_blockout = zoneSettings.optInt("motor_zones_blockout");
            // Both the blockout button and the group lose their listeners while the stored mode is
            // applied, so selecting a button here posts no record mode request.
            mBtnZoneBlockout.setOnCheckedChangeListener(null);
            RadioGroupUtil.setOnCheckedChangeListener(mAlertZoneModeGroup, null);  // close checked listener temporarily
            // Any value other than 1, including a missing key read as 0, selects the activity
            // button.
            if ( motor_zones_blockout == 1 ) {
                mBtnZoneBlockout.setChecked(true);
            } else {
                mBtnZoneActivity.setChecked(true);
            }
            RadioGroupUtil.setOnCheckedChangeListener(mAlertZoneModeGroup, new RadioGroup.OnCheckedChangeListener() { // reopen the listener.
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The request carries true only when the blockout button is the checked one.
                    BusProvider.getInstance().post(ZoneSettingsRequest.prepareRecordMode(checkedId == R.id.button_zone_blockout));
                }
            });

            mLayoutSettingZone.setVisibility(View.VISIBLE);
        } else {
            mLayoutSettingZone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment does not hold on to the destroyed view
        // hierarchy.
        ButterKnife.reset(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Asks for confirmation first: "yes" posts a cancel request and shows a progress indicator,
     * and "no" hides the progress indicator.
     */
    @OnClick(R.id.zone_reset_btn)
    public void onClickZoneResetBtn() {
        DialogUtil.showConfirmDialog(getActivity(), null, getString(R.string.zone_clean) + "?",
                R.string.common_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BusProvider.getInstance().post(ZoneSettingsRequest.sendCancel());
                        DialogUtil.showProgress(true, getActivity(), R.string.alert_zone);
                    }
                }, 0, null,
        R.string.common_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DialogUtil.showProgress(false, getActivity(), R.string.alert_zone);
            }
        });

    }

    @Subscribe
    public void onGetAlertZoneSettingReply(AlertZoneSettingReply r) {
        hasZoneSettings = r.hasSettings;
        zoneSettings = r.settings;
        refreshZoneViews();
    }

    @Subscribe
    public void onSetAlertZoneSettingReply(AlertZoneSetReply r) {
        // hasZoneSettings keeps its value from the last get reply, so the layout stays hidden if
        // no get reply has reported settings.
        zoneSettings = r.settings;
        refreshZoneViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.component_alert_zone, container, false);
        // Must run after inflation so the injector can find the required views in v; a missing
        // view throws here.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void disableControls() {

    }
}
