/*
 * Carries the camera's current microphone state, speaker volume and two-way audio state, the same
 * three values a VolumeSettingRequest sets.
 */
package eu.evrolor.cerebro.setting.audio;

import eu.evrolor.cerebro.setting.MicState;
import eu.evrolor.cerebro.setting.SpeakerVolume;
import eu.evrolor.cerebro.setting.TwoWayState;

/**
 * The camera's microphone, speaker volume and two-way audio.
 */
public class VolumeSettingReply {
    public final MicState mic;
    public final SpeakerVolume volume;
    public final TwoWayState twoWayAudio;

    /**
     * The constructor sets all three final fields once.
     */
    public VolumeSettingReply(MicState mic, SpeakerVolume volume, TwoWayState twoWayAudio) {
        this.mic = mic;
        this.volume = volume;
        this.twoWayAudio = twoWayAudio;
    }
}
