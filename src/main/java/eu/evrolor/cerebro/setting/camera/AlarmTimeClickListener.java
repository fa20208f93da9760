/*
 * Opens a 24-hour TimePickerDialog seeded with the numbers parsed from the hour and minute text
 * views. When a time is set, its lambda writes both values back as two-digit text.
 */
package eu.evrolor.cerebro.setting.camera;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * The alarm dialog's time: a 24-hour time picker that starts at the shown time and writes the picked one back.
 */
class AlarmTimeClickListener implements View.OnClickListener {
    private final VoiceGreetingFrag frag;
    private final TextView hourText;
    private final TextView minuteText;

    AlarmTimeClickListener(VoiceGreetingFrag frag, Dialog dialog, TextView hourText, TextView minuteText) {
        this.frag = frag;
        this.hourText = hourText;
        this.minuteText = minuteText;
    }

    @Override
    public void onClick(View v) {
        new TimePickerDialog(frag.activity, (picker, hour, minute) -> {
            // %02d pads to two digits, so 9:05 shows as 09 and 05. The same text is parsed back as
            // the picker's start time on the next click.
            hourText.setText(String.format(Locale.ENGLISH, "%02d", hour));
            minuteText.setText(String.format(Locale.ENGLISH, "%02d", minute));
        }, Integer.parseInt(hourText.getText().toString()), Integer.parseInt(minuteText.getText().toString()), true).show();
    }
}
