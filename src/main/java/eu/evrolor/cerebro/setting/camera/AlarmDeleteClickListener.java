/*
 * Deletes one alarm without touching the page's own list. It copies the page's alarms into a new
 * setting, removes the item at selectedIndex from the copy, and keeps the copy as pending. It then
 * posts the copy on the bus with the current master status and closes the dialog.
 */
package eu.evrolor.cerebro.setting.camera;

import android.app.Dialog;
import android.view.View;

import eu.evrolor.cerebro.setting.speech.AlarmClockSetting;
import eu.evrolor.cerebro.setting.speech.SaveSpeechAlarmClockRequest;

import events.bus.provider.BusProvider;

/**
 * Delete in the alarm dialog: the other alarms go to the camera.
 */
class AlarmDeleteClickListener implements View.OnClickListener {
    private final VoiceGreetingFrag frag;
    private final Dialog dialog;
    private final int selectedIndex;

    AlarmDeleteClickListener(VoiceGreetingFrag frag, Dialog dialog, int selectedIndex) {
        this.frag = frag;
        this.dialog = dialog;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(View v) {
        AlarmClockSetting pending = new AlarmClockSetting();
        pending.getItems().addAll(frag.alarmClockSetting.getItems());
        // remove(int) drops by position, so with three alarms and selectedIndex 1, the first and
        // third remain in the copy.
        pending.getItems().remove(selectedIndex);
        frag.pendingAlarmClockSetting = pending;
        BusProvider.getInstance().post(new SaveSpeechAlarmClockRequest(frag.alarmClockStatus, pending));
        dialog.dismiss();
    }
}
