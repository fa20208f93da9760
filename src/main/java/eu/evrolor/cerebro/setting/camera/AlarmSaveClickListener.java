/*
 * Saves the alarm edited in the dialog. It packs the checked day buttons into a bit mask and turns
 * the shown hour and minute into minutes after midnight. It copies the page's alarms, then appends
 * the new item or replaces the one at selectedIndex. The copy becomes pending and is posted on the
 * bus with the master status before the dialog closes.
 */
package eu.evrolor.cerebro.setting.camera;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import eu.evrolor.cerebro.setting.speech.AlarmClockSetting;
import eu.evrolor.cerebro.setting.speech.SaveSpeechAlarmClockRequest;

import events.bus.provider.BusProvider;

/**
 * Save in the alarm dialog: the alarm (a new one at selectedIndex -1, else the one it replaces) goes with the
 * others to the camera. A new alarm follows the master switch; no chosen sound means the camera's default.
 */
class AlarmSaveClickListener implements View.OnClickListener {
    static final String DEFAULT_AUDIO = "/mnt/sd/evrolor/default.wav";

    private final VoiceGreetingFrag frag;
    private final ToggleButton[] days;
    private final int selectedIndex;
    private final TextView hourText;
    private final TextView minuteText;
    private final Dialog dialog;

    AlarmSaveClickListener(VoiceGreetingFrag frag, ToggleButton sat, ToggleButton fri, ToggleButton thu,
                           ToggleButton wed, ToggleButton tue, ToggleButton mon, ToggleButton sun,
                           int selectedIndex, TextView hourText, TextView minuteText, Dialog dialog) {
        this.frag = frag;
        // In Weekday index order.
        this.days = new ToggleButton[] {sun, mon, tue, wed, thu, fri, sat};
        this.selectedIndex = selectedIndex;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int repeatDays = 0;
        // Each checked button sets bit day.index, which relies on Weekday indexes matching the
        // days array order. If Sunday and Tuesday sit at 0 and 2, checking both gives 1 + 4 = 5.
        for (VoiceGreetingFrag.Weekday day : VoiceGreetingFrag.Weekday.values()) {
            if (days[day.index].isChecked()) {
                repeatDays |= 1 << day.index;
            }
        }
        // Gives minutes after midnight, so 07:30 becomes 7 * 60 + 30 = 450. A non-numeric text
        // makes parseInt throw before anything is posted or dismissed.
        int minuteOfDay = Integer.parseInt(hourText.getText().toString()) * 60
                + Integer.parseInt(minuteText.getText().toString());
        AlarmClockSetting pending = new AlarmClockSetting();
        pending.getItems().addAll(frag.alarmClockSetting.getItems());
        // An edited alarm's enabled flag is read from the copy before the set below overwrites
        // that slot.
        AlarmClockSetting.AlarmClockItem item = new AlarmClockSetting.AlarmClockItem(minuteOfDay, repeatDays,
                selectedIndex == -1 ? frag.alarmClockStatus.value : pending.getItems().get(selectedIndex).enabled,
                frag.selectedAudioPath == null ? DEFAULT_AUDIO : frag.selectedAudioPath);
        if (selectedIndex == -1) {
            pending.getItems().add(item);
        } else {
            pending.getItems().set(selectedIndex, item);
        }
        frag.pendingAlarmClockSetting = pending;
        BusProvider.getInstance().post(new SaveSpeechAlarmClockRequest(frag.alarmClockStatus, pending));
        dialog.dismiss();
    }
}
