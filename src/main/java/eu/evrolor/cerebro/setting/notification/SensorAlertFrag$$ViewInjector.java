package eu.evrolor.cerebro.setting.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import eu.evrolor.cerebro.soteria_ai.R;

/**
 * Finder, Injector for butterKnife
 */
public class SensorAlertFrag$$ViewInjector<T extends SensorAlertFrag> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mSwitchMotionTrack = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_motion_track, "field 'mSwitchMotionTrack'"), R.id.switch_motion_track, "field 'mSwitchMotionTrack'");
        target.mSwitchFrontPirSensor = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_front_pir, "field 'mSwitchFrontPirSensor'"), R.id.switch_front_pir, "field 'mSwitchFrontPirSensor'");
        target.mSwitchBackPirSensor = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_back_pir, "field 'mSwitchBackPirSensor'"), R.id.switch_back_pir, "field 'mSwitchBackPirSensor'");
        target.mSwitchAudioSensor = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_audio_sensor, "field 'mSwitchAudioSensor'"), R.id.switch_audio_sensor, "field 'mSwitchAudioSensor'");
        target.mLayoutSettingZoneEnhance = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutSettingZoneEnhance, "field 'mLayoutSettingZoneEnhance'"), R.id.layoutSettingZoneEnhance, "field 'mLayoutSettingZoneEnhance'");
        target.mLayoutSettingFrontMotionSensor = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutSettingFrontMotionSensor, "field 'mLayoutSettingFrontMotionSensor'"), R.id.layoutSettingFrontMotionSensor, "field 'mLayoutSettingFrontMotionSensor'");
        target.mLayoutSettingAR4MotionSensor = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layoutSettingAR4MotionSensor, "field 'mLayoutSettingAR4MotionSensor'"), R.id.layoutSettingAR4MotionSensor, "field 'mLayoutSettingAR4MotionSensor'");
        target.mSwitchFrontPirSensorAR4 = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_front_pir_ar4, "field 'mSwitchFrontPirSensorAR4'"), R.id.switch_front_pir_ar4, "field 'mSwitchFrontPirSensorAR4'");
        target.mAudioSensitivityGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.audio_sensor_sensitivity_group, "field 'mAudioSensitivityGroup'"), R.id.audio_sensor_sensitivity_group, "field 'mAudioSensitivityGroup'");
        target.mBtnAudioSensitivityMax = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.button_max, "field 'mBtnAudioSensitivityMax'"), R.id.button_max, "field 'mBtnAudioSensitivityMax'");
        target.mBtnAudioSensitivityMedium = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.button_medium, "field 'mBtnAudioSensitivityMedium'"), R.id.button_medium, "field 'mBtnAudioSensitivityMedium'");
        target.mBtnAudioSensitivityLow = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.button_low, "field 'mBtnAudioSensitivityLow'"), R.id.button_low, "field 'mBtnAudioSensitivityLow'");
        target.mFrontPirTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.alert_front_pir, "field 'mFrontPirTxt'"), R.id.alert_front_pir, "field 'mFrontPirTxt'");
        target.mSwitchZoneEnhance = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_alert_zone_enhance, "field 'mSwitchZoneEnhance'"), R.id.switch_alert_zone_enhance, "field 'mSwitchZoneEnhance'");
    }

    /**
     * Every field that inject assigns is nulled here, so a field added to inject needs a matching
     * line below. SensorAlertFrag reaches this through ButterKnife.reset in onDestroyView().
     */
    @Override
    public void reset(T target) {
        target.mSwitchMotionTrack = null;
        target.mSwitchFrontPirSensor = null;
        target.mSwitchBackPirSensor = null;
        target.mSwitchAudioSensor = null;
        target.mLayoutSettingZoneEnhance = null;
        target.mLayoutSettingFrontMotionSensor = null;
        target.mLayoutSettingAR4MotionSensor = null;
        target.mSwitchFrontPirSensorAR4 = null;
        target.mAudioSensitivityGroup = null;
        target.mBtnAudioSensitivityMax = null;
        target.mBtnAudioSensitivityMedium = null;
        target.mBtnAudioSensitivityLow = null;
        target.mFrontPirTxt = null;
        target.mSwitchZoneEnhance = null;

    }
}
