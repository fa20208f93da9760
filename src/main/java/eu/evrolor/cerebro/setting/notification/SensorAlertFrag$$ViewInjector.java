/*
 * Binds the fourteen annotated view fields of SensorAlertFrag to views in its inflated layout, and
 * nulls them again on reset. SensorAlertFrag reaches inject through ButterKnife.inject with its
 * root view in onCreateView, so the fields are only usable from that call until reset runs.
 */
package eu.evrolor.cerebro.setting.notification;

import butterknife.ButterKnife;

import eu.evrolor.cerebro.soteria_ai.R;

/**
 * Finder, Injector for butterKnife
 */
public class SensorAlertFrag$$ViewInjector<T extends SensorAlertFrag> implements ButterKnife.Injector<T> {
    /**
     * Source is the root view passed from onCreateView. Each field is looked up by id and cast to
     * the field's declared type. findRequiredView fails with the quoted field description if the
     * layout lacks that id, so a layout that drops one of these ids breaks injection for the whole
     * fragment instead of leaving one field null.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is independent, so the order carries no meaning. Every id must still exist
        // in the inflated layout, including the AR4 row and switch that only some devices show,
        // because views hidden with GONE are still in the hierarchy and are still looked up.
        target.mSwitchMotionTrack = finder.castView(finder.findRequiredView(source, R.id.switch_motion_track, "field 'mSwitchMotionTrack'"), R.id.switch_motion_track, "field 'mSwitchMotionTrack'");
        target.mSwitchFrontPirSensor = finder.castView(finder.findRequiredView(source, R.id.switch_front_pir, "field 'mSwitchFrontPirSensor'"), R.id.switch_front_pir, "field 'mSwitchFrontPirSensor'");
        target.mSwitchBackPirSensor = finder.castView(finder.findRequiredView(source, R.id.switch_back_pir, "field 'mSwitchBackPirSensor'"), R.id.switch_back_pir, "field 'mSwitchBackPirSensor'");
        target.mSwitchAudioSensor = finder.castView(finder.findRequiredView(source, R.id.switch_audio_sensor, "field 'mSwitchAudioSensor'"), R.id.switch_audio_sensor, "field 'mSwitchAudioSensor'");
        target.mLayoutSettingZoneEnhance = finder.castView(finder.findRequiredView(source, R.id.layoutSettingZoneEnhance, "field 'mLayoutSettingZoneEnhance'"), R.id.layoutSettingZoneEnhance, "field 'mLayoutSettingZoneEnhance'");
        target.mLayoutSettingFrontMotionSensor = finder.castView(finder.findRequiredView(source, R.id.layoutSettingFrontMotionSensor, "field 'mLayoutSettingFrontMotionSensor'"), R.id.layoutSettingFrontMotionSensor, "field 'mLayoutSettingFrontMotionSensor'");
        target.mLayoutSettingAR4MotionSensor = finder.castView(finder.findRequiredView(source, R.id.layoutSettingAR4MotionSensor, "field 'mLayoutSettingAR4MotionSensor'"), R.id.layoutSettingAR4MotionSensor, "field 'mLayoutSettingAR4MotionSensor'");
        target.mSwitchFrontPirSensorAR4 = finder.castView(finder.findRequiredView(source, R.id.switch_front_pir_ar4, "field 'mSwitchFrontPirSensorAR4'"), R.id.switch_front_pir_ar4, "field 'mSwitchFrontPirSensorAR4'");
        target.mAudioSensitivityGroup = finder.castView(finder.findRequiredView(source, R.id.audio_sensor_sensitivity_group, "field 'mAudioSensitivityGroup'"), R.id.audio_sensor_sensitivity_group, "field 'mAudioSensitivityGroup'");
        target.mBtnAudioSensitivityMax = finder.castView(finder.findRequiredView(source, R.id.button_max, "field 'mBtnAudioSensitivityMax'"), R.id.button_max, "field 'mBtnAudioSensitivityMax'");
        target.mBtnAudioSensitivityMedium = finder.castView(finder.findRequiredView(source, R.id.button_medium, "field 'mBtnAudioSensitivityMedium'"), R.id.button_medium, "field 'mBtnAudioSensitivityMedium'");
        target.mBtnAudioSensitivityLow = finder.castView(finder.findRequiredView(source, R.id.button_low, "field 'mBtnAudioSensitivityLow'"), R.id.button_low, "field 'mBtnAudioSensitivityLow'");
        target.mFrontPirTxt = finder.castView(finder.findRequiredView(source, R.id.alert_front_pir, "field 'mFrontPirTxt'"), R.id.alert_front_pir, "field 'mFrontPirTxt'");
        target.mSwitchZoneEnhance = finder.castView(finder.findRequiredView(source, R.id.switch_alert_zone_enhance, "field 'mSwitchZoneEnhance'"), R.id.switch_alert_zone_enhance, "field 'mSwitchZoneEnhance'");
    }

    /**
     * Every field that inject assigns is nulled here, so a field added to inject needs a matching
     * line below. SensorAlertFrag reaches this through ButterKnife.reset in onDestroyView().
     */
    @Override
    public void reset(T target) {
        // Nulling drops the references into the destroyed view hierarchy, so code that reads these
        // fields between onDestroyView and the next onCreateView sees null.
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
