/*
 * Handles the time assistant switch. It sets the page's status, shows or hides the hour layout and
 * refreshes the range bar. It then posts the status with the page's current hours.
 */
package eu.evrolor.cerebro.setting.camera;

import android.view.View;
import android.widget.CompoundButton;

import eu.evrolor.cerebro.setting.TimeAssistantStatus;
import eu.evrolor.cerebro.setting.speech.SetSpeechTimeAssistantRequest;

import events.bus.provider.BusProvider;

/**
 * The time assistant's switch: shows or hides its hours and sends the change to the camera.
 */
class TimeAssistantSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final VoiceGreetingFrag frag;

    TimeAssistantSwitchListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        frag.timeAssistantStatus = isChecked ? TimeAssistantStatus.ON : TimeAssistantStatus.OFF;
        frag.mlayoutSettingSpeechTimeAssistant.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        frag.updateTimeRangeBar();
        // The status field is assigned earlier, so the posted request carries the new value.
        // startHour and endHour go out as they are.
        BusProvider.getInstance().post(new SetSpeechTimeAssistantRequest(frag.timeAssistantStatus, frag.startHour, frag.endHour));
    }
}
