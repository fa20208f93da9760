package eu.evrolor.cerebro.setting;

import org.greenrobot.eventbus.Subscribe;

import camera.api.model.ViewerList;
import device.sdk.common.camera.Camera;
import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;
import eu.evrolor.cerebro.setting.alert.AlertModeReply;
import eu.evrolor.cerebro.setting.alert.AlertSettingRequest;
import eu.evrolor.cerebro.setting.alert.AlertSettingsReply;
import eu.evrolor.cerebro.setting.audio.AudioSetReply;
import eu.evrolor.cerebro.setting.audio.SpeakerVolumeRequest;
import eu.evrolor.cerebro.setting.audio.VolumeSettingReply;
import eu.evrolor.cerebro.setting.audio.VolumeSettingRequest;
import eu.evrolor.cerebro.setting.viewer.AddViewerCredReply;
import eu.evrolor.cerebro.setting.viewer.AddViewerEvent;
import eu.evrolor.cerebro.setting.viewer.RemoveViewerCredResult;
import eu.evrolor.cerebro.setting.viewer.RemoveViewerEvent;
import eu.evrolor.cerebro.setting.viewer.ViewerListEvent;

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
        post(new ViewerListEvent(viewers()));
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

    // ----------- Viewers -------
    /** The camera's viewers, sorted. */
    private static ViewerList viewers() {
        ViewerList list = new ViewerList(camera().state().optString("id"), camera().state().optJSONArray("viewers"));
        list.sort();
        return list;
    }

    @Subscribe
    public void onAddViewerEvent(AddViewerEvent r) {
        String amid = camera().addViewer(r.name, r.type);
        ViewerList list = viewers();
        int index = -1;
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
}
