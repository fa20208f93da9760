/*
 * Binds the alert zone fragment's seven view fields to views found in the given source and wires
 * the reset button's click to the fragment, while reset nulls the same seven fields again.
 */
package eu.evrolor.cerebro.setting.camera;

import android.view.View;

import eu.evrolor.cerebro.soteria_ai.R;

public class AlertZoneFrag$$ViewInjector<T extends AlertZoneFrag> implements butterknife.ButterKnife.Injector<T> {
  @Override
  public void inject(butterknife.ButterKnife.Finder finder, T target, Object source) {
    // Each required lookup throws when its id is absent from the source, so a layout lacking any
    // of these ids fails at inject time instead of leaving a null field.
    target.mLayoutSettingZone=finder.castView(finder.findRequiredView(source,R.id.layoutSettingZone,"field 'mLayoutSettingZone'"),R.id.layoutSettingZone,"field 'mLayoutSettingZone'");target.mAlertZoneModeGroup=finder.castView(finder.findRequiredView(source,R.id.alert_zone_mode_group,"field 'mAlertZoneModeGroup'"),R.id.alert_zone_mode_group,"field 'mAlertZoneModeGroup'");target.mBtnZoneActivity=finder.castView(finder.findRequiredView(source,R.id.button_zone_activity,"field 'mBtnZoneActivity'"),R.id.button_zone_activity,"field 'mBtnZoneActivity'");target.mBtnZoneBlockout=finder.castView(finder.findRequiredView(source,R.id.button_zone_blockout,"field 'mBtnZoneBlockout'"),R.id.button_zone_blockout,"field 'mBtnZoneBlockout'");target.mZoneStatusTxt=finder.castView(finder.findRequiredView(source,R.id.zone_setting_status,"field 'mZoneStatusTxt'"),R.id.zone_setting_status,"field 'mZoneStatusTxt'");View view;
    // The reset button's view is looked up once and used for both the field and the click binding;
    // the debouncing listener drops a click that comes too soon after the previous one, then calls
    // onClickZoneResetBtn.
    view=finder.findRequiredView(source,R.id.zone_reset_btn,"field 'mZoneResetBtn' and method 'onClickZoneResetBtn'");target.mZoneResetBtn=finder.castView(view,R.id.zone_reset_btn,"field 'mZoneResetBtn'"); view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {@Override public void doClick(android.view.View v) {target.onClickZoneResetBtn();}});target.mSwitchZoneOsd=finder.castView(finder.findRequiredView(source,R.id.switch_alert_zone_osd,"field 'mSwitchZoneOsd'"),R.id.switch_alert_zone_osd,"field 'mSwitchZoneOsd'");}@Override public void reset(T target) {target.mLayoutSettingZone=null;target.mAlertZoneModeGroup=null;target.mBtnZoneActivity=null;target.mBtnZoneBlockout=null;target.mZoneStatusTxt=null;target.mZoneResetBtn=null;target.mSwitchZoneOsd=null;
  }
}
