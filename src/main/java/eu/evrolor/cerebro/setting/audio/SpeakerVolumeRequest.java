package eu.evrolor.cerebro.setting.audio;

import eu.evrolor.cerebro.setting.SpeakerVolume;

/**
 * Request: set the speaker volume. The reply is AudioSetReply.
 */
public class SpeakerVolumeRequest {
    public final SpeakerVolume volume;

    public SpeakerVolumeRequest(SpeakerVolume volume) {
        this.volume = volume;
    }
}
