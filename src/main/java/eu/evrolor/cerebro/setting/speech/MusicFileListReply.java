package eu.evrolor.cerebro.setting.speech;

import org.json.JSONArray;

import eu.evrolor.cerebro.setting.SdcardStatus;

/**
 * The camera's music files of one kind (musicType), each {"type": 1 for a file, "name"}; null when the camera
 * could not read its card.
 */
public class MusicFileListReply {
    public final String musicType;
    public final SdcardStatus status;
    public final JSONArray musicFileList;

    public MusicFileListReply(String musicType, SdcardStatus status, JSONArray musicFileList) {
        this.musicType = musicType;
        this.status = status;
        this.musicFileList = musicFileList;
    }
}
