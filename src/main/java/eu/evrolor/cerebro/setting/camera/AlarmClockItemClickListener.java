package eu.evrolor.cerebro.setting.camera;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the alarm list: opens that alarm in the alarm dialog.
 */
class AlarmClockItemClickListener implements AdapterView.OnItemClickListener {
    private final VoiceGreetingFrag frag;

    AlarmClockItemClickListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        frag.showAlarmClockDialog(position);
    }
}
