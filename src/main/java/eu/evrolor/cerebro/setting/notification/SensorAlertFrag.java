/*
 * Shows and edits a camera's sensor alert settings: motion tracking and its sensitivity, front and
 * back PIR, the audio sensor and its sensitivity, and zone enhance. onCreate fixes the camera id,
 * onCreateView injects the views and adjusts rows by device feature and model, and onResume
 * registers on the event bus and redraws every control from the cached state fields and the stored
 * setting meta. Reply events update that state and redraw. Set replies either commit the switch
 * positions on success or redraw from the old values on failure, which reverts the user's change.
 * Every programmatic switch update detaches its listener first, and AR4 devices show zone enhance
 * through their own front motion switch.
 */
package eu.evrolor.cerebro.setting.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrolor.icam.util.AppLog;
import com.evrolor.icam.util.DeviceManager;
import com.evrolor.icam.util.RadioGroupUtil;

import device.sdk.common.command.setting.StatusCommand;
import device.sdk.common.command.setting.request.StatusRequest;
import device.sdk.common.model.AlternateMotionAlertModel;
import device.sdk.common.model.Ar4Model;
import device.sdk.common.model.DeviceFeature;
import device.sdk.common.model.DeviceModel;
import device.sdk.common.model.DeviceModels;
import device.sdk.common.model.MotionAlertModel;

import eu.evrolor.cerebro.setting.BaseSettingFragment;
import eu.evrolor.cerebro.setting.SettingController;
import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;
import eu.evrolor.cerebro.setting.AlertMode;
import eu.evrolor.cerebro.setting.AlertLevel;
import eu.evrolor.cerebro.setting.AlertTrigger;
import eu.evrolor.cerebro.setting.AlertType;
import eu.evrolor.cerebro.setting.AudioSensorMode;
import eu.evrolor.cerebro.setting.ZoneEnhanceMode;
import eu.evrolor.cerebro.setting.alert.VideoClipSetting;
import eu.evrolor.cerebro.setting.alert.AlertModeReply;
import eu.evrolor.cerebro.setting.alert.MotionTrackVisibility;
import eu.evrolor.cerebro.setting.alert.ZoneEnhanceReply;
import eu.evrolor.cerebro.setting.alert.MotionTrackSetReply;
import eu.evrolor.cerebro.setting.alert.AlertSettingsReply;
import eu.evrolor.cerebro.setting.alert.AlertZoneSettingReply;
import eu.evrolor.cerebro.setting.alert.MotionTrackUpdate;
import eu.evrolor.cerebro.setting.model.device.meta.MotionTrackToggle;
import eu.evrolor.cerebro.setting.model.device.meta.MotionSensitivityState;
import eu.evrolor.cerebro.soteria_ai.R;

import events.bus.provider.BusProvider;

import org.greenrobot.eventbus.Subscribe;

public class SensorAlertFrag extends BaseSettingFragment {
    /**
     * Fixed once in onCreate. Every device lookup here uses it, so the screen stays bound to the
     * camera that was current when the fragment was created.
     */
    private String cameraId;
    @InjectView(R.id.switch_motion_track)
    Switch mSwitchMotionTrack;
    @InjectView(R.id.switch_front_pir)
    Switch mSwitchFrontPirSensor;
    @InjectView(R.id.switch_back_pir)
    Switch mSwitchBackPirSensor;
    @InjectView(R.id.switch_audio_sensor)
    Switch mSwitchAudioSensor;
    @InjectView(R.id.audio_sensor_sensitivity_group)
    RadioGroup mAudioSensitivityGroup;
    @InjectView(R.id.button_max)
    RadioButton mBtnAudioSensitivityMax;
    @InjectView(R.id.button_medium)
    RadioButton mBtnAudioSensitivityMedium;
    @InjectView(R.id.button_low)
    RadioButton mBtnAudioSensitivityLow;
    @InjectView(R.id.alert_front_pir)
    TextView mFrontPirTxt;

    @InjectView(R.id.switch_alert_zone_enhance)
    Switch mSwitchZoneEnhance;
    @InjectView(R.id.layoutSettingZoneEnhance)
    LinearLayout mLayoutSettingZoneEnhance;

    @InjectView(R.id.layoutSettingFrontMotionSensor)
    LinearLayout mLayoutSettingFrontMotionSensor;

    @InjectView(R.id.layoutSettingAR4MotionSensor)
    LinearLayout mLayoutSettingAR4MotionSensor;

    @InjectView(R.id.switch_front_pir_ar4)
    Switch mSwitchFrontPirSensorAR4;

    /**
     * Cached device state. All of these start UNKNOWN until reply events fill them, and the
     * refresh methods draw from them. Before any reply, the switches therefore show off, the audio
     * sensitivity group is cleared and the zone enhance row is hidden.
     */
    private AlertMode alertType = AlertMode.UNKNOWN;
    private AlertLevel audioSensitivity = AlertLevel.UNKNOWN;
    ZoneEnhanceMode zoneEnhanceState = ZoneEnhanceMode.UNKNOWN;
    AlertType frontPirState = AlertType.UNKNOWN;
    private AlertTrigger backPirState = AlertTrigger.UNKNOWN;
    private AudioSensorMode audioSensorState = AudioSensorMode.UNKNOWN;
    /**
     * Set only by VideoClipSetting replies and read only by onGetAlertReply. The default false
     * means no TEXTSHOT-to-VIDEO promotion until clip settings arrive.
     */
    private boolean isVideoClipEnabled;
    private boolean isClipAudioEnabled;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields through the generated injector; they stay null until the
        // next onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * Must run while the view exists, since it calls getView(). Alpha is set on each switch's
     * parent so the whole row, label included, is faded. The audio switch sits one level deeper,
     * so its grandparent is faded instead.
     */
    @Override
    public void disableControls() {
        // disable sensor controls
        mSwitchMotionTrack.setEnabled(false);
        mSwitchBackPirSensor.setEnabled(false);
        mSwitchFrontPirSensor.setEnabled(false);
        mSwitchFrontPirSensorAR4.setEnabled(false);
        mLayoutSettingFrontMotionSensor.setEnabled(false);
        mSwitchAudioSensor.setEnabled(false);

        // gray out all these views
        getView().findViewById(R.id.motionTrackingSensitivity_title).setAlpha(0.4f);
        ((View) mSwitchFrontPirSensor.getParent()).setAlpha(0.4f);
        ((View) mSwitchFrontPirSensorAR4.getParent()).setAlpha(0.4f);
        ((View) mSwitchBackPirSensor.getParent()).setAlpha(0.4f);
        ((View) mSwitchMotionTrack.getParent()).setAlpha(0.4f);
        ((View) mSwitchAudioSensor.getParent().getParent()).setAlpha(0.4f);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so the @Subscribe handlers below only run
        // between onResume and onPause. onResume then redraws from whatever was cached.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // Registration comes first so that replies posted after this point reach the handlers.
        // refreshZoneEnhance enables the zone enhance switch from
        // mSwitchFrontPirSensor.isChecked(), and only refreshAlertSwitches sets that switch. The
        // second call, made after refreshAlertSwitches, therefore enables zone enhance from the
        // current front PIR state.
        refreshZoneEnhance();
        refreshMotionTrack();
        refreshAlertSwitches();
        refreshZoneEnhance();
    }

    void sendAlertStatus(boolean isEnable) {
        SettingController controller = getSettingController();
        // Without a controller nothing is sent and no callback runs, so the caller gets no result
        // for this request.
        if (controller == null) {
            return;
        }

        controller.send(new StatusRequest(new StatusCommand(), isEnable), new SendAlertCallback(this, isEnable));
    }

    /**
     * Shows or hides the sensitivity title and radio group together from the camera's motion track
     * config. It enables them only when motion tracking is on, and checks the button that matches
     * the stored sensitivity meta.
     */
    void updateSensitivityBlock(boolean isMotionTrackEnable) {
        // cameraId comes from onCreate, so that must have run before any refresh.
        int visibility = new MotionTrackVisibility(DeviceManager.getInstance().getCamera(cameraId).getMotionTrackConfig()).getVisibility();
        getView().findViewById(R.id.motionTrackingSensitivity_title).setVisibility(visibility);

        RadioGroup sensitivityGrp = (RadioGroup) getView().findViewById(R.id.motionTracking_sensitivityBlock);
        sensitivityGrp.setVisibility(visibility);
        sensitivityGrp.setEnabled(isMotionTrackEnable);
        // RadioGroup.setEnabled does not reach its children, so each button is enabled or disabled
        // on its own; otherwise a faded group would still accept taps.
        for (int i = 0; i < sensitivityGrp.getChildCount(); i++) {
            sensitivityGrp.getChildAt(i).setEnabled(isMotionTrackEnable);
        }
        getView().findViewById(R.id.motionTrackingSensitivity_title).setAlpha(isMotionTrackEnable ? 1f : 0.4f);
        sensitivityGrp.setAlpha(!isMotionTrackEnable ? 0.4f : 1);

        MotionSensitivityState sensitivityState = new MotionSensitivityState(getSettingController().getSettingHolder().get().getMeta());
        // The sensitivity buttons use click listeners, not checked-change listeners, so these
        // programmatic setChecked calls do not trigger them.
        if (sensitivityState.isMoreSensitive()) {
            ((RadioButton) sensitivityGrp.findViewById(R.id.motionTracking_moreSensitivity)).setChecked(true);
        } else {
            ((RadioButton) sensitivityGrp.findViewById(R.id.motionTracking_standard)).setChecked(true);
        }
        sensitivityGrp.jumpDrawablesToCurrentState();
    }

    private void refreshMotionTrack() {
        // The state is read from the stored setting meta, not from a cached field.
        // onSetMotionTrackReply writes that meta on success, so this restores the last confirmed
        // value.
        boolean isMotionTrackEnable = new MotionTrackToggle(getSettingController().getSettingHolder().get().getMeta()).isEnabled();
        // The listener is detached around setChecked so that setting the switch from stored state
        // does not reach MotionTrackToggleListener as if the user had toggled it.
        mSwitchMotionTrack.setOnCheckedChangeListener(null);
        mSwitchMotionTrack.setChecked(isMotionTrackEnable);
        mSwitchMotionTrack.setOnCheckedChangeListener(new MotionTrackToggleListener(this));

        updateSensitivityBlock(isMotionTrackEnable);
    }

    void refreshAlertSwitches() {
        // Same detach, set and reattach pattern as in refreshMotionTrack. Any cached state other
        // than ON, including UNKNOWN, shows the switch off.
        mSwitchFrontPirSensor.setOnCheckedChangeListener(null);
        mSwitchFrontPirSensor.setChecked(frontPirState == AlertType.ON);
        mSwitchFrontPirSensor.setOnCheckedChangeListener(new FrontPirToggleListener(this));

        mSwitchBackPirSensor.setOnCheckedChangeListener(null);
        mSwitchBackPirSensor.setChecked(backPirState == AlertTrigger.ON);
        mSwitchBackPirSensor.setOnCheckedChangeListener(new BackPirToggleListener(this));

        mSwitchAudioSensor.setOnCheckedChangeListener(null);
        mSwitchAudioSensor.setChecked(audioSensorState == AudioSensorMode.ON);
        mSwitchAudioSensor.setOnCheckedChangeListener(new AudioSensorToggleListener(this));

        RadioGroupUtil.setOnCheckedChangeListener(mAudioSensitivityGroup, new AudioSensitivityChangeListener(this));
        // UNKNOWN clears the group. Any level without a case falls to default and leaves the
        // current check as it is.
        switch (audioSensitivity) {
            case UNKNOWN:
                RadioGroupUtil.clearCheck(mAudioSensitivityGroup);
                break;
            case MAX:
                mBtnAudioSensitivityMax.setChecked(true);
                break;
            case MEDIUM:
                mBtnAudioSensitivityMedium.setChecked(true);
                break;
            case LOW:
                mBtnAudioSensitivityLow.setChecked(true);
                break;
            default:
        }

        boolean isEnable = (audioSensorState == AudioSensorMode.ON);
        // Sensitivity can only be changed while the audio sensor is ON; OFF or UNKNOWN disables
        // the group.
        RadioGroupUtil.setEnabled(mAudioSensitivityGroup,isEnable);

        // Hidden first so that only AR4 devices show this switch. For them, the standard front
        // motion row is hidden in its place.
        mSwitchFrontPirSensorAR4.setVisibility(View.GONE);
        DeviceModel device = DeviceModels.of(DeviceManager.getInstance().getCamera(cameraId));
        if (device instanceof Ar4Model) {
            //AR4 case
            AppLog.debug("AR4 case..");
            mLayoutSettingFrontMotionSensor.setVisibility(View.GONE);
            mSwitchFrontPirSensorAR4.setVisibility(View.VISIBLE);
        }
    }

    void refreshZoneEnhance() {
        // UNKNOWN means no AlertZoneSettingReply has arrived yet, so the row stays hidden rather
        // than showing a guessed value.
        if (zoneEnhanceState == ZoneEnhanceMode.UNKNOWN) {
            mLayoutSettingZoneEnhance.setVisibility(View.GONE);
        } else {
            mSwitchZoneEnhance.setOnCheckedChangeListener(null);
            mSwitchZoneEnhance.setChecked(zoneEnhanceState == ZoneEnhanceMode.ON);
            // Zone enhance can only be toggled while the front PIR switch is on, so this relies on
            // refreshAlertSwitches having set that switch.
            mSwitchZoneEnhance.setEnabled(mSwitchFrontPirSensor.isChecked());
            mSwitchZoneEnhance.setOnCheckedChangeListener(new ZoneEnhanceToggleListener(this));
            mLayoutSettingZoneEnhance.setVisibility(View.VISIBLE);
        }
        mLayoutSettingAR4MotionSensor.setVisibility(View.GONE);
        DeviceModel device = DeviceModels.of(DeviceManager.getInstance().getCamera(cameraId));
        // On AR4 devices the zone enhance value is shown through the AR4 front motion switch
        // instead of mSwitchZoneEnhance, and onSetAlertZoneEnhanceReply reads that same switch
        // back. The standard zone enhance row is hidden here even when the state is known.
        if(device instanceof Ar4Model) {
            mLayoutSettingAR4MotionSensor.setVisibility(View.VISIBLE);
            mLayoutSettingZoneEnhance.setVisibility(View.GONE);
                mSwitchFrontPirSensorAR4.setOnCheckedChangeListener(null);
                mSwitchFrontPirSensorAR4.setChecked(zoneEnhanceState == ZoneEnhanceMode.ON);
                mSwitchFrontPirSensorAR4.setOnCheckedChangeListener(new Ar4FrontPirToggleListener(this));

        }
    }

    @Subscribe
    public void onGetMotionTrackReply(MotionTrackUpdate msg) {
        refreshMotionTrack();
    }

    @Subscribe
    public void onGetVideoClipSettingReply(VideoClipSetting msg) {
        // Only cached here. The flags take effect the next time an AlertSettingsReply arrives, so
        // a clip reply received after the alert reply leaves alertType unchanged.
        isVideoClipEnabled = msg.videoClipEnabled;
        isClipAudioEnabled = msg.clipAudioEnabled;
    }

    @Subscribe
    public void onGetAlertReply(AlertSettingsReply msg) {
        frontPirState = msg.frontPir;
        backPirState = msg.backPir;
        audioSensitivity = msg.audioSensitivity;
        audioSensorState = msg.audioSensor;
        alertType = msg.alertMode;

        // textshot becomes video when video clips with audio are enabled
        if (alertType == AlertMode.TEXTSHOT) {
            // Both flags must be true. For example, TEXTSHOT with clips enabled but clip audio
            // disabled stays TEXTSHOT.
            if (isVideoClipEnabled && isClipAudioEnabled) {
                alertType = AlertMode.VIDEO;
            }
        }
        refreshAlertSwitches();
    }

    @Subscribe
    public void onGetAlertZoneSettingReply(AlertZoneSettingReply msg) {
        zoneEnhanceState = msg.zoneEnhance;
        refreshZoneEnhance();
    }

    @Subscribe
    public void onSetMotionTrackReply(MotionTrackSetReply msg) {
        // On success, the switch position is committed to the stored meta that refreshMotionTrack
        // reads. On failure, refreshMotionTrack resets the switch from that meta, which undoes the
        // user's toggle.
        if (msg.result == ResultCode.SUCCESS) {
            // update the stored motion track setting
            MotionTrackToggle motionTrackToggle = new MotionTrackToggle(getSettingController().getSettingHolder().get().getMeta());
            if (mSwitchMotionTrack.isChecked()) {
                motionTrackToggle.enable();
            } else {
                motionTrackToggle.disable();
            }
        } else {
            refreshMotionTrack();
        }
    }

    @Subscribe
    public void onSetAlertModeReply(AlertModeReply msg) {

        AppLog.debug("Result: "+msg.result);
        if (msg.result == ResultCode.SUCCESS) {
            // On success, the switch positions become the new cached state. On failure nothing is
            // cached, so the refreshAlertSwitches call below moves every switch back to the last
            // confirmed values.
            frontPirState = (mSwitchFrontPirSensor.isChecked()) ? AlertType.ON : AlertType.OFF;
            backPirState = (mSwitchBackPirSensor.isChecked()) ? AlertTrigger.ON : AlertTrigger.OFF;
            audioSensorState = (mSwitchAudioSensor.isChecked()) ? AudioSensorMode.ON : AudioSensorMode.OFF;
            // If no button is checked, the id matches no case and the previous audioSensitivity is
            // kept.
            switch (mAudioSensitivityGroup.getCheckedRadioButtonId()) {
                case R.id.button_low:
                    audioSensitivity = AlertLevel.LOW;
                    break;
                case R.id.button_max:
                    audioSensitivity = AlertLevel.MAX;
                    break;
                case R.id.button_medium:
                    audioSensitivity = AlertLevel.MEDIUM;
                    break;
                default:
            }
        }
        refreshAlertSwitches();
    }


    @Subscribe
    public void onSetAlertZoneEnhanceReply(ZoneEnhanceReply msg) {
        if (msg.result == ResultCode.SUCCESS) {
            DeviceModel device = DeviceModels.of(DeviceManager.getInstance().getCamera(cameraId));
            // Reads back the same switch that refreshZoneEnhance uses to show zone enhance for
            // this device type.
            if(device instanceof Ar4Model)
                zoneEnhanceState = mSwitchFrontPirSensorAR4.isChecked() ? ZoneEnhanceMode.ON : ZoneEnhanceMode.OFF;
            else
                zoneEnhanceState = mSwitchZoneEnhance.isChecked() ? ZoneEnhanceMode.ON : ZoneEnhanceMode.OFF;
        }
        refreshZoneEnhance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which needs cameraId for its device lookups.
        cameraId = DeviceManager.getInstance().getCurrentCamera().getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.component_setting_sensor_alert, container, false);
        ButterKnife.inject(this, rootView);

        DeviceModel device = DeviceModels.of(DeviceManager.getInstance().getCamera(cameraId));

        // Each call ties a layout row to a device feature. The audio alert row is passed twice,
        // once for ALERT and once for AUDIO_SENSOR.
        DeviceModels.applyFeature(DeviceFeature.MOTION_TRACK, R.id.layoutSettingMotionTrack, getActivity(), rootView, device);
        DeviceModels.applyFeature(DeviceFeature.BACK_MOTION_SENSOR, R.id.layoutSettingBackMotionSensor, getActivity(), rootView, device);
        DeviceModels.applyFeature(DeviceFeature.ALERT, R.id.layoutSettingMotionSensor, getActivity(), rootView, device);
        DeviceModels.applyFeature(DeviceFeature.ALERT, R.id.layoutSettingAudioAlert, getActivity(), rootView, device);
        DeviceModels.applyFeature(DeviceFeature.AUDIO_SENSOR, R.id.layoutSettingAudioAlert, getActivity(), rootView, device);

        if (device instanceof MotionAlertModel
                || device instanceof AlternateMotionAlertModel) {
            String pirTitle = requireContext().getResources().getString(R.string.motion_alerts);
            mFrontPirTxt.setText(pirTitle);
        }

        int features = DeviceManager.getInstance().getCamera(cameraId).getFeatureFlags();
        if (device instanceof MotionAlertModel) {
            // bit 12 of the feature flags hides motion tracking and the back motion sensor
            if (((features >> 12) & 0x01) == 0x01) {
                rootView.findViewById(R.id.layoutSettingMotionTrack).setVisibility(View.GONE);
                rootView.findViewById(R.id.layoutSettingBackMotionSensor).setVisibility(View.GONE);
            }
        }

        RadioGroup sensitivityGrp = (RadioGroup) rootView.findViewById(R.id.motionTracking_sensitivityBlock);

        // These are click listeners, so only user taps reach them and updateSensitivityBlock can
        // check a button without triggering them.
        sensitivityGrp.findViewById(R.id.motionTracking_standard)
                .setOnClickListener(new StandardSensitivityClickListener(this));

        sensitivityGrp.findViewById(R.id.motionTracking_moreSensitivity)
                .setOnClickListener(new MoreSensitivityClickListener(this));

        sensitivityGrp.setOnClickListener(new SensitivityGroupClickListener(this));

        return rootView;
    }
}
