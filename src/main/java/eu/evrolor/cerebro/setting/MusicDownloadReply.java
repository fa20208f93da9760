package eu.evrolor.cerebro.setting;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;

/**
 * Whether the camera took a music file down from Google Drive.
 */
public class MusicDownloadReply {
    public final ResultCode result;

    public MusicDownloadReply(ResultCode result) {
        this.result = result;
    }
}
