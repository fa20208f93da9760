/*
 * Lists alarm clocks. SimpleAdapter binds each row's mapped columns, and getView then fills the
 * two views it leaves unbound: a repeat line built from the row's weekday bitmask, and an enable
 * switch. Both views are found once per row view and kept in an AlarmItemHolder tag.
 */
package eu.evrolor.cerebro.setting.camera;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import eu.evrolor.cerebro.soteria_ai.R;

import java.text.DateFormatSymbols;
import java.util.List;

/**
 * The alarm list's rows: hour, minute and sound as the SimpleAdapter binds them, plus the repeat days by name
 * and whether the alarm is enabled.
 */
class AlarmClockListAdapter extends SimpleAdapter {
    private final List<VoiceGreetingFrag.AlarmClockRow> rows;

    AlarmClockListAdapter(VoiceGreetingFrag frag, Context context, List<VoiceGreetingFrag.AlarmClockRow> rows,
                          int layout, String[] from, int[] to) {
        super(context, rows, layout, from, to);
        this.rows = rows;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        VoiceGreetingFrag.AlarmItemHolder holder = (VoiceGreetingFrag.AlarmItemHolder) view.getTag();
        // A recycled view already carries its holder, so these lookups run only for new views.
        if (holder == null) {
            holder = new VoiceGreetingFrag.AlarmItemHolder();
            holder.repeatText = view.findViewById(R.id.text_alarm_repeat);
            holder.enableSwitch = view.findViewById(R.id.switch_alarm_enable);
            view.setTag(holder);
        }
        VoiceGreetingFrag.AlarmClockRow row = rows.get(position);
        // "repeat" is a decimal string holding a bitmask, with bit Weekday.index set for each
        // repeat day. A non-numeric value throws NumberFormatException.
        int days = Integer.parseInt(row.get("repeat"));
        // Calendar numbers the days from Sunday = 1.
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        StringBuilder repeat = new StringBuilder();
        for (VoiceGreetingFrag.Weekday day : VoiceGreetingFrag.Weekday.values()) {
            if ((days >> day.index & 1) == 1) {
                // The names array is 1-based, hence index + 1. For example, days 5 sets bits 0 and
                // 2, which gives names[1] and names[3] joined by a space.
                repeat.append(repeat.length() == 0 ? "" : " ").append(names[day.index + 1]);
            }
        }
        holder.repeatText.setText(repeat);
        // Only the exact string "enable" checks the switch.
        holder.enableSwitch.setChecked("enable".equals(row.get("enable")));
        return view;
    }
}
