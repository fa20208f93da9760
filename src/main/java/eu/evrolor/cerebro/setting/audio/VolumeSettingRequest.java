package eu.evrolor.cerebro.setting.audio;

import eu.evrolor.cerebro.setting.MicState;
import eu.evrolor.cerebro.setting.SpeakerVolume;
import eu.evrolor.cerebro.setting.TwoWayState;

/**
 * Request: set the microphone, speaker volume and two-way audio. The reply is AudioSetReply.
 */
public class VolumeSettingRequest {
    public final MicState mic;
    public final SpeakerVolume volume;
    public final TwoWayState twoWayAudio;

    public VolumeSettingRequest(MicState mic, SpeakerVolume volume, TwoWayState twoWayAudio) {
        this.mic = mic;
        this.volume = volume;
        this.twoWayAudio = twoWayAudio;
    }
}
