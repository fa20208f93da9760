/*
 * Holds the result code returned for a speaker volume request or a full volume setting request.
 */
package eu.evrolor.cerebro.setting.audio;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;

/**
 * Reply to an audio request.
 */
public class AudioSetReply {
    public final ResultCode result;

    public AudioSetReply(ResultCode result) {
        this.result = result;
    }
}
