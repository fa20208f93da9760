package eu.evrolor.cerebro.setting.recording;

import eu.evrolor.cerebro.setting.SdcardStatus;

/**
 * The state of the camera's SD card.
 */
public class SdcardStatusReply {
    public final SdcardStatus status;

    public SdcardStatusReply(SdcardStatus status) {
        this.status = status;
    }
}
