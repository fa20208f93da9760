/*
 * Shows and edits a camera's speaker volume, microphone and two-way audio settings, kept in enum
 * fields that start as UNKNOWN and are filled from replies on the event bus. refreshAudioViews
 * copies those fields into the views. User actions post requests without changing the fields, and
 * a successful set reply rebuilds the fields from the views. The fragment also tracks the audio
 * sensor mode from alert replies so it can switch the sensor off when the microphone is turned
 * off. When the view is created, the feature blocks are applied according to the device model.
 */
package eu.evrolor.cerebro.setting.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolor.icam.util.AppLog;
import com.evrolor.icam.util.DeviceManager;
import com.evrolor.icam.util.RadioGroupUtil;

import eu.evrolor.cerebro.setting.AlertMode;
import eu.evrolor.cerebro.setting.AlertLevel;
import eu.evrolor.cerebro.setting.AlertTarget;
import eu.evrolor.cerebro.setting.AlertTrigger;
import eu.evrolor.cerebro.setting.AlertType;
import eu.evrolor.cerebro.setting.AudioSensorMode;
import eu.evrolor.cerebro.setting.BaseSettingFragment;
import eu.evrolor.cerebro.setting.MicState;
import eu.evrolor.cerebro.setting.SettingActivity;
import eu.evrolor.cerebro.setting.SpeakerVolume;
import eu.evrolor.cerebro.setting.TwoWayState;
import eu.evrolor.cerebro.setting.alert.AlertSettingRequest;
import eu.evrolor.cerebro.setting.alert.AlertSettingsReply;
import eu.evrolor.cerebro.setting.audio.AudioSetReply;
import eu.evrolor.cerebro.setting.audio.SpeakerVolumeRequest;
import eu.evrolor.cerebro.setting.audio.VolumeSettingReply;
import eu.evrolor.cerebro.setting.audio.VolumeSettingRequest;
import eu.evrolor.cerebro.soteria_ai.R;

import events.bus.provider.BusProvider;

import org.greenrobot.eventbus.Subscribe;
import lib.device.capability.block.Feature;
import lib.device.capability.block.FeatureConfig;
import lib.device.capability.block.FeatureHelper;

public class AudioStettingFrag extends BaseSettingFragment {

    @InjectView(R.id.speaker_volume_title_txt)
    TextView mSpeakerVolumeTxt;

    @InjectView(R.id.microphone_txt)
    TextView mMicPhoneTxT;

    @InjectView(R.id.two_way_audio_title_txt)
    TextView m2WayAudioTxt;

    @InjectView(R.id.speaker_volume_group)
    RadioGroup mSpeakerVolumeGroup;

    @InjectView(R.id.speaker_volume_mute)
    RadioButton mVolumeMute;

    @InjectView(R.id.speaker_volume_low)
    RadioButton mVolumeLow;

    @InjectView(R.id.speaker_volume_medium)
    RadioButton mVolumeMedium;

    @InjectView(R.id.speaker_volume_high)
    RadioButton mVolumeHigh;

    @InjectView(R.id.switch_microphone)
    Switch mSwitchMicPhone;

    @InjectView(R.id.switch_two_way_audio)
    Switch mSwitch2WayAudio;

    /**
     * Stored state the views are redrawn from; each field starts as UNKNOWN until a volume or
     * alert reply arrives.
     */
    private SpeakerVolume speakerVolume = SpeakerVolume.UNKNOWN;
    private MicState micState = MicState.UNKNOWN;
    private TwoWayState twoWayState = TwoWayState.UNKNOWN;
    private AudioSensorMode audioSensorState = AudioSensorMode.UNKNOWN;

    /**
     * Host activity captured in onCreate and used when applying the speaker and two-way features.
     */
    private FragmentActivity fragmentHost;

    private void refreshAudioViews() {
        // The volume group's enabled state is reapplied from isEditable on every redraw.
        RadioGroupUtil.setEnabled(mSpeakerVolumeGroup, isEditable());

        // Volume buttons send requests only from clicks, so checking one here posts nothing;
        // UNKNOWN leaves no button checked.
        switch (speakerVolume) {
            case UNKNOWN:
                RadioGroupUtil.clearCheck(mSpeakerVolumeGroup);
                break;
            case HIGH:
                mVolumeHigh.setChecked(true);
                break;
            case MEDIUM:
                mVolumeMedium.setChecked(true);
                break;
            case LOW:
                mVolumeLow.setChecked(true);
                break;
            case MUTE:
                mVolumeMute.setChecked(true);
                break;
            default:
                break;
        }

        // The listener is removed while the switch mirrors micState, so the programmatic change
        // posts no request.
        mSwitchMicPhone.setOnCheckedChangeListener(null);
        mSwitchMicPhone.setChecked(micState == MicState.ON);
        mSwitchMicPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The request carries the new mic value with the current volume and two-way state; the
                // stored state takes it only from a success reply.
                BusProvider.getInstance().post(new VolumeSettingRequest(isChecked ? MicState.ON : MicState.OFF, speakerVolume, twoWayState));
            }
        });

        mSwitch2WayAudio.setOnCheckedChangeListener(null);
        // Same pattern: with twoWayState ON the switch shows checked, and no request is sent until
        // the user toggles it.
        mSwitch2WayAudio.setChecked(twoWayState == TwoWayState.ON);
        mSwitch2WayAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Carries the stored mic and volume values along with the new two-way value.
                BusProvider.getInstance().post(new VolumeSettingRequest(micState, speakerVolume, isChecked ? TwoWayState.ON : TwoWayState.OFF));
            }
        });
    }

    // ----------- View methods -------
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        refreshAudioViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.component_setting_audio_setting, container, false);
        ButterKnife.inject(this, v);

        // Each applyFeature call passes one feature and the id of its block inside v, together
        // with the config looked up for the current device model.
        FeatureConfig config = FeatureHelper.getConfig(DeviceManager.getInstance().getDeviceModel());
        FeatureHelper.applyFeature(Feature.AUDIO_SENSOR, R.id.settingAudio_blockRoot, getActivity(), v, config);
        FeatureHelper.applyFeature(Feature.SPEAKER, R.id.layout_speaker, fragmentHost, v, config);
        FeatureHelper.applyFeature(Feature.TWOWAY_AUDIO, R.id.layout_two_way_audio, fragmentHost, v, config);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before onCreateView runs, which reads it when applying features.
        fragmentHost = getActivity();
    }

    @Override
    public void disableControls() {
        RadioGroupUtil.setEnabled(mSpeakerVolumeGroup, false);
        mSwitchMicPhone.setEnabled(false);
        mSwitch2WayAudio.setEnabled(false);
        // Besides disabling the controls, dims the two-way switch's grandparent view to 40%
        // opacity.
        View parent = (View) mSwitch2WayAudio.getParent().getParent();
        parent.setAlpha(0.4f);
    }

    @OnClick({R.id.speaker_volume_mute, R.id.speaker_volume_low, R.id.speaker_volume_medium, R.id.speaker_volume_high})
    public void onClickSpeakerVolumeGroup(RadioButton button) {
        SpeakerVolume volume;
        switch (button.getId()) {
            case R.id.speaker_volume_mute:
                volume = SpeakerVolume.MUTE;
                break;
            case R.id.speaker_volume_low:
                volume = SpeakerVolume.LOW;
                break;
            case R.id.speaker_volume_medium:
                volume = SpeakerVolume.MEDIUM;
                break;
            case R.id.speaker_volume_high:
                volume = SpeakerVolume.HIGH;
                break;
            // Only the four bound ids reach this handler, so the throw covers any other caller.
            default:
                throw new IllegalArgumentException("unknown speaker volume");
        }
        BusProvider.getInstance().post(new SpeakerVolumeRequest(volume));                    // volume setting
    }

    @Subscribe
    public void onGetAlertReply(AlertSettingsReply r) {
        AppLog.debug("r.audioSensor: " + r.audioSensor);
        // Kept only to decide, on a successful set reply, whether the audio sensor must be
        // switched off.
        audioSensorState = r.audioSensor;
    }

    @Subscribe
    public void onGetVolumeSettingReply(VolumeSettingReply r) {
        AppLog.debug("r.mic: " + r.mic);
        AppLog.debug("r.volume: " + r.volume);
        AppLog.debug("r.twoWayAudio: " + r.twoWayAudio);

        // All three values are replaced before the redraw, so a reply overrides any unconfirmed
        // change the user made in the views.
        speakerVolume = r.volume;
        micState = r.mic;
        twoWayState = r.twoWayAudio;

        refreshAudioViews();
    }

    @Subscribe
    public void onSetAudioReply(AudioSetReply r) {
        AppLog.debug("Result: " + r.result);
        // On success, the stored state is rebuilt from what the views show. With no volume button
        // checked (unknown or hidden volume) the stored volume stays.
        if (r.result == SettingActivity.ResultCode.SUCCESS) {
            switch (mSpeakerVolumeGroup.getCheckedRadioButtonId()) {
                case R.id.speaker_volume_high:
                    speakerVolume = SpeakerVolume.HIGH;
                    break;
                case R.id.speaker_volume_medium:
                    speakerVolume = SpeakerVolume.MEDIUM;
                    break;
                case R.id.speaker_volume_low:
                    speakerVolume = SpeakerVolume.LOW;
                    break;
                case R.id.speaker_volume_mute:
                    speakerVolume = SpeakerVolume.MUTE;
                    break;
                default:
                    break;
            }

            // Switch states are read as they are, so a toggle the device accepted becomes stored
            // state here.
            micState = mSwitchMicPhone.isChecked() ? MicState.ON : MicState.OFF;
            twoWayState = mSwitch2WayAudio.isChecked() ? TwoWayState.ON : TwoWayState.OFF;

            // Example: the mic switch is off and the last alert reply reported the audio sensor
            // ON, so an alert request is posted with the sensor OFF and every other field UNKNOWN.
            if (micState == MicState.OFF && audioSensorState == AudioSensorMode.ON) {
                AppLog.debug("Turn off the audio sensor if the microphone is disabled");
                BusProvider.getInstance().post(new AlertSettingRequest(AlertType.UNKNOWN, AlertTrigger.UNKNOWN, AudioSensorMode.OFF,
                        AlertLevel.UNKNOWN, AlertTarget.UNKNOWN, AlertMode.UNKNOWN));
            }
        }

        // On a failed reply the stored state is unchanged, so this redraw returns the views to it;
        // for example, a mic switch flipped on goes back to off if micState was OFF.
        refreshAudioViews();
    }
}
