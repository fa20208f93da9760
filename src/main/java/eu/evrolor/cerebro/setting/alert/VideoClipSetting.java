package eu.evrolor.cerebro.setting.alert;

/**
 * Whether the camera records video clips, and clips with audio.
 */
public class VideoClipSetting {
    public final boolean videoClipEnabled;
    public final boolean clipAudioEnabled;

    public VideoClipSetting(boolean videoClipEnabled, boolean clipAudioEnabled) {
        this.videoClipEnabled = videoClipEnabled;
        this.clipAudioEnabled = clipAudioEnabled;
    }
}
