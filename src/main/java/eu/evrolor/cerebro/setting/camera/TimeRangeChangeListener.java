package eu.evrolor.cerebro.setting.camera;

import com.evrolor.icam.uiwidget.rangebar.RangeBar;

import eu.evrolor.cerebro.setting.speech.SetSpeechTimeAssistantRequest;

import events.bus.provider.BusProvider;

/**
 * The time assistant's hours moved on the range bar: relabels the thumbs and sends the hours to the camera.
 */
class TimeRangeChangeListener implements RangeBar.OnRangeBarChangeListener {
    private final VoiceGreetingFrag frag;

    TimeRangeChangeListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
        frag.startHour = leftThumbIndex;
        frag.endHour = rightThumbIndex;
        rangeBar.updateLabels(frag.formatHour(leftThumbIndex), frag.formatHour(rightThumbIndex), frag.rangeBarPaint);
        BusProvider.getInstance().post(new SetSpeechTimeAssistantRequest(frag.timeAssistantStatus, frag.startHour, frag.endHour));
    }
}
