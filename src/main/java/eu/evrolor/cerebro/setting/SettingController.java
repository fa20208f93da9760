package eu.evrolor.cerebro.setting;

import com.evrolor.icam.util.DialogUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import device.sdk.common.camera.Camera;
import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;
import eu.evrolor.cerebro.setting.alert.AlertModeReply;
import eu.evrolor.cerebro.setting.alert.AlertSettingRequest;
import eu.evrolor.cerebro.setting.alert.AlertSettingsReply;
import eu.evrolor.cerebro.setting.audio.AudioSetReply;
import eu.evrolor.cerebro.setting.audio.SpeakerVolumeRequest;
import eu.evrolor.cerebro.setting.audio.VolumeSettingReply;
import eu.evrolor.cerebro.setting.audio.VolumeSettingRequest;
import eu.evrolor.cerebro.setting.recording.GoogleDriveReply;
import eu.evrolor.cerebro.setting.recording.SdcardStatusReply;
import eu.evrolor.cerebro.setting.speech.AlarmClockSetting;
import eu.evrolor.cerebro.setting.speech.GServiceSettingReply;
import eu.evrolor.cerebro.setting.speech.MusicFileListReply;
import eu.evrolor.cerebro.setting.speech.MusicFileListRequest;
import eu.evrolor.cerebro.setting.speech.RequestLanStatusEvent;
import eu.evrolor.cerebro.setting.speech.SaveSpeechAlarmClockRequest;
import eu.evrolor.cerebro.setting.speech.SetGServiceGmailReply;
import eu.evrolor.cerebro.setting.speech.SetGServiceGmailRequest;
import eu.evrolor.cerebro.setting.speech.SetSpeechAlarmClockReply;
import eu.evrolor.cerebro.setting.speech.SetSpeechLanguageReply;
import eu.evrolor.cerebro.setting.speech.SetSpeechLanguageRequest;
import eu.evrolor.cerebro.setting.speech.SetSpeechTimeAssistantReply;
import eu.evrolor.cerebro.setting.speech.SetSpeechTimeAssistantRequest;
import eu.evrolor.cerebro.setting.speech.SpeechAlarmClockSettingReply;
import eu.evrolor.cerebro.setting.speech.SpeechLanguageSettingReply;
import eu.evrolor.cerebro.setting.speech.SpeechTimeAssistantSettingReply;

import events.bus.provider.BusProvider;

/**
 * Answers the requests that the settings pages post: each is applied to the camera, and the reply the
 * page subscribes to is posted with SUCCESS or FAIL from what the camera did. postState() tells the
 * camera's current settings.
 */
public class SettingController {
    private final SettingActivity activity;

    public SettingController(SettingActivity activity) {
        this.activity = activity;
    }

    private static Camera camera() {
        return Camera.getInstance();
    }

    /** The camera's value of key, UNKNOWN where it has none. */
    private static <E extends Enum<E>> E read(String key, Class<E> type) {
        return Enum.valueOf(type, camera().state().optString(key, "UNKNOWN"));
    }

    /** Sets key on the camera; UNKNOWN leaves it as it is. */
    private static boolean apply(String key, Enum<?> value) {
        return value.name().equals("UNKNOWN") || camera().set(key, value.name());
    }

    private static ResultCode result(boolean done) {
        return done ? ResultCode.SUCCESS : ResultCode.FAIL;
    }

    private static void post(Object event) {
        BusProvider.getInstance().post(event);
    }

    void postState() {
        post(new VolumeSettingReply(read("mic", MicState.class), read("speaker_volume", SpeakerVolume.class),
                read("two_way_audio", TwoWayState.class)));
        post(new AlertSettingsReply(read("front_pir", AlertType.class), read("back_pir", AlertTrigger.class),
                read("audio_sensitivity", AlertLevel.class), read("audio_sensor", AudioSensorMode.class),
                read("alert_mode", AlertMode.class)));
        // Voice greeting
        JSONObject drive = camera().state().optJSONObject("google_drive");
        post(new SdcardStatusReply(read("sd_status", SdcardStatus.class)));
        post(new GoogleDriveReply(drive.optString("access_token"), drive.optString("client_id"),
                drive.optString("client_secret"), drive.optString("refresh_token")));
        post(new GServiceSettingReply(camera().state().optBoolean("gmail_supported"), read("gmail", GServiceStatus.class),
                camera().state().optString("gmail_account")));
        post(speechLanguage());
        post(new SpeechTimeAssistantSettingReply(read("time_assistant", TimeAssistantStatus.class),
                hour("time_assistant_start"), hour("time_assistant_end")));
        post(new SpeechAlarmClockSettingReply(alarmClocks(), read("alarm_clock", AlarmClockStatus.class)));
    }

    // ----------- Audio -------
    @Subscribe
    public void onVolumeSettingRequest(VolumeSettingRequest r) {
        post(new AudioSetReply(result(apply("mic", r.mic) & apply("speaker_volume", r.volume)
                & apply("two_way_audio", r.twoWayAudio))));
    }

    @Subscribe
    public void onSpeakerVolumeRequest(SpeakerVolumeRequest r) {
        post(new AudioSetReply(result(apply("speaker_volume", r.volume))));
    }

    // ----------- Alerts -------
    @Subscribe
    public void onAlertSettingRequest(AlertSettingRequest r) {
        post(new AlertModeReply(result(apply("front_pir", r.frontPir) & apply("back_pir", r.backPir)
                & apply("audio_sensor", r.audioSensor) & apply("audio_sensitivity", r.audioSensitivity)
                & apply("alert_mode", r.alertMode))));
    }

    // ----------- Voice greeting -------
    private static SpeechLanguageSettingReply speechLanguage() {
        return new SpeechLanguageSettingReply(read("speech_language_status", SpeechLanguageStatus.class),
                camera().state().optString("speech_language"), read("sd_status", SdcardStatus.class));
    }

    private static int hour(String key) {
        return camera().state().optInt(key);
    }

    private static AlarmClockSetting alarmClocks() {
        AlarmClockSetting setting = new AlarmClockSetting();
        JSONArray list = camera().state().optJSONArray("alarm_clocks");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            setting.getItems().add(new AlarmClockSetting.AlarmClockItem(item.optInt("minute_of_day"),
                    item.optInt("repeat_days"), item.optInt("enabled"), item.optString("audio_path")));
        }
        return setting;
    }

    @Subscribe
    public void onLoadingEvent(LoadingEvent e) {
        DialogUtil.showProgress(true, activity, e.stringRes);
    }

    @Subscribe
    public void onSetSpeechTimeAssistantRequest(SetSpeechTimeAssistantRequest r) {
        boolean done = apply("time_assistant", r.status) & camera().set("time_assistant_start", r.startTime)
                & camera().set("time_assistant_end", r.endTime);
        post(new SetSpeechTimeAssistantReply(result(done), read("time_assistant", TimeAssistantStatus.class),
                hour("time_assistant_start"), hour("time_assistant_end")));
    }

    @Subscribe
    public void onSaveSpeechAlarmClockRequest(SaveSpeechAlarmClockRequest r) {
        JSONArray list = new JSONArray();
        for (AlarmClockSetting.AlarmClockItem item : r.setting.getItems()) {
            list.put(new JSONObject(Map.of("minute_of_day", item.minuteOfDay, "repeat_days", item.repeatDays,
                    "enabled", item.enabled, "audio_path", item.audioPath)));
        }
        post(new SetSpeechAlarmClockReply(result(camera().set("alarm_clocks", list) & apply("alarm_clock", r.status))));
    }

    @Subscribe
    public void onMusicFileListRequest(MusicFileListRequest r) {
        // The camera reads its music files from its SD card.
        SdcardStatus sd = read("sd_status", SdcardStatus.class);
        post(new MusicFileListReply(r.musicType, sd,
                sd == SdcardStatus.PLUGGED ? camera().state().optJSONArray("music_files") : null));
    }

    @Subscribe
    public void onSetSpeechLanguageRequest(SetSpeechLanguageRequest r) {
        // Another language has to come down to the camera first.
        SpeechLanguageStatus status = r.language.equals(camera().state().optString("speech_language"))
                ? read("speech_language_status", SpeechLanguageStatus.class) : SpeechLanguageStatus.DOWNLOADING;
        post(new SetSpeechLanguageReply(result(camera().set("speech_language", r.language)
                & apply("speech_language_status", status))));
    }

    @Subscribe
    public void onRequestLanStatusEvent(RequestLanStatusEvent r) {
        post(speechLanguage());
    }

    @Subscribe
    public void onSetGServiceGmailRequest(SetGServiceGmailRequest r) {
        post(new SetGServiceGmailReply(result(apply("gmail", r.status) & camera().set("gmail_account", r.account))));
    }
}
