// Stand-in for the capability library's feature names (not served by any registry).
package lib.device.capability.block;

public enum Feature {
    AUDIO_SENSOR, SPEAKER, TWOWAY_AUDIO
}
