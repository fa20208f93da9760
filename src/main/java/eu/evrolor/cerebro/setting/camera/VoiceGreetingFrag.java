/*
 * Shows and edits a camera's speaker settings: a GService account switch, the speech language, a
 * time assistant hour range and a list of alarm clocks with uploadable sounds. While resumed, the
 * fragment is registered on the event bus. Each reply event copies the device's state into fields
 * and calls the matching update method, which redraws its section from those fields. Changes made
 * on the page keep the intended value in a pending field, which the Set reply handler adopts on
 * success or discards by redrawing the stored state. Alarm sounds are uploaded through
 * GDUploadFileService, and its outcome comes back to ReceiveGDUResult as a dialog.
 */
package eu.evrolor.cerebro.setting.camera;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Html;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolor.icam.uiwidget.CustomAlertDialog;
import com.evrolor.icam.uiwidget.dialog.SimpleDialog;
import com.evrolor.icam.uiwidget.rangebar.RangeBar;
import com.evrolor.icam.util.AppLog;
import com.evrolor.icam.util.DeviceManager;
import com.evrolor.icam.util.DialogUtil;
import com.evrolor.icam.util.FontUtil;
import com.evrolor.icam.util.GoogleServiceUtil;
import com.evrolor.icam.util.HttpUtil;

import common.app.api.capability.Capability;
import common.app.api.capability.CapabilityManager;
import common.app.api.capability.CapabilitySet;
import org.greenrobot.eventbus.Subscribe;
import events.bus.provider.BusProvider;
import shared.io.file.path.FileNameUtil;

import eu.evrolor.cerebro.service.gdu.GDUploadFileService;
import eu.evrolor.cerebro.setting.AlarmClockStatus;
import eu.evrolor.cerebro.setting.BaseSettingFragment;
import eu.evrolor.cerebro.setting.GServiceStatus;
import eu.evrolor.cerebro.setting.LoadingEvent;
import eu.evrolor.cerebro.setting.MusicDownloadReply;
import eu.evrolor.cerebro.setting.SdcardStatus;
import eu.evrolor.cerebro.setting.SettingActivity;
import eu.evrolor.cerebro.setting.SpeechLanguageStatus;
import eu.evrolor.cerebro.setting.TimeAssistantStatus;
import eu.evrolor.cerebro.setting.alert.AlarmAlert;
import eu.evrolor.cerebro.setting.alert.UploadTracker;
import eu.evrolor.cerebro.setting.google.GServiceAuthHelper;
import eu.evrolor.cerebro.setting.recording.GoogleDriveReply;
import eu.evrolor.cerebro.setting.recording.SdcardStatusReply;
import eu.evrolor.cerebro.setting.speech.AlarmClockSetting;
import eu.evrolor.cerebro.setting.speech.GServiceSettingReply;
import eu.evrolor.cerebro.setting.speech.MusicFileListReply;
import eu.evrolor.cerebro.setting.speech.RequestLanStatusEvent;
import eu.evrolor.cerebro.setting.speech.SaveSpeechAlarmClockRequest;
import eu.evrolor.cerebro.setting.speech.SetGServiceGmailReply;
import eu.evrolor.cerebro.setting.speech.SetSpeechAlarmClockReply;
import eu.evrolor.cerebro.setting.speech.SetSpeechLanguageReply;
import eu.evrolor.cerebro.setting.speech.SetSpeechTimeAssistantReply;
import eu.evrolor.cerebro.setting.speech.SpeechAlarmClockSettingReply;
import eu.evrolor.cerebro.setting.speech.SpeechLanguageSettingReply;
import eu.evrolor.cerebro.setting.speech.SpeechTimeAssistantSettingReply;
import eu.evrolor.cerebro.soteria_ai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoiceGreetingFrag extends BaseSettingFragment {
	
	/**
	 * Filled by the generated injector when onCreateView calls ButterKnife.inject, and set back to
	 * null by ButterKnife.reset in onDestroyView. Every update method dereferences these fields,
	 * so those methods only work while the view exists.
	 */
	@InjectView(R.id.layoutSettingAlarmClock) LinearLayout mlayoutSettingSpeechAlarmClock;
	@InjectView(R.id.layoutSettingAlarmClockAddList) LinearLayout mlayoutSettingSpeechAlarmClockAddList;
	@InjectView(R.id.layoutSettingSpeechLanguage) LinearLayout mlayoutSettingSpeechLanguage;
    @InjectView(R.id.layoutSettingTimeAssistant) LinearLayout mlayoutSettingTimeAssistant;
    @InjectView(R.id.layoutSettingTimeAssistantRangeBar) LinearLayout mlayoutSettingSpeechTimeAssistant;
    @InjectView(R.id.layout_gService) LinearLayout mLayoutSettingGService;
    @InjectView(R.id.layout_gservice_content) LinearLayout mLayoutGServiceContent;
    @InjectView(R.id.layout_del_btn) LinearLayout mLayoutDelBtn;
    @InjectView(R.id.outerLayoutSettingSpeech) LinearLayout mOuterLayoutSettingSpeech;
    @InjectView(R.id.gServiceAccount) TextView mGServiceAccountTxt;
    @InjectView(R.id.gmail_warning) TextView mGmailWarningTxt;
    @InjectView(R.id.txt_gservice_not_support) TextView mTxtGServiceNotSupport;
    @InjectView(R.id.del_account_btn) TextView mDelAccountBtn;
    @InjectView(R.id.alarm_clock_add_txt) TextView mAddAlarmClock;
    @InjectView(R.id.txt_SpeechLanguage) TextView mTxtSpeechLanguage;
    @InjectView(R.id.txt_SpeechLanguage_Status) TextView mTxtSpeechLanguageStatus;
    @InjectView(R.id.listview_alarm_clock) ListView mListViewAlarmClock;
    @InjectView(R.id.rangebar_time_assistant) RangeBar mRangeBar;
    @InjectView(R.id.switch_alarm_clock) Switch mSwitchAlarmClock;
    @InjectView(R.id.switch_time_assistant) Switch mSwitchTimeAssistant;
    @InjectView(R.id.switch_gservice_status) Switch mSwitchGServiceStatus;
    
    
    /**
     * Read once in onCreate from the current device; showMusicFileList uses it to ask whether the
     * device has an external SD card.
     */
    private String deviceId = "";
    /**
     * Cached in onCreate. It is the context for every dialog and for runOnUiThread, and it is
     * checked with isFinishing before UI work is posted.
     */
    FragmentActivity activity;
    
    /**
     * dismissProgressDialog does nothing while this is null.
     */
    ProgressDialog progressDialog;

    // Time Assistant
    TimeAssistantStatus timeAssistantStatus = TimeAssistantStatus.UNKNOWN;
    /**
     * UNKNOWN keeps the alarm section hidden until SpeechAlarmClockSettingReply supplies a status.
     */
    AlarmClockStatus alarmClockStatus = AlarmClockStatus.UNKNOWN;

    /**
     * Rebuilt on each showMusicFileList call. When it has entries after filtering, index 0 holds
     * the default audio label and the files follow it.
     */
    List<String> musicFileNames = new ArrayList<>();
    /**
     * -1 means no reply has arrived yet. updateTimeRangeBar clamps both values into 0..24 before
     * drawing, so -1 is drawn as 0.
     */
    int startHour = -1;
    int endHour = -1;

    // Alarm Clock.
    ArrayList<AlarmClockRow> alarmClockItems = null;
    /**
     * Filled in onCreate with the local-file option and then the record option; that order is the
     * item order of showUploadSourceDialog.
     */
    private ArrayList<String> uploadSourceOptions = new ArrayList<>();
    UploadTracker uploadTracker = null;
    AlarmAlert alarmAlert = null;
    /**
     * Set when showAlarmClockDialog or showMusicFileList opens its dialog, replacing any earlier
     * reference.
     */
    Dialog alarmClockDialog = null;
    Dialog musicListDialog = null;
    TextView alarmSoundText = null;
    TextView alarmHourText = null;
    TextView alarmMinuteText = null;
    private SimpleAdapter alarmClockAdapter = null;
    /**
     * The last alarm list confirmed by the device. Its items fill the list and are read when an
     * alarm is edited. A reply handler must have set it before the add button or the alarm dialog
     * is used.
     */
    AlarmClockSetting alarmClockSetting = null;
    /**
     * The list sent to the device and waiting for SetSpeechAlarmClockReply; it replaces
     * alarmClockSetting only on success.
     */
    AlarmClockSetting pendingAlarmClockSetting = null;
    /**
     * Reset to null whenever the alarm dialog opens, and set to the edited item's audio path when
     * an existing alarm is opened.
     */
    String selectedAudioPath = null;

    /**
     * Updated by SdcardStatusReply. When a music list reply carries no list, PLUGGED still opens
     * the picker and any other value shows the insert-card dialog.
     */
    private SdcardStatus sdcardStatus = SdcardStatus.UNKNOWN;
    
    // Gservice
    private boolean gServiceSupported = false;
    /**
     * The last state from the device. The pending status and account below hold the requested
     * values until SetGServiceGmailReply reports success.
     */
    private GServiceStatus gServiceStatus = GServiceStatus.OFF;
    GServiceStatus pendingGServiceStatus = GServiceStatus.OFF;
    String gServiceAccount = "";
    String pendingGServiceAccount = "";
    String gServiceAccountBackup = "";
    /**
     * Created lazily by onClickGServiceAccountChoose or onActivityResult, then reused.
     */
    GServiceAuthHelper gServiceAuthHelper = null;

    // SpeechClock
    Paint rangeBarPaint = null;
    
    // Speech Language
    private SpeechLanguageStatus speechLanguageStatus = SpeechLanguageStatus.UNKNOWN;
    /**
     * The requested language and status, copied into speechLanguage and speechLanguageStatus only
     * when SetSpeechLanguageReply succeeds.
     */
    SpeechLanguageStatus pendingSpeechLanguageStatus = SpeechLanguageStatus.UNKNOWN;
    String speechLanguage = "";
    String pendingSpeechLanguage = "";
    /**
     * The SD card state that decides the text and colour of the language status line.
     */
    private SdcardStatus speechLanguageSdStatus = SdcardStatus.UNKNOWN;
    /**
     * Maps language values reported by the device to display names. While it is null or empty,
     * updateSpeechLanguageView shows the raw value and requests the audio index.
     */
    LanguageMap languageMap = null;
    boolean speechLanguageLoading = false;

    /**
     * One-shot flag: the next UploadFail result clears it instead of showing the failure dialog,
     * and other results leave it set.
     */
    boolean suppressUploadFailDialog = false;
    
    
	
    /**
     * Keys are the language values reported by the device and values are their display names. As a
     * LinkedHashMap it iterates in insertion order, so the dialog items and keyForValue's search
     * follow the order in which entries were put.
     */
    public class LanguageMap extends LinkedHashMap<String, String> {
    	ArrayList<String> values = null;
    	
    	public LanguageMap() {
    		
    	}
    	
    	/**
    	 * Copies the current values into a list in key order. valuesArray reads that copy, so it
    	 * throws NullPointerException before the first call and misses entries added after the
    	 * last call.
    	 */
    	public void fillValueList() {
    		Object[] keyArray = keySet().toArray();
    		values = new ArrayList<String>();
			for (Object k : keyArray) {
				values.add(get(k));
			}
    	}
    	
    	public CharSequence[] valuesArray() {
    		return values.toArray(new String[values.size()]);
    	}
    	
    	/**
    	 * Reverse lookup by linear scan. It returns the first key in insertion order whose value
    	 * equals v, or null when no value matches. v must not be null, since equals is called on
    	 * it.
    	 */
    	public String keyForValue(String v) {
    		Object[] keyArray = keySet().toArray();
    		for (Object k : keyArray) {
    			if (v.equals(get(k)))
    				return k.toString();
    		}
    		
    		// Not found.
    		return null;
    	}
    	
    }
    CustomAlertDialog.Builder musicDialogBuilder = null;
    Dialog confirmDialog = null;

    /**
     * Receives the upload outcome from GDUploadFileService. It runs on the Handler given in
     * uploadFile, so on the thread that created that handler. Each result code leads to at most
     * one dialog, and afterwards the tracker is refreshed and the progress dialog dismissed.
     */
    class ReceiveGDUResult extends ResultReceiver {
        public ReceiveGDUResult(Handler handler) {
            super(handler);
        }
        
        @Override
        protected void onReceiveResult(int code, Bundle resultData) {
            super.onReceiveResult(code, resultData);
            GDUploadFileService.UploadResultCode result = GDUploadFileService.UploadResultCode.fromCode(code);
            // Result codes that match none of the cases show no dialog but still run the steps
            // after the switch.
            switch (result) {
                case UploadSuccess:
                    AppLog.info("UploadSuccess");
                    DialogUtil.showDialog(
                    		activity,
                    		R.string.upload_file_message_title,
                            R.string.upload_complete,
                            android.R.string.ok,
                            new UploadSuccessDialogListener(this),
                            0,
                            null,
                            0,
                            null);
                    break;
                case UploadFail:
                    AppLog.info("UploadFail");
                    // A pending suppression consumes this failure silently, so a second failure
                    // shows its dialog again.
                    if (suppressUploadFailDialog){
                        suppressUploadFailDialog = false;
                    }
		            else {
						DialogUtil.showDialog(
								activity,
								R.string.upload_file_message_title,
								R.string.upload_fail,
								android.R.string.ok,
								new UploadFailDialogListener(this),
								0,
								null,
								0,
								null);
					}
                    break;
                case NotEnoughStorage:
                    AppLog.info("NotEnoughStorage");
					DialogUtil.showMessage(activity, R.string.upload_file_message_title, R.string.upload_file_quota_exceeded);
                    break;
                case LargerSize:
                    AppLog.info("LargerSize");
					DialogUtil.showMessage(
							activity,
							getResources().getString(R.string.upload_file_message_title),
							String.format(getResources().getString(R.string.upload_file_size_limit), 10)
                    );
                    break;
                case InvalidGrant:
                    AppLog.info("InvalidGrant");
					DialogUtil.showMessage(
							activity,
							getResources().getString(R.string.upload_file_message_title),
							getResources().getString(R.string.setting_invalid_auth)
                    );
                    break;
                case ErrorMessage:
                    AppLog.info("ErrorMessage");
					// The message text comes from the result bundle under the key ErrorMessage.
					DialogUtil.showMessage(
							activity,
							getResources().getString(R.string.upload_file_message_title),
							resultData.getString("ErrorMessage")
                    );
                    break;
            }
            // Runs after every outcome, so the tracker reflects the finished upload even when no
            // dialog was shown.
            if (uploadTracker != null)
                uploadTracker.refresh();
            
            dismissProgressDialog();
        }
    }

    
    //---------------------------------------------------------
	//  Lifecycle Callbacks
	//---------------------------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Cached before onCreateView so that view setup and dialogs have a context. The device ID
		// is taken from whichever device DeviceManager marks as current at creation.
		activity = getActivity();
		deviceId = DeviceManager.getInstance().getCurrentDevice().getId();

        uploadSourceOptions.add(getResources().getString(R.string.setting_alarm_clock_local_file));
        uploadSourceOptions.add(getResources().getString(R.string.setting_alarm_clock_record));
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.component_setting_voice_greeting, container, false);
        // Must run before any injected field is touched below, because it assigns them through the
        // generated injector.
        ButterKnife.inject(this, view);

        CapabilitySet capabilities = CapabilityManager.forDevice(DeviceManager.getInstance().getCurrentDevice());

        mGmailWarningTxt.setTextColor(Color.RED);

        // Both texts are restyled from their current layout text with FontUtil, using style 0.
        mDelAccountBtn.setText(FontUtil.styleText(activity, mDelAccountBtn.getText().toString(), 0));
        mAddAlarmClock.setText(FontUtil.styleText(activity, mAddAlarmClock.getText().toString(), 0));

        // Creates the bar and rangeBarPaint, which updateTimeRangeBar needs later, so it has to
        // precede any redraw of the time assistant.
        initRangeBar();
        CapabilityManager.setupFeatureLayout(Capability.SPEAKER, R.id.outerLayoutSettingSpeech, getActivity(), view, capabilities);

        return view;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Nulls the injected fields. Bus replies no longer arrive by this point, because onPause,
		// which unregisters from the bus, runs earlier in the fragment lifecycle.
		ButterKnife.reset(this);
        
        // The tracker is released and dropped here, while onPause only pauses it.
        if (uploadTracker != null) {
            uploadTracker.release();
            uploadTracker = null;
        }
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistered here and registered again in onResume, so bus replies reach this fragment only
		// between those two calls.
		BusProvider.getInstance().unregister(this);
        
        if (uploadTracker != null)
            uploadTracker.pause();
	}


	@Override
	public void onResume() {
		super.onResume();
		BusProvider.getInstance().register(this);
        
        // Only the time assistant section is redrawn here from its stored fields; the other
        // sections wait for their next reply event.
        updateTimeAssistantView();
	}
	
	
	//---------------------------------------------------------
	//  Local Methods
	//---------------------------------------------------------
    // Alarm clock utilities.
	private void showAlarmClockStatus(final int status) {
        // Skips the UI update once the activity is finishing. Otherwise the status is handed to a
        // runnable posted to the UI thread, so callers may be on a background thread.
        if (activity.isFinishing()) {
            AppLog.warn("User already close activity");
            return;
        }

        activity.runOnUiThread(new AlarmClockStatusRunnable(this, status));
    }
        
    void refreshAlarmClockList() {
        // Each call starts an empty row list and a new adapter bound to it. updateAlarmClockView,
        // which appends rows, must therefore come after this; calling it twice without this step
        // would list every alarm twice.
        alarmClockItems = new ArrayList<AlarmClockRow>();
        alarmClockAdapter = new AlarmClockListAdapter(
                this,
                activity,
                alarmClockItems,
                R.layout.layout_simple_adapter_alarm_clock,
                new String[] { "hour", "minute", "sound" },
                new int[] { R.id.text_time_hour, R.id.text_time_minute, R.id.text_alarm_sound }
        );
        mListViewAlarmClock.setAdapter(alarmClockAdapter);
        mListViewAlarmClock.setOnItemClickListener(new AlarmClockItemClickListener(this));
    }
    
    /**
     * Requests the audio index page; posts a loading event first when doListMusic is set.
     */
    void loadAudioIndex(final boolean doListMusic) {
    	// Callers passing true get a LoadingEvent posted first. updateSpeechLanguageView passes
    	// false, so its fetch shows no loading indicator.
    	if (doListMusic) {
    		BusProvider.getInstance().post(new LoadingEvent(R.string.common_loading));
    	}
        // The base URL comes from the audio.index.url system property when it is set. The appended
        // ts parameter holds the current time in milliseconds, which makes each request URL
        // distinct.
        String requestUrl = System.getProperty("audio.index.url", "https://audio-index.example/index.html") + "?ts=" + System.currentTimeMillis();
        // The response goes to AudioIndexCallback, which receives the same doListMusic flag.
        HttpUtil.get(requestUrl, new AudioIndexCallback(this, doListMusic));
    }

    String formatHour(int hour) {
        // Gives a two-digit hour with a fixed :00, in the English locale so the digits are ASCII:
        // 7 gives 07:00 and 24 gives 24:00.
        return String.format(Locale.ENGLISH, "%02d:00", hour);
    }
    

    final void updateTimeRangeBar() {
        // Clamps to the bar's 0..24 range: a start of -1 becomes 0 and an end of 30 becomes 24.
        if (startHour < 0) startHour = 0;
        else if (startHour > 24) startHour = 24;
        if (endHour < 0) endHour = 0;
        else if (endHour > 24) endHour = 24;

        // The listener is attached only while the switch is on and removed otherwise, so moving
        // the bar of a disabled assistant reports no change.
        if (mSwitchTimeAssistant.isChecked()) {
            mRangeBar.updateBar(startHour, endHour);
            mRangeBar.updateLabels(formatHour(startHour), formatHour(endHour), rangeBarPaint);
            mRangeBar.setOnRangeBarChangeListener(rangeBarListener);
        }
        else {
            mRangeBar.setOnRangeBarChangeListener(null);
        }
    }
    /**
     * These listeners are created once with the fragment object, before onCreate, and reused by
     * every redraw; updateTimeRangeBar attaches and detaches rangeBarListener.
     */
    private RangeBar.OnRangeBarChangeListener rangeBarListener = new TimeRangeChangeListener(this);
    SimpleDialog.OnButtonClickListener dialogButtonListener = new DialogButtonListener(this);
    DialogInterface.OnDismissListener dialogDismissListener = new DialogDismissListener(this);
    GServiceAuthHelper.Callback authCallback = new GServiceAuthCallback(this);
    private DialogInterface.OnClickListener uploadClickListener = new UploadButtonClickListener(this);
        
    static class TitleHolder {
   	 TextView label;
    }
    
    private void initRangeBar() {
        Resources resources = getResources();

        // One paint is shared by the fixed end labels and the labels that updateTimeRangeBar
        // draws; 14dp is converted to pixels for the current display.
        rangeBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangeBarPaint.setColor(resources.getColor(R.color.true_black));
        rangeBarPaint.setTextAlign(Paint.Align.CENTER);
        rangeBarPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, resources.getDisplayMetrics()));

        SparseArray<String> formatLabels = new SparseArray<String>();
        formatLabels.put(0, "00:00");
        formatLabels.put(24, "24:00");
        mRangeBar.setDrawOption(true);
        mRangeBar.setConnectionLineOutside(true);
        // 25 ticks give one position for each hour from 0 to 24 inclusive, and the label array
        // marks only the two ends.
        mRangeBar.createBar(25, formatLabels, rangeBarPaint);
        mRangeBar.setBarWeight(2.8f);
        mRangeBar.setThumbRadius(8.5f);
        mRangeBar.setConnectingLineWeight(1.8f);
        mRangeBar.setThumbColorNormal(resources.getColor(R.color.switch_green));
        mRangeBar.setThumbColorPressed(resources.getColor(R.color.switch_green));
        mRangeBar.setConnectingLineColor(resources.getColor(R.color.switch_green));
    }

    @Override
    public void disableControls() {
        // Disables the GService switch and dims its grandparent layout to 40 percent opacity; the
        // other controls are left as they are.
        mSwitchGServiceStatus.setEnabled(false);
        ((View)(mSwitchGServiceStatus.getParent()).getParent()).setAlpha(0.4f);
    }
    
    void updateGServiceView() {
		if (gServiceSupported == false) {
			mLayoutGServiceContent.setVisibility(View.GONE);
			mSwitchGServiceStatus.setVisibility(View.GONE);
			mTxtGServiceNotSupport.setVisibility(View.VISIBLE);
		}
		
		else {
	    	// Update Gmail account
	    	mGServiceAccountTxt.setText(gServiceAccount.isEmpty() ? "" : gServiceAccount);
	    	mLayoutGServiceContent.setVisibility(gServiceStatus == GServiceStatus.ON ? View.VISIBLE : View.GONE);
	    	
	    	// Gmail status (on/off)
	        mSwitchGServiceStatus.setOnCheckedChangeListener(null);
	    	mSwitchGServiceStatus.setChecked(gServiceStatus == GServiceStatus.ON);
	    	mSwitchGServiceStatus.setOnCheckedChangeListener(new GservSwitchListener(this));
	    	mLayoutGServiceContent.setVisibility(mSwitchGServiceStatus.isChecked() ? View.VISIBLE : View.GONE);

	    	// Gmail warning.
	    	mGmailWarningTxt.setVisibility(View.INVISIBLE);
	        // The invalid-auth warning shows only when the service is on, an account is set and
	        // the current device reports invalid auth. Otherwise the text stays invisible but
	        // keeps its space.
	        if (gServiceStatus == GServiceStatus.ON && !gServiceAccount.isEmpty() && DeviceManager.getInstance().getCurrentDevice().isAuthInvalid()) {
	        	mGmailWarningTxt.setVisibility(View.VISIBLE);
	        	mGmailWarningTxt.setText(R.string.setting_invalid_auth);
	        }
	                
	        // Delete account
	        if (gServiceAccount.isEmpty()) {
	        	// The delete button row appears only while an account is stored.
	        	mLayoutDelBtn.setVisibility(View.GONE);
	        }
	        else {
	        	mLayoutDelBtn.setVisibility(View.VISIBLE);
	        }
		}
    }
    
    void updateAlarmClockView() {
    	// UNKNOWN means no alarm reply has arrived yet, so the whole section is hidden and nothing
    	// else is touched.
    	if (alarmClockStatus == AlarmClockStatus.UNKNOWN) {
    		mlayoutSettingSpeechAlarmClock.setVisibility(View.GONE);
    		return;
    	}
    	
		// Uses the same detach, set and reattach order as the other switches, so the programmatic
		// check does not fire AlarmClockSwitchListener.
		mSwitchAlarmClock.setOnCheckedChangeListener(null);
		mSwitchAlarmClock.setChecked(alarmClockStatus == AlarmClockStatus.ON);
		mSwitchAlarmClock.setOnCheckedChangeListener(new AlarmClockSwitchListener(this));
		mlayoutSettingSpeechAlarmClockAddList.setVisibility(mSwitchAlarmClock.isChecked() ? View.VISIBLE : View.GONE);
		
		// load exist alarm list.
		if (alarmClockSetting.getItems().size() > 0) {
			// Needs alarmClockSetting to be set, which the alarm reply handlers do before calling
			// this. Rows are appended to the list that refreshAlarmClockList has just created.
			for (AlarmClockSetting.AlarmClockItem item : alarmClockSetting.getItems()) {
				// minuteOfDay is split into hour and minute: 450 gives "07" and "30". Paths
				// containing /evrolor/ show the default audio label instead of a file name.
				// repeatDays is kept as its decimal mask, for example "34".
				alarmClockItems.add(new AlarmClockRow(
						String.format(Locale.ENGLISH, "%02d",  item.minuteOfDay / 60),
						String.format(Locale.ENGLISH, "%02d", item.minuteOfDay % 60),
						item.audioPath.contains("/evrolor/") ?
								getResources().getString(R.string.default_audio) : FileNameUtil.getName(item.audioPath),
						Integer.toString(item.repeatDays),
						item.enabled == 1 ? "enable" : "disable"
						));
			}
			
			// The adapter is told about the new rows, and the list is then resized to fit them,
			// because its height is set by hand.
			alarmClockAdapter.notifyDataSetChanged();
			setListViewHeight(mListViewAlarmClock);
		}
	}

    void updateSpeechLanguageView() {
    	if (speechLanguageStatus == SpeechLanguageStatus.UNKNOWN) {
    		mlayoutSettingSpeechLanguage.setVisibility(View.GONE);
    		return;
    	}
    	
        String language;
        // Until the audio index has filled the map, the raw value reported by the device is shown
        // and the index is requested without a loading indicator.
        if (languageMap == null || languageMap.size() == 0) {
        	language = speechLanguage;
            loadAudioIndex(false);
        }
        else
        	language = languageMap.get(speechLanguage);
            
    	// With a filled map this is the display name, or null when the device's value is not a key
    	// in the map.
    	mTxtSpeechLanguage.setText(language);
		updateSpeechLanguageStatus();
		mTxtSpeechLanguage.setOnClickListener(new SpeechLanguageClickListener(this));
	}
    
    final void updateSpeechLanguageStatus() {
    	// Dark gray by default, and the three SD error cases switch to red. For example, READ_ONLY
    	// gives the file system error text in red, and PLUGGED with a COMPLETE language gives the
    	// installed text in gray.
    	int color = getResources().getColor(R.color.dark_gray);
    	int statusId = -1;
    	String statusText = null;
    	
    	switch (speechLanguageSdStatus) {
			case PLUGGED:
				// Status depends on the language download once the SD card is plugged.
				statusId = speechLanguageStatus == SpeechLanguageStatus.COMPLETE
						? R.string.setting_speech_language_installed
						: R.string.setting_speech_language_downloading;
				break;
			case UNPLUGGED:
				statusId = R.string.setting_recording_no_sdcard;
				// Use red text for error display.
				color = Color.RED;
				break;
			case MOUNT_FAIL:
				statusId = R.string.setting_recording_unsupport_fs;
				// Use red text for error display.
				color = Color.RED;
				break;
			case READ_ONLY:
				statusId = R.string.setting_recording_fs_error;
				// Use red text for error display.
				color = Color.RED;
				break;
			default:
				statusId = R.string.common_unknown;
				break;
    	}
    	
    	// Use translatable string for localization.
    	statusText = getResources().getString(statusId);
    	
		mTxtSpeechLanguageStatus.setText(statusText);
    	mTxtSpeechLanguageStatus.setTextColor(color);
    }
    
    private void updateTimeAssistantView() {
    	// Hidden until a time assistant reply supplies a status.
    	if (timeAssistantStatus == TimeAssistantStatus.UNKNOWN) {
    		mlayoutSettingTimeAssistant.setVisibility(View.GONE);
    		return;
    	}
    	mlayoutSettingTimeAssistant.setVisibility(View.VISIBLE);
    	
        mSwitchTimeAssistant.setOnCheckedChangeListener(null);
        mSwitchTimeAssistant.setChecked(timeAssistantStatus == TimeAssistantStatus.ON);
        // Because UNKNOWN returned above, this always makes the switch visible here.
        mSwitchTimeAssistant.setVisibility(timeAssistantStatus == TimeAssistantStatus.UNKNOWN ? View.GONE : View.VISIBLE);
        mlayoutSettingSpeechTimeAssistant.setVisibility(mSwitchTimeAssistant.isChecked() ? View.VISIBLE : View.GONE);
        mSwitchTimeAssistant.setOnCheckedChangeListener(new TimeAssistantSwitchListener(this));
        // The bar is redrawn last, after the switch state is set, because it reads isChecked to
        // decide whether to attach the range listener.
        updateTimeRangeBar();
	}
    
    /**
     * Posts the dismissal to the UI thread, so ReceiveGDUResult and other callers may call it from
     * any thread. It does nothing when the activity is finishing or no progress dialog exists.
     */
    final void dismissProgressDialog() {
		// Dismiss progress dialog.
		if (activity.isFinishing()) {
			AppLog.warn("User already close activity");
			return;
		} else if (progressDialog == null) {
			AppLog.warn("ProgressDialog not exist");
			return;
		}
		
		activity.runOnUiThread(new DismissProgressRunnable(this));
	}

    final void showUploadSourceDialog() {
        // The items are the two entries added in onCreate, in that order; Cancel has its own listener.
        DialogUtil.showListDialog(
                activity,
                R.string.setting_alarm_clock_upload_source,
                uploadSourceOptions.toArray(new String[uploadSourceOptions.size()]),
                new UploadSourceClickListener(this),
                android.R.string.cancel,
                new UploadSourceCancelListener(this),
                0,
                null,
                0,
                null);
    }

    // Sends a copy of the alarm list with every item switched to the given status.
    void saveAlarmClockStatus(AlarmClockStatus status) {
        // A fresh copy keeps alarmClockSetting unchanged until the device confirms. Each item
        // keeps its time, days and audio path and takes status.value as its enabled flag.
        pendingAlarmClockSetting = new AlarmClockSetting();
        for (AlarmClockSetting.AlarmClockItem item : alarmClockSetting.getItems()) {
            pendingAlarmClockSetting.getItems().add(new AlarmClockSetting.AlarmClockItem(
                    item.minuteOfDay, item.repeatDays, status.value, item.audioPath));
        }
        BusProvider.getInstance().post(new SaveSpeechAlarmClockRequest(status, pendingAlarmClockSetting));
    }

    // Sizes the list to show every row (70dp each).
    private void setListViewHeight(ListView listView) {
        // A list without an adapter is left as it is.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Every row counts as 70dp converted to pixels, whatever its real height: three rows give
        // 210dp, and an empty list gets height 0.
        for (int i = 0; i < adapter.getCount(); i++) {
            totalHeight += DialogUtil.dpToPx(activity, 70);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
    
	private void showMusicFileList(MusicFileListReply r) {
        JSONArray musicFileList = r.musicFileList;
        // The names are refilled from scratch on every reply.
        musicFileNames.clear();
        JSONObject fileInfo = null;

        if (musicFileList != null) {
	        for (int i = 0; i < musicFileList.length(); i++) {
	
	            fileInfo = musicFileList.optJSONObject(i);
	
	            int type = fileInfo.optInt("type");
	            String name = fileInfo.optString("name");
	            String extension = FileNameUtil.getExtension(name);
	
	            // Only entries of type 1 whose extension is wav or mp3, in any letter case, are
	            // kept: song.MP3 passes and notes.txt does not.
	            if (type == 1) {
	                if ((extension.equalsIgnoreCase("wav") || extension.equalsIgnoreCase("mp3")) )
	                	musicFileNames.add(name);
	            }
	        }
        }

        final CharSequence[] names;
        // With no list or no matching file, the dialog gets a single entry prompting an upload,
        // worded by whether the device supports an external SD card.
        if (musicFileList == null || musicFileNames.isEmpty()) {
        	names = new CharSequence[1];
        	// Handle no music files in storage.
			if (CapabilityManager.isSupported(Capability.EXTERNAL_SDCARD, deviceId)) {
				names[0] = getString(R.string.create_audio_confirm_upload_file);
			}
        	else {
        		names[0] = getString(R.string.create_audio_confirm_upload_file_for_no_sdcard);
        	}
        }
        else {
        	// Update music file list with default at beginning of List.
        	musicFileNames.add(0, getResources().getString(R.string.default_audio));
        	
        	// The default entry now sits at index 0, so names[i] matches musicFileNames[i].
        	// Positions in this dialog do not line up with musicFileList, which is unfiltered and
        	// has no default entry.
        	names = new CharSequence[musicFileNames.size()];
	        for (int i = 0; i < musicFileNames.size(); i++) {
	            names[i] = FileNameUtil.getName(musicFileNames.get(i));
	        }
	        // Show the default entry in bold.
	        names[0] = Html.fromHtml("<b>" + names[0] + "<b>");
        }
        
        MusicFileClickListener listener = new MusicFileClickListener(this, musicFileList);

        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_show_status_music_list, null);
        ListView musicList = (ListView) layout.findViewById(R.id.listview_music_list);
        
		musicList.setAdapter(new MusicListAdapter(
						this,
						activity,
						R.layout.custom_list_item,
						names,
						names)
					);
		musicList.setOnItemClickListener(listener);
        
        CustomAlertDialog.Builder alertDialog = new CustomAlertDialog.Builder(activity);
        
        alertDialog.setTitle(R.string.setting_alarm_clock_select_music_file);
        // Back and outside taps do not close it; only its buttons and handlers do.
        alertDialog.setCancelable(false);

		// We use our own layout and items to control list behavior.
        alertDialog.setView(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
    	alertDialog.setPositiveButton(R.string.common_upload, uploadClickListener);
    	alertDialog.setNegativeButton(android.R.string.cancel, new MusicListCancelListener(this));

		musicListDialog = alertDialog.show();

    	// Remove the content padding.
    	musicListDialog.getWindow().findViewById(R.id.layout_content).setPadding(0, 0, 0, 0);
    }
    
    /**
     * Opens the add or edit dialog for an alarm. selectedIndex -1 adds a new alarm; any other
     * value edits that item of alarmClockSetting and must be a valid index into it.
     */
    void showAlarmClockDialog(final int selectedIndex) {
        // inflate the layout
        View view = LayoutInflater.from(activity)
                                .inflate(R.layout.layout_setting_alarm_clock, null);

        final ToggleButton sunBtn = (ToggleButton)view.findViewById(R.id.tgBtn_alarm_clock_sun);
        final ToggleButton monBtn = (ToggleButton)view.findViewById(R.id.tgBtn_alarm_clock_mon);
        final ToggleButton tueBtn = (ToggleButton)view.findViewById(R.id.tgBtn_alarm_clock_tue);
        final ToggleButton wedBtn = (ToggleButton)view.findViewById(R.id.tgBtn_alarm_clock_wed);
        final ToggleButton thuBtn = (ToggleButton)view.findViewById(R.id.tgBtn_alarm_clock_thu);
        final ToggleButton friBtn = (ToggleButton)view.findViewById(R.id.tgBtn_alarm_clock_fri);
        final ToggleButton satBtn = (ToggleButton)view.findViewById(R.id.tgBtn_alarm_clock_sat);
        final Button enable = (Button)view.findViewById(R.id.btn_alarm_clock_save);
        final Button cancel = (Button)view.findViewById(R.id.btn_alarm_clock_cancel);
        final Button delete = (Button)view.findViewById(R.id.btn_alarm_clock_delete);

        DialogUtil.applyFont(enable, false, 1.0);
        DialogUtil.applyFont(cancel, false, 1.0);
        DialogUtil.applyFont(delete, false, 1.0);

        // Alarm Audio Buttons
        final LinearLayout alarmAudioPlayer = (LinearLayout)view.findViewById(R.id.layoutAddAlarmAudio);
        final LinearLayout alarmClockPicker = (LinearLayout)view.findViewById(R.id.layoutAddAlarmClockPicker);
        // These views are kept in fields rather than locals and are replaced each time the dialog
        // opens.
        alarmSoundText = (TextView)view.findViewById(R.id.txt_alarm_sound_dialog);
        alarmHourText = (TextView)view.findViewById(R.id.txt_alarm_clock_time_hour);
        alarmMinuteText = (TextView)view.findViewById(R.id.txt_alarm_clock_time_minute);
        TextView colonText = (TextView) view.findViewById(R.id.txt_alarm_clock_colon);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title_alarm_sound_dialog);
        DialogUtil.applyFont(alarmSoundText, false, 1.0);
        DialogUtil.applyFont(colonText, false, 2.0);
        DialogUtil.applyFont(alarmHourText, false, 2.0);
        DialogUtil.applyFont(alarmMinuteText, false, 2.0);
        DialogUtil.applyFont(txtTitle, false, 1.0);

        alarmSoundText.setText(Html.fromHtml("<u>" + getResources().getString(R.string.default_audio) + "</u>"));

        final Dialog dialog = new Dialog(
                activity,
                R.style.ScheduleAddingDialog);
        dialog.setContentView(view);

        // user cannot dismiss dialog from outside
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        alarmClockDialog = dialog;
        // Cleared after the dialog is stored, so a new alarm starts with no chosen audio while its
        // label shows the default.
        selectedAudioPath = null;

        if (selectedIndex != -1) {
            selectedAudioPath = alarmClockSetting.getItems().get(selectedIndex).audioPath;
            
            // Paths containing /evrolor/ show the default audio label, and other paths show their
            // underlined file name.
            if (selectedAudioPath.contains("/evrolor/")) {
                alarmSoundText.setText(Html.fromHtml("<u>" + getResources().getString(R.string.default_audio) + "</u>"));
            }
            else {
                alarmSoundText.setText(Html.fromHtml("<u>" + FileNameUtil.getName(selectedAudioPath) + "</u>"));
            }
            
            // Each day button reflects one bit of the mask at its Weekday index: 34, binary
            // 100010, checks Monday (bit 1) and Friday (bit 5).
            int days = alarmClockSetting.getItems().get(selectedIndex).repeatDays;

            sunBtn.setChecked((days >> Weekday.SUN.index & 1) == 1);
            monBtn.setChecked((days >> Weekday.MON.index & 1) == 1);
            tueBtn.setChecked((days >> Weekday.TUE.index & 1) == 1);
            wedBtn.setChecked((days >> Weekday.WED.index & 1) == 1);
            thuBtn.setChecked((days >> Weekday.THU.index & 1) == 1);
            friBtn.setChecked((days >> Weekday.FRI.index & 1) == 1);
            satBtn.setChecked((days >> Weekday.SAT.index & 1) == 1);

            // Splits the stored minute of the day for display: 1305 gives hour 21 and minute 45.
            // This local shadows the startHour field, which stays untouched.
            int startHour = alarmClockSetting.getItems().get(selectedIndex).minuteOfDay / 60;
            int startMin = alarmClockSetting.getItems().get(selectedIndex).minuteOfDay % 60;

            alarmHourText.setText(String.format(Locale.ENGLISH, "%02d",  startHour));
            alarmMinuteText.setText(String.format(Locale.ENGLISH, "%02d", startMin));
        }
        else {
            // A new alarm has nothing to delete, so its delete button is hidden. Its time views
            // keep the layout's initial text.
            delete.setVisibility(View.GONE);
        }

        alarmAudioPlayer.setOnClickListener(new AlarmAudioClickListener(this, dialog));
        alarmClockPicker.setOnClickListener(new AlarmTimeClickListener(this, dialog, alarmHourText, alarmMinuteText));

        cancel.setOnClickListener(new AlarmCancelClickListener(this, dialog));

        // The day buttons are passed from Saturday down to Sunday, the reverse of their
        // declaration order, together with the index and the time views.
        enable.setOnClickListener(new AlarmSaveClickListener(
                this,
                satBtn,
                friBtn,
                thuBtn,
                wedBtn,
                tueBtn,
                monBtn,
                sunBtn,
                selectedIndex,
                alarmHourText,
                alarmMinuteText,
                dialog)
        );

        delete.setOnClickListener(new AlarmDeleteClickListener(this, dialog, selectedIndex));
    }
    
    
	//---------------------------------------------------------
	//  UI Listeners
	//---------------------------------------------------------
    @OnClick({ R.id.imgBtn_alarm_clock, R.id.alarm_clock_add_txt })
    public void onClickAlarmClock(View view) {
        // check internal storage if exists.
    	SparseArray<Capability> storageList = CapabilityManager.forDevice(DeviceManager.getInstance().getCurrentDevice()).getCapabilities();
    	// Scans the device's capabilities for INTERNAL_EMMC; the flag decides whether the info
    	// text gets the SD card note.
    	boolean hasInternalStorage = false;
    	int nsize = storageList.size();
    	for (int i = 0; i < nsize; i++) {
    		if (storageList.get(i).equals(Capability.INTERNAL_EMMC)) {
    			hasInternalStorage = true;
    		}
    	}

        switch (view.getId())
        {
        // Adding is allowed only while fewer than seven alarms exist: with six the dialog opens
        // for a new entry, and with seven the limit message appears.
        case R.id.alarm_clock_add_txt:
        	// Verify maximum limit.
        	if (alarmClockSetting.getItems().size() < 7) {
    			showAlarmClockDialog(-1);
            }
        	else {
				DialogUtil.showMessage(activity, R.string.info_alarm_clock_limit, false);
			}
        	break;
        case R.id.imgBtn_alarm_clock:
        	String alarmClockTitle = getResources().getString(R.string.info_time_assistant_title);
        	String info = getResources().getString(R.string.info_alarm_clock);
            if (!hasInternalStorage) {
                info += " " + getResources().getString(R.string.info_need_sdcard);
        	}

        	DialogUtil.showMessage(activity, alarmClockTitle, info, false);
        	break;
        default:
        	// Reached only if the method is bound to a view ID other than the two in its
        	// annotation.
        	throw new IllegalArgumentException("unknown button choice");
        }
    }
        
    @OnClick({ R.id.imgBtn_time_assistant })
    public void onClickTimeAssistant(View view) {
    	 // check internal storage if exists.
    	SparseArray<Capability> storageList = CapabilityManager.forDevice(DeviceManager.getInstance().getCurrentDevice()).getCapabilities();
    	// The same internal storage scan as in onClickAlarmClock; without internal storage the
    	// explanation gets the SD card note.
    	boolean hasInternalStorage = false;
    	for (int i = 0, nsize = storageList.size(); i < nsize; i++) {
    		if (storageList.get(i).equals(Capability.INTERNAL_EMMC)) {
    			hasInternalStorage = true;
    		}
    	}

    	 switch (view.getId()) {
			 case R.id.imgBtn_time_assistant:
				String info = getResources().getString(R.string.settin_speech_time_assistant_explanation);
				String timeAssistantTitle = getResources().getString(R.string.info_time_assistant_title);
				if (!hasInternalStorage) {
				info += " " + getResources().getString(R.string.info_need_sdcard);
				}

				DialogUtil.showMessage(activity, timeAssistantTitle, info, false);
				 break;
			 default:
				throw new IllegalArgumentException("unknown button choice");
		 }

     }

	 @OnClick(R.id.ingbtn_choose_account)
     public void onClickGServiceAccountChoose() {
     	// Stops with a message when Google services are unavailable on the phone.
     	if (GoogleServiceUtil.isAvailable(activity) == false) {
			DialogUtil.showMessage(activity, R.string.google_service_not_support, false);
     		return;
     	}
     	
         // The helper is created once and reused. The account choice comes back through
         // onActivityResult, which also creates the helper if it is missing.
         if (gServiceAuthHelper == null)
         {
        	 gServiceAuthHelper = new GServiceAuthHelper(this);
         }
         gServiceAuthHelper.setPermissionMessage(R.string.google_gmail_obtain_access_permission);
         gServiceAuthHelper.chooseAccount();
     }

     @OnClick(R.id.del_account_btn)
     public void onClickGServiceAccountClear() {
         // Only Yes has a listener; No gets a null listener.
         DialogUtil.showDialog(
         		activity,
         		0,
         		R.string.setting_misc_yougotmail_confirm,
         		R.string.common_yes,
         		new ClearAccountConfirmListener(this),
         		0,
         		null,
         		R.string.common_no,
         		null);
     }
    
    /**
     * Requires languageMap to be filled and fillValueList to have run; the items are display names
     * in map order.
     */
    public void showSpeechLanguageList() {
		// Show language list in dialog list.
        DialogUtil.showListDialog(activity, R.string.speech_language_select, languageMap.valuesArray(),
                new SpeechLanguageSelectListener(this));
    }
    
    @OnClick({ R.id.btn_lan_status_refresh })
    public void onClickLanStatusRefresh(View view)
    {
        // Only posts the request; nothing here changes local state.
        BusProvider.getInstance().post(new RequestLanStatusEvent());
    }

    //---------------------------------------------------------
    //  GDUpload methods
    //---------------------------------------------------------
    Intent uploadIntent = null;
    /**
     * This token and the three credentials below are set from GoogleDriveReply and stay empty
     * until one arrives.
     */
    String gdAccessToken = "";
    private String gdClientId = "";
    private String gdClientSecret = "";
    private String gdRefreshToken = "";
    String uploadFileName = "";
    
    void uploadFile(String filePath, String fileName) {
    	uploadFileName = fileName;
    	// The receiver's Handler binds to the calling thread's looper, so this has to be called
    	// from a thread that has one.
    	ReceiveGDUResult receiver = new ReceiveGDUResult(new Handler());
    	// Each call replaces uploadIntent with a new intent.
    	uploadIntent = new Intent(activity, GDUploadFileService.class);
    	uploadIntent.putExtra("UploadFileName", fileName);
		uploadIntent.putExtra("UploadFilePath", filePath);
        uploadIntent.putExtra("GDClientId", gdClientId);
        uploadIntent.putExtra("GDClientSecret", gdClientSecret);
        uploadIntent.putExtra("GDRefreshToken", gdRefreshToken);
    
    	// The receiver travels in the intent, so the service can report its result code back to
    	// ReceiveGDUResult. The refresh token and client credentials are among the extras, but the
    	// access token is not.
    	uploadIntent.putExtra("GDReceiver", receiver);
    	activity.startService(uploadIntent);
    }    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Every result is forwarded to the auth helper, created here too when the page was
    	// recreated while the account picker was open.
    	if (gServiceAuthHelper == null)
    	{
    		gServiceAuthHelper = new GServiceAuthHelper(this);
    	}
    	gServiceAuthHelper.handleActivityResult(requestCode, resultCode, data, new AccountPickResultCallback(this));
    }
    
    //---------------------------------------------------------
    //  Events receiver
    //---------------------------------------------------------
    
	@Subscribe
    public void onGetGServiceSettingReply(GServiceSettingReply r) {
    	AppLog.debug("Support GService: " + r.supported);
   	 	AppLog.debug("GService Status: " + r.status.value);
   	 	AppLog.debug("GService Reply: " + r.account);
   	 	
   	 	// Replaces all three stored values, then redraws the account section from them.
   	 	gServiceSupported = r.supported;
   	 	gServiceStatus = r.status;
   	 	gServiceAccount = r.account;
   	 	
   	 	updateGServiceView();
    }

    @Subscribe
    public void onGetSpeechLanguageSettingReply(SpeechLanguageSettingReply r) {
	   	 AppLog.debug("r.speechLangStatus : " + r.status);
	   	 AppLog.debug("r.speechLanguage: " + r.language);
	   	 AppLog.debug("r.lanSdStatus: " + r.sdStatus);
	   	 
	   	 speechLanguageStatus = r.status;
	   	 speechLanguage = r.language;
	   	 speechLanguageSdStatus = r.sdStatus;
	   	 
	   	 // Redraws the name and status; this may start an audio index request when the language
	   	 // map is still empty.
	   	 updateSpeechLanguageView();
    }
    
    @Subscribe
    public void onGetSpeechTimeAssistantSettingReply(SpeechTimeAssistantSettingReply r) {
	   	 AppLog.debug("r.speechTimeAssistantStatus : " + r.status);
	   	 AppLog.debug("r.speechClockStartTime: " + r.startTime);
	   	 AppLog.debug("r.speechClockEndTime: " + r.endTime);
	   	 
	   	 // The raw hours are stored as sent, and updateTimeRangeBar clamps them when drawing.
	   	 timeAssistantStatus = r.status;
	   	 startHour = r.startTime;
	   	 endHour = r.endTime;
	   	 
	   	 updateTimeAssistantView();
    }


    @Subscribe
    public void onGetSpeechAlarmClockSettingReply(SpeechAlarmClockSettingReply r) {
   	 // A reply without a list is ignored, which leaves the previous status and list in place.
   	 if (r.alarmClockList == null) {
   		 AppLog.info("Alarm clock list is null");
   		 return;
   	 } 
   	 
   	 AppLog.debug("r.speechAlarmClockStatus : " + r.status);
   	 AppLog.debug("r.speechAlarmClockList: " + r.alarmClockList);
   	 
   	 alarmClockStatus = r.status;
   	 alarmClockSetting = r.alarmClockList;
   	 
   	 // The new adapter must exist before updateAlarmClockView appends rows to its list.
   	 refreshAlarmClockList();
   	 updateAlarmClockView();
    }

    @Subscribe
    public void onGetMusicFileListReply(MusicFileListReply r) {
    	// Only replies whose musicType is SPEECH_NAME are handled; all others return at once.
    	if (!"SPEECH_NAME".equals(r.musicType)) {
    		return;
    	}
    	
        AppLog.debug("r.status:" + r.status);
        
        if (r.musicFileList != null) {
	        AppLog.debug("r.musicFileList: " + r.musicFileList.toString());
	        showMusicFileList(r);
        }
        else {
			// Without a list, a plugged SD card still opens the picker with its upload prompt; any
			// other SD state shows the insert-card dialog.
			if (sdcardStatus == SdcardStatus.PLUGGED)
			{
				showMusicFileList(r);
			}
			else {
				DialogUtil.showDialog(
								activity,
								activity.getResources().getString(R.string.common_error),
								activity.getResources().getString(R.string.music_player_insert_sd_card),
								android.R.string.cancel,
								new InsertSdCardDialogListener(this),
								0,
								null,
								0,
								null
							);
			}
        }
    }

    @Subscribe
    public void onGetSdcardStatusReply(SdcardStatusReply e) {
        AppLog.debug("e.status:" + e.status);
        // Only stored here; it is read when a later music list reply has no list.
        sdcardStatus = e.status;
    }
    
    @Subscribe
    public void onGetGoogleDriveReply(GoogleDriveReply r) {
    	// Stored for the next uploadFile call; nothing is sent here.
    	gdAccessToken = r.accessToken;
    	gdClientId = r.clientId;
    	gdClientSecret = r.clientSecret;
    	gdRefreshToken = r.refreshToken;
    }
    
    
    @Subscribe
    public void onSetGServiceGmailReply(SetGServiceGmailReply r) {
    	AppLog.debug("Result: " + r.result);
   	 	// On success the pending account and status become current. On failure they are ignored,
   	 	// and the redraw returns the switch to the stored state.
   	 	if (r.result == SettingActivity.ResultCode.SUCCESS) {
   	 		gServiceAccount = pendingGServiceAccount;
   	 		gServiceStatus = pendingGServiceStatus;
   	 		updateGServiceView();
   	 	}
   	 	else {
		 	 updateGServiceView();
   	 	}
    }
    
    @Subscribe
    public void onSetSpeechLanguageReply(SetSpeechLanguageReply r) {
    	AppLog.debug("Result: " + r.result);
   	 
	   	// Success adopts the pending values without redrawing, while failure redraws from the
	   	// unchanged stored values.
	   	if (r.result == SettingActivity.ResultCode.SUCCESS)
	   	{
	   		speechLanguage = pendingSpeechLanguage;
	   		speechLanguageStatus = pendingSpeechLanguageStatus;
	   	}
	   	else {
	   		updateSpeechLanguageView();
	   	}
    }

    @Subscribe
    public void onSetSpeechTimeAssistantReply(SetSpeechTimeAssistantReply r) {
   	 AppLog.debug("Result: " + r.result);

   	 // Only failure is handled: the reply's status and hours replace the local ones and the
   	 // section is redrawn from them. Success changes nothing here.
   	 if (r.result == SettingActivity.ResultCode.FAIL) {
   		 timeAssistantStatus = r.status;
   		 startHour = r.startTime;
   		 endHour = r.endTime;
   		 updateTimeAssistantView();
   	 }
    }
 
    @Subscribe
    public void onSetSpeechAlarmClockReply(SetSpeechAlarmClockReply r) {
	   	 AppLog.debug("Result: " + r.result);
	   	 
	   	 if (r.result == SettingActivity.ResultCode.SUCCESS)
	   	 {
	   		// The list sent earlier becomes current.
	   		alarmClockSetting = pendingAlarmClockSetting;
        	
        	int statusCount = 0;
        	if (alarmClockSetting != null) {
	        	for (AlarmClockSetting.AlarmClockItem item : alarmClockSetting.getItems()) {
	        		if (AlarmClockStatus.fromValue(item.enabled) == AlarmClockStatus.ON) {
	        			statusCount += 1;
	        		}
	        	}
        	}
        	 // The section status is ON when any item is enabled: items enabled 0, 1, 0 give ON,
        	 // and all 0 or an empty list gives OFF.
        	 alarmClockStatus = statusCount >  0 ? AlarmClockStatus.ON : AlarmClockStatus.OFF;
        	 // Update layout of Alarm clock here.
	         refreshAlarmClockList();
	         updateAlarmClockView();
	   	 }
	   	 else {
	 		// Redraw the previous setting on failure.
	        refreshAlarmClockList();
	        updateAlarmClockView();
	   	 }
	}    

    @Subscribe
    public void onSetMusicDownloadReply(MusicDownloadReply r) {
        // Only failure is reported, with a fixed English message; success is silent.
        if (r.result == SettingActivity.ResultCode.FAIL)
        {
    		DialogUtil.showMessage(
    				activity,
    				"Setting music download fail",
    				false
    				);
        }
    }

    static class AlarmItemHolder {
        TextView hourText;
        TextView minuteText;
        TextView colonText;
        TextView soundText;
        TextView repeatText;
        TextView titleText;
        TextView enableText;
        Switch enableSwitch;
    }

    /**
     * One list row. refreshAlarmClockList binds only hour, minute and sound to views, and repeat
     * and enable travel in the same map.
     */
    public class AlarmClockRow extends HashMap<String, String> {
        public AlarmClockRow(String hour, String minute, String sound, String repeat, String enable) {
            put("hour", hour);
            put("minute", minute);
            put("sound", sound);
            put("repeat", repeat);
            put("enable", enable);
        }
    }

    // Bit position of each day in the alarm repeat mask.
    enum Weekday {
        SUN(0),
        MON(1),
        TUE(2),
        WED(3),
        THU(4),
        FRI(5),
        SAT(6);

        /**
         * The shift distance into the repeat mask: (mask >> index) & 1 tells whether that day is
         * set, as in showAlarmClockDialog.
         */
        public final int index;

        Weekday(int index) {
            this.index = index;
        }
    }
}
