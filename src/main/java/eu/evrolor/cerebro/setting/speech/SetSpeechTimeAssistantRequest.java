package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.TimeAssistantStatus;

/**
 * Request: the time assistant on or off, and the hours it speaks. The reply is SetSpeechTimeAssistantReply.
 */
public class SetSpeechTimeAssistantRequest {
    public final TimeAssistantStatus status;
    public final int startTime;
    public final int endTime;

    public SetSpeechTimeAssistantRequest(TimeAssistantStatus status, int startTime, int endTime) {
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
