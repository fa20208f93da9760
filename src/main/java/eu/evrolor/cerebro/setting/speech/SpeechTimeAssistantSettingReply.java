package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.TimeAssistantStatus;

/**
 * The camera's time assistant: on or off, and the hours (0-24) it speaks between.
 */
public class SpeechTimeAssistantSettingReply {
    public final TimeAssistantStatus status;
    public final int startTime;
    public final int endTime;

    public SpeechTimeAssistantSettingReply(TimeAssistantStatus status, int startTime, int endTime) {
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
