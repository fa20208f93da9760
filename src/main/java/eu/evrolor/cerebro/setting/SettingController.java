/*
 * Applies each settings request that the pages post on the bus to the shared Camera instance and
 * answers with a reply event whose ResultCode comes from the camera's boolean answers. Reads go
 * through read(), which maps a state key to an enum constant, and writes go through apply(), which
 * skips UNKNOWN values so a page can leave a field unchanged. Every reply and callback is queued
 * on the main looper by answer() or post(), so it arrives after the handler that got the request
 * has returned. postState() must run after the pages have registered on the bus, which
 * SettingActivity does from onPostResume. A stored DeviceSettings snapshot of the camera state is
 * also kept and handed out through getSettingHolder().
 */
package eu.evrolor.cerebro.setting;

import android.os.Handler;
import android.os.Looper;

import com.evrolor.icam.util.DialogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import camera.api.model.ViewerList;
import com.evrolor.icam.util.DeviceManager;
import com.evrolor.icam.util.DeviceStatusManager;
import java.util.Map;

import org.json.JSONArray;

import device.sdk.common.camera.Camera;
import device.sdk.common.command.setting.request.StatusRequest;
import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;
import eu.evrolor.cerebro.setting.alert.AlertModeReply;
import eu.evrolor.cerebro.setting.alert.AlertSettingRequest;
import eu.evrolor.cerebro.setting.alert.AlertSettingsReply;
import eu.evrolor.cerebro.setting.alert.AlertZoneSetReply;
import eu.evrolor.cerebro.setting.alert.AlertZoneSettingReply;
import eu.evrolor.cerebro.setting.alert.MotionSensitivityRequest;
import eu.evrolor.cerebro.setting.alert.MotionTrackSetReply;
import eu.evrolor.cerebro.setting.alert.MotionTrackSetRequest;
import eu.evrolor.cerebro.setting.alert.MotionTrackUpdate;
import eu.evrolor.cerebro.setting.alert.VideoClipSetting;
import eu.evrolor.cerebro.setting.alert.ZoneEnhanceReply;
import eu.evrolor.cerebro.setting.alert.ZoneEnhanceRequest;
import eu.evrolor.cerebro.setting.alert.ZoneSettingsRequest;
import eu.evrolor.cerebro.setting.alert.AgeDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.BirdDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.CatDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.DogDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.FaceRecognitionInfoReply;
import eu.evrolor.cerebro.setting.alert.FireDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.GenderDetectionInfoReply;
import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionLearningCodeReply;
import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionLearningCodeRequest;
import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionNameTableEvent;
import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionSettingReply;
import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionSettingRequest;
import eu.evrolor.cerebro.setting.alert.HumanRecognitionInfoReply;
import eu.evrolor.cerebro.setting.alert.RemoveFaceRequest;
import eu.evrolor.cerebro.setting.alert.ResetFacesRequest;
import eu.evrolor.cerebro.setting.alert.SetFaceTypeRequest;
import eu.evrolor.cerebro.setting.alert.SetRecognitionRequest;
import eu.evrolor.cerebro.setting.alert.VehicleRecognitionInfoReply;
import eu.evrolor.cerebro.setting.audio.AudioSetReply;
import eu.evrolor.cerebro.setting.audio.SpeakerVolumeRequest;
import eu.evrolor.cerebro.setting.audio.VolumeSettingReply;
import eu.evrolor.cerebro.setting.audio.VolumeSettingRequest;
import eu.evrolor.cerebro.setting.model.device.DeviceSettings;
import eu.evrolor.cerebro.setting.model.device.meta.MotionSensitivityState;
import eu.evrolor.cerebro.setting.viewer.AddViewerCredReply;
import eu.evrolor.cerebro.setting.viewer.AddViewerEvent;
import eu.evrolor.cerebro.setting.viewer.RemoveViewerCredResult;
import eu.evrolor.cerebro.setting.viewer.RemoveViewerEvent;
import eu.evrolor.cerebro.setting.viewer.ViewerListEvent;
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
import shared.toolkit.provider.Provider;

import sdk.camera.core.status.DeviceState;

/**
 * Answers the requests that the settings pages post: each is applied to the camera, and the reply the
 * page subscribes to is posted with SUCCESS or FAIL from what the camera did. postState() tells the
 * camera's current settings. As from a camera over the network, every answer comes from the main looper,
 * after the post that carried the request has returned.
 */
public class SettingController {
    /** Told whether the camera took a request sent with send(). */
    public interface Callback {
        /**
         * Called on the main looper, after send() has returned.
         */
        void onResult(ResultCode result);
    }

    /**
     * Needed for the progress dialog and for the device status update, both of which take the
     * activity.
     */
    private final SettingActivity activity;
    /** The app's stored copy of the camera's settings, taken when the host opens. */
    private final DeviceSettings settings;

    public SettingController(SettingActivity activity) {
        this.activity = activity;
        try {
            // The camera state is copied through its string form into a new JSONObject. A parse
            // failure becomes an IllegalStateException, so it ends SettingActivity.onCreate, which
            // builds this controller.
            settings = new DeviceSettings(new JSONObject(camera().state().toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public Provider<DeviceSettings> getSettingHolder() {
        // Each call of get() returns the same snapshot object; it does not read the camera again.
        return () -> settings;
    }

    /** Sends a status command to the camera, and tells the callback its answer. */
    public void send(StatusRequest request, Callback callback) {
        // The camera is set at once and the result is known here; only the callback is deferred.
        // For example, enable true sends "ON" under the command's key, and a false answer from set
        // gives FAIL.
        ResultCode result = result(camera().set(request.command.key, request.enable ? "ON" : "OFF"));
        answer(() -> callback.onResult(result));
    }

    private static Camera camera() {
        return Camera.getInstance();
    }

    /** The camera's value of key, UNKNOWN where it has none. */
    private static <E extends Enum<E>> E read(String key, Class<E> type) {
        // A missing key falls back to the string "UNKNOWN", which gives the UNKNOWN constant for
        // types that have one. Enum.valueOf throws IllegalArgumentException for a name that
        // matches no constant of the type.
        return Enum.valueOf(type, camera().state().optString(key, "UNKNOWN"));
    }

    /** Sets key on the camera; UNKNOWN leaves it as it is. */
    private static boolean apply(String key, Enum<?> value) {
        // Because of the short-circuit ||, UNKNOWN returns true without calling the camera. A
        // field the page left unknown therefore never turns the reply into FAIL.
        return value.name().equals("UNKNOWN") || camera().set(key, value.name());
    }

    private static ResultCode result(boolean done) {
        return done ? ResultCode.SUCCESS : ResultCode.FAIL;
    }

    private static void answer(Runnable answer) {
        // A new Handler is made on each call, but every one posts to the same main looper.
        // Runnables therefore run in the order they were posted.
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static void post(Object event) {
        // The bus post is deferred while the event object is built now, so the values in it are
        // read at call time.
        answer(() -> BusProvider.getInstance().post(event));
    }

    void postState() {
        // These events are queued in this order, so the pages get them in this order on the main
        // looper.
        post(new VolumeSettingReply(read("mic", MicState.class), read("speaker_volume", SpeakerVolume.class),
                read("two_way_audio", TwoWayState.class)));
        post(new AlertSettingsReply(read("front_pir", AlertType.class), read("back_pir", AlertTrigger.class),
                read("audio_sensitivity", AlertLevel.class), read("audio_sensor", AudioSensorMode.class),
                read("alert_mode", AlertMode.class)));
        post(new VideoClipSetting(camera().state().optBoolean("video_clip"), camera().state().optBoolean("clip_audio")));
        // The first argument says whether the camera reports zones at all; zoneSettings() still
        // returns an object when it does not.
        post(new AlertZoneSettingReply(camera().state().has(ZoneSettingsRequest.ZONES), zoneSettings(),
                read("zone_enhance", ZoneEnhanceMode.class)));
        post(new ViewerListEvent(viewers()));
        // Posts two events of its own, the name table and then the recognition settings.
        postFaceRecognition();
        // Voice greeting
        JSONObject drive = camera().state().optJSONObject("google_drive");
        // The SD card status goes out before the Drive credentials that are read on the line
        // above.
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
        // The non-short-circuit & makes all three apply() calls run even when an earlier one
        // fails. Any single false gives FAIL. For example, if mic fails and volume is UNKNOWN, the
        // reply is FAIL while two_way_audio was still sent.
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
        // All five fields are sent whatever the outcome of the others, and the reply is SUCCESS
        // only when every one of them was taken or left UNKNOWN.
        post(new AlertModeReply(result(apply("front_pir", r.frontPir) & apply("back_pir", r.backPir)
                & apply("audio_sensor", r.audioSensor) & apply("audio_sensitivity", r.audioSensitivity)
                & apply("alert_mode", r.alertMode))));
    }

    // ----------- Alert zone -------
    private static JSONObject zoneSettings() {
        // Copies the three zone keys from the camera state into a new object. opt gives null for a
        // missing key, and JSONObject.put with null removes the key.
        JSONObject zones = new JSONObject();
        try {
            for (String key : new String[] {ZoneSettingsRequest.ZONES, "motor_zones_osd", "motor_zones_blockout"}) {
                zones.put(key, camera().state().opt(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return zones;
    }

    @Subscribe
    public void onZoneSettingsRequest(ZoneSettingsRequest r) {
        // For the zones key the request's value is not used; instead every brace group of digits
        // and commas in the current value is reset. For example "{10,20,30,40}" becomes
        // "{0,0,0,0}", and so does "{}" because the pattern allows an empty group.
        if (ZoneSettingsRequest.ZONES.equals(r.key)) {
            camera().set(r.key, camera().state().optString(r.key).replaceAll("\\{[0-9,]*\\}", "{0,0,0,0}"));
        } else {
            camera().set(r.key, r.value);
        }
        // Calls DialogUtil.showProgress with false on the main looper, the opposite of the call in
        // onLoadingEvent. The camera's answer to set is not used here.
        answer(() -> DialogUtil.showProgress(false, activity, 0));
        post(new AlertZoneSetReply(zoneSettings()));
    }

    // ----------- Sensor alerts -------
    @Subscribe
    public void onMotionTrackSetRequest(MotionTrackSetRequest r) {
        // The reply carries only SUCCESS or FAIL from the camera's answer.
        post(new MotionTrackSetReply(result(camera().set("motion_track", r.enabled))));
    }

    @Subscribe
    public void onMotionSensitivityRequest(MotionSensitivityRequest r) {
        // The stored snapshot's meta is changed only when the camera took the change, so the
        // snapshot follows the camera. MotionTrackUpdate is posted either way and carries no
        // result.
        if (camera().set("motion_sensitivity_more", r.moreSensitive)) {
            new MotionSensitivityState(settings.getMeta()).setMoreSensitive(r.moreSensitive);
        }
        post(new MotionTrackUpdate());
    }

    @Subscribe
    public void onZoneEnhanceRequest(ZoneEnhanceRequest r) {
        post(new ZoneEnhanceReply(result(apply("zone_enhance", r.mode))));
    }

    // ----------- Viewers -------
    /** The camera's viewers, sorted. */
    private static ViewerList viewers() {
        // Built from the camera's own id and its viewers array, then sorted in place before it is
        // returned.
        ViewerList list = new ViewerList(camera().state().optString("id"), camera().state().optJSONArray("viewers"));
        list.sort();
        return list;
    }

    @Subscribe
    public void onAddViewerEvent(AddViewerEvent r) {
        // A null amid means the camera did not add the viewer. The reply then has FAIL, and the
        // index is -1 because no entry can equal null.
        String amid = camera().addViewer(r.name, r.type);
        ViewerList list = viewers();
        int index = -1;
        // The loop does not stop at a match, so the last matching entry wins. The index is taken
        // in the sorted list that goes into the reply.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAmid().equals(amid)) {
                index = i;
            }
        }
        post(new AddViewerCredReply(result(amid != null), index, list));
    }

    @Subscribe
    public void onRemoveViewerEvent(RemoveViewerEvent r) {
        post(new RemoveViewerCredResult(result(camera().removeViewer(r.amid)), viewers()));
    }

    // ----------- AI recognition -------
    /** The face name table and the AI settings (enable and grant masks, bit 0 for face recognition). */
    private void postFaceRecognition() {
        // Bit 0 of each mask is face recognition. For example, grant 3 and mask 2 give granted
        // true and enabled false, and both whole masks go along too.
        int mask = camera().state().optInt("recognize_type");
        int grant = camera().state().optInt("service_grant");
        post(new GetFaceRecognitionNameTableEvent(camera().faceNames()));
        post(new GetFaceRecognitionSettingReply((grant & 1) == 1, (mask & 1) == 1, mask, grant));
    }

    /** After a change of faces the device's status is asked for; the page then asks for its settings. */
    private void requestStatus() {
        // The status update runs on the main looper with the camera id taken from its state at
        // that time.
        answer(() -> DeviceStatusManager.getInstance(activity).requestUpdate(activity, camera().state().optString("id")));
    }

    @Subscribe
    public void onGetFaceRecognitionSettingRequest(GetFaceRecognitionSettingRequest r) {
        postFaceRecognition();
    }

    @Subscribe
    public void onSetRecognitionRequest(SetRecognitionRequest r) {
        // The mask is read back after the set, so on failure the reply shows the mask the camera
        // still has, not the one requested.
        boolean done = camera().set("recognize_type", r.recognizeType);
        int mask = camera().state().optInt("recognize_type");
        switch (r.feature) {
            // Only the face reply carries a status, 0 when the camera took the change and 1 when
            // it did not. A feature with no case here gets no reply at all.
            case SERVICE_GRANT_FACE_BIT -> post(new FaceRecognitionInfoReply(done ? 0 : 1, mask));
            case SERVICE_GRANT_HUMAN_BIT -> post(new HumanRecognitionInfoReply(mask));
            case SERVICE_GRANT_VEHICLE_BIT -> post(new VehicleRecognitionInfoReply(mask));
            case SERVICE_GRANT_DOG_BIT -> post(new DogDetectionInfoReply(mask));
            case SERVICE_GRANT_CAT_BIT -> post(new CatDetectionInfoReply(mask));
            case SERVICE_GRANT_BIRD_BIT -> post(new BirdDetectionInfoReply(mask));
            case SERVICE_GRANT_AGE_BIT -> post(new AgeDetectionInfoReply(mask));
            case SERVICE_GRANT_GENDER_BIT -> post(new GenderDetectionInfoReply(mask));
            case SERVICE_GRANT_FIRE_BIT -> post(new FireDetectionInfoReply(mask));
        }
    }

    /** A learning code, or none with the special mode the camera's status names. */
    @Subscribe
    public void onGetFaceRecognitionLearningCodeRequest(GetFaceRecognitionLearningCodeRequest r) {
        String code = camera().newLearningCode();
        // A non-null code goes out with an empty mode string. With no code, the mode comes from
        // the current device's status through DeviceState.
        post(new GetFaceRecognitionLearningCodeReply(code, code != null ? ""
                : DeviceState.fromValue(DeviceManager.getInstance().getCurrentDevice().getStatus()).specialMode));
    }

    @Subscribe
    public void onRemoveFaceRequest(RemoveFaceRequest r) {
        // The camera's answer is not used; the pages hear about the change only through the status
        // update that requestStatus() starts.
        camera().removeFace(r.name);
        requestStatus();
    }

    @Subscribe
    public void onResetFacesRequest(ResetFacesRequest r) {
        camera().resetFaces();
        requestStatus();
    }

    @Subscribe
    public void onSetFaceTypeRequest(SetFaceTypeRequest r) {
        camera().setFaceType(r.id, r.type);
        requestStatus();
    }

    // ----------- Voice greeting -------
    private static SpeechLanguageSettingReply speechLanguage() {
        // Carries the SD card status as well, so the language page can read both from one event.
        return new SpeechLanguageSettingReply(read("speech_language_status", SpeechLanguageStatus.class),
                camera().state().optString("speech_language"), read("sd_status", SdcardStatus.class));
    }

    private static int hour(String key) {
        // A missing key reads as 0.
        return camera().state().optInt(key);
    }

    private static AlarmClockSetting alarmClocks() {
        AlarmClockSetting setting = new AlarmClockSetting();
        JSONArray list = camera().state().optJSONArray("alarm_clocks");
        // A missing alarm_clocks array gives an empty setting rather than an error.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            setting.getItems().add(new AlarmClockSetting.AlarmClockItem(item.optInt("minute_of_day"),
                    item.optInt("repeat_days"), item.optInt("enabled"), item.optString("audio_path")));
        }
        return setting;
    }

    @Subscribe
    public void onLoadingEvent(LoadingEvent e) {
        // Runs on the thread that posted the LoadingEvent, not through answer().
        DialogUtil.showProgress(true, activity, e.stringRes);
    }

    @Subscribe
    public void onSetSpeechTimeAssistantRequest(SetSpeechTimeAssistantRequest r) {
        // All three writes run even when one fails. The reply then reports the values read back
        // from the camera, which is what it now has.
        boolean done = apply("time_assistant", r.status) & camera().set("time_assistant_start", r.startTime)
                & camera().set("time_assistant_end", r.endTime);
        post(new SetSpeechTimeAssistantReply(result(done), read("time_assistant", TimeAssistantStatus.class),
                hour("time_assistant_start"), hour("time_assistant_end")));
    }

    @Subscribe
    public void onSaveSpeechAlarmClockRequest(SaveSpeechAlarmClockRequest r) {
        // Each item becomes one JSON object with the four fields that alarmClocks() reads back.
        JSONArray list = new JSONArray();
        for (AlarmClockSetting.AlarmClockItem item : r.setting.getItems()) {
            list.put(new JSONObject(Map.of("minute_of_day", item.minuteOfDay, "repeat_days", item.repeatDays,
                    "enabled", item.enabled, "audio_path", item.audioPath)));
        }
        // The list is sent before the overall status, and both are tried even if the first fails.
        post(new SetSpeechAlarmClockReply(result(camera().set("alarm_clocks", list) & apply("alarm_clock", r.status))));
    }

    @Subscribe
    public void onMusicFileListRequest(MusicFileListRequest r) {
        // The camera reads its music files from its SD card.
        SdcardStatus sd = read("sd_status", SdcardStatus.class);
        // The file list is sent only when the card is PLUGGED; in any other state the reply's list
        // is null.
        post(new MusicFileListReply(r.musicType, sd,
                sd == SdcardStatus.PLUGGED ? camera().state().optJSONArray("music_files") : null));
    }

    @Subscribe
    public void onSetSpeechLanguageRequest(SetSpeechLanguageRequest r) {
        // Another language has to come down to the camera first.
        SpeechLanguageStatus status = r.language.equals(camera().state().optString("speech_language"))
                ? read("speech_language_status", SpeechLanguageStatus.class) : SpeechLanguageStatus.DOWNLOADING;
        // When the language differs, the status sent with it is DOWNLOADING; when it is the same,
        // the current status is sent back unchanged.
        post(new SetSpeechLanguageReply(result(camera().set("speech_language", r.language)
                & apply("speech_language_status", status))));
    }

    @Subscribe
    public void onRequestLanStatusEvent(RequestLanStatusEvent r) {
        // Reads the language, its status and the SD status again at call time.
        post(speechLanguage());
    }

    @Subscribe
    public void onSetGServiceGmailRequest(SetGServiceGmailRequest r) {
        // A status of UNKNOWN leaves gmail as it is, but the account is always written.
        post(new SetGServiceGmailReply(result(apply("gmail", r.status) & camera().set("gmail_account", r.account))));
    }
}
