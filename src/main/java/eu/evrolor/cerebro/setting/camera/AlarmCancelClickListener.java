package eu.evrolor.cerebro.setting.camera;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel in the alarm dialog: closes it unsaved.
 */
class AlarmCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    AlarmCancelClickListener(VoiceGreetingFrag frag, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
