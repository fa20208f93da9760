package eu.evrolor.cerebro.setting.speech;

/**
 * Request: the camera's music files of one kind. The reply is MusicFileListReply.
 */
public class MusicFileListRequest {
    public final String musicType;

    public MusicFileListRequest(String musicType) {
        this.musicType = musicType;
    }
}
