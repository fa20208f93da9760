/*
 * Binds the fragment's views from its inflated layout to its fields and hooks up its click
 * handlers. inject looks each view up by resource ID through the ButterKnife Finder, casts it to
 * the field's type and stores it on the target. For clickable views it also attaches a listener
 * object built from this injector and the target. reset nulls every field that inject assigned, so
 * the fragment drops its view references when its view is destroyed. The description strings name
 * the field or handler and appear in the error when a required view is missing or has the wrong
 * type.
 */
package eu.evrolor.cerebro.setting.camera;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrolor.icam.uiwidget.rangebar.RangeBar;

import eu.evrolor.cerebro.soteria_ai.R;

/**
 * It writes the fragment's package-private fields directly, which works because it sits in the
 * same package as VoiceGreetingFrag.
 */
public class VoiceGreetingFrag$$ViewInjector<T extends VoiceGreetingFrag> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: a view missing from source makes findRequiredView throw, so the
   * layout must contain every ID used here. source is the inflated root view that onCreateView
   * hands to ButterKnife.inject.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the views that need both a field and a click listener, or only a listener, so one
    // lookup serves both.
    View view;
    target.mlayoutSettingSpeechAlarmClock = finder.castView(finder.findRequiredView(source, R.id.layoutSettingAlarmClock, "field 'mlayoutSettingSpeechAlarmClock'"), R.id.layoutSettingAlarmClock, "field 'mlayoutSettingSpeechAlarmClock'");
    target.mlayoutSettingSpeechAlarmClockAddList = finder.castView(finder.findRequiredView(source, R.id.layoutSettingAlarmClockAddList, "field 'mlayoutSettingSpeechAlarmClockAddList'"), R.id.layoutSettingAlarmClockAddList, "field 'mlayoutSettingSpeechAlarmClockAddList'");
    target.mlayoutSettingSpeechLanguage = finder.castView(finder.findRequiredView(source, R.id.layoutSettingSpeechLanguage, "field 'mlayoutSettingSpeechLanguage'"), R.id.layoutSettingSpeechLanguage, "field 'mlayoutSettingSpeechLanguage'");
    target.mlayoutSettingTimeAssistant = finder.castView(finder.findRequiredView(source, R.id.layoutSettingTimeAssistant, "field 'mlayoutSettingTimeAssistant'"), R.id.layoutSettingTimeAssistant, "field 'mlayoutSettingTimeAssistant'");
    target.mlayoutSettingSpeechTimeAssistant = finder.castView(finder.findRequiredView(source, R.id.layoutSettingTimeAssistantRangeBar, "field 'mlayoutSettingSpeechTimeAssistant'"), R.id.layoutSettingTimeAssistantRangeBar, "field 'mlayoutSettingSpeechTimeAssistant'");
    target.mLayoutSettingGService = finder.castView(finder.findRequiredView(source, R.id.layout_gService, "field 'mLayoutSettingGService'"), R.id.layout_gService, "field 'mLayoutSettingGService'");
    target.mLayoutGServiceContent = finder.castView(finder.findRequiredView(source, R.id.layout_gservice_content, "field 'mLayoutGServiceContent'"), R.id.layout_gservice_content, "field 'mLayoutGServiceContent'");
    target.mLayoutDelBtn = finder.castView(finder.findRequiredView(source, R.id.layout_del_btn, "field 'mLayoutDelBtn'"), R.id.layout_del_btn, "field 'mLayoutDelBtn'");
    target.mOuterLayoutSettingSpeech = finder.castView(finder.findRequiredView(source, R.id.outerLayoutSettingSpeech, "field 'mOuterLayoutSettingSpeech'"), R.id.outerLayoutSettingSpeech, "field 'mOuterLayoutSettingSpeech'");
    target.mGServiceAccountTxt = finder.castView(finder.findRequiredView(source, R.id.gServiceAccount, "field 'mGServiceAccountTxt'"), R.id.gServiceAccount, "field 'mGServiceAccountTxt'");
    target.mGmailWarningTxt = finder.castView(finder.findRequiredView(source, R.id.gmail_warning, "field 'mGmailWarningTxt'"), R.id.gmail_warning, "field 'mGmailWarningTxt'");
    target.mTxtGServiceNotSupport = finder.castView(finder.findRequiredView(source, R.id.txt_gservice_not_support, "field 'mTxtGServiceNotSupport'"), R.id.txt_gservice_not_support, "field 'mTxtGServiceNotSupport'");
    // The view is fetched once and used for both the field and the listener, so mDelAccountBtn is
    // the same view the delete-account listener is set on.
    view = finder.findRequiredView(source, R.id.del_account_btn, "field 'mDelAccountBtn' and method 'onClickGServiceAccountClear'");
    target.mDelAccountBtn = finder.castView(view, R.id.del_account_btn, "field 'mDelAccountBtn'");
    view.setOnClickListener(
      new DelAccountClickListener(this, target));
    view = finder.findRequiredView(source, R.id.alarm_clock_add_txt, "field 'mAddAlarmClock' and method 'onClickAlarmClock'");
    target.mAddAlarmClock = finder.castView(view, R.id.alarm_clock_add_txt, "field 'mAddAlarmClock'");
    view.setOnClickListener(
      new AddAlarmClockClickListener(this, target));
    target.mTxtSpeechLanguage = finder.castView(finder.findRequiredView(source, R.id.txt_SpeechLanguage, "field 'mTxtSpeechLanguage'"), R.id.txt_SpeechLanguage, "field 'mTxtSpeechLanguage'");
    target.mTxtSpeechLanguageStatus = finder.castView(finder.findRequiredView(source, R.id.txt_SpeechLanguage_Status, "field 'mTxtSpeechLanguageStatus'"), R.id.txt_SpeechLanguage_Status, "field 'mTxtSpeechLanguageStatus'");
    target.mListViewAlarmClock = finder.castView(finder.findRequiredView(source, R.id.listview_alarm_clock, "field 'mListViewAlarmClock'"), R.id.listview_alarm_clock, "field 'mListViewAlarmClock'");
    target.mRangeBar = finder.castView(finder.findRequiredView(source, R.id.rangebar_time_assistant, "field 'mRangeBar'"), R.id.rangebar_time_assistant, "field 'mRangeBar'");
    target.mSwitchAlarmClock = finder.castView(finder.findRequiredView(source, R.id.switch_alarm_clock, "field 'mSwitchAlarmClock'"), R.id.switch_alarm_clock, "field 'mSwitchAlarmClock'");
    target.mSwitchTimeAssistant = finder.castView(finder.findRequiredView(source, R.id.switch_time_assistant, "field 'mSwitchTimeAssistant'"), R.id.switch_time_assistant, "field 'mSwitchTimeAssistant'");
    target.mSwitchGServiceStatus = finder.castView(finder.findRequiredView(source, R.id.switch_gservice_status, "field 'mSwitchGServiceStatus'"), R.id.switch_gservice_status, "field 'mSwitchGServiceStatus'");
    // Views bound only to a handler get no field; the listener set on them is the only reference
    // kept.
    view = finder.findRequiredView(source, R.id.ingbtn_choose_account, "method 'onClickGServiceAccountChoose'");
    view.setOnClickListener(
      new ChooseAccountClickListener(this, target));
    view = finder.findRequiredView(source, R.id.imgBtn_time_assistant, "method 'onClickTimeAssistant'");
    view.setOnClickListener(
      new TimeAssistantInfoClickListener(this, target));
    // This description names the same handler as the add-alarm text view above; the fragment's
    // onClickAlarmClock tells the two apart by view ID.
    view = finder.findRequiredView(source, R.id.imgBtn_alarm_clock, "method 'onClickAlarmClock'");
    view.setOnClickListener(
      new AlarmClockInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_lan_status_refresh, "method 'onClickLanStatusRefresh'");
    view.setOnClickListener(
      new LanStatusRefreshClickListener(this, target));
  }

  /**
   * Nulls exactly the 21 fields that inject sets and leaves the click listeners on the views. The
   * fragment's update methods dereference these fields, so they fail after reset until inject runs
   * again.
   */
  @Override public void reset(T target) {
    target.mlayoutSettingSpeechAlarmClock = null;
    target.mlayoutSettingSpeechAlarmClockAddList = null;
    target.mlayoutSettingSpeechLanguage = null;
    target.mlayoutSettingTimeAssistant = null;
    target.mlayoutSettingSpeechTimeAssistant = null;
    target.mLayoutSettingGService = null;
    target.mLayoutGServiceContent = null;
    target.mLayoutDelBtn = null;
    target.mOuterLayoutSettingSpeech = null;
    target.mGServiceAccountTxt = null;
    target.mGmailWarningTxt = null;
    target.mTxtGServiceNotSupport = null;
    target.mDelAccountBtn = null;
    target.mAddAlarmClock = null;
    target.mTxtSpeechLanguage = null;
    target.mTxtSpeechLanguageStatus = null;
    target.mListViewAlarmClock = null;
    target.mRangeBar = null;
    target.mSwitchAlarmClock = null;
    target.mSwitchTimeAssistant = null;
    target.mSwitchGServiceStatus = null;
  }
}
