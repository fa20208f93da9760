package eu.evrolor.cerebro.setting.camera;

import android.view.View;
import android.widget.CompoundButton;

import eu.evrolor.cerebro.setting.AlarmClockStatus;

/**
 * The alarm clocks' master switch: turns every alarm on or off, and shows the list only while on.
 */
class AlarmClockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final VoiceGreetingFrag frag;

    AlarmClockSwitchListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        frag.mlayoutSettingSpeechAlarmClockAddList.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        frag.saveAlarmClockStatus(isChecked ? AlarmClockStatus.ON : AlarmClockStatus.OFF);
    }
}
