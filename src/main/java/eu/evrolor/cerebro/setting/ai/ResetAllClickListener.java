/*
 * Confirms before the camera forgets every face. The same object handles the row click and the
 * dialog's yes, which posts a ResetFacesRequest on the event bus.
 */
package eu.evrolor.cerebro.setting.ai;

import android.content.DialogInterface;
import android.view.View;

import com.evrolor.icam.util.DialogUtil;

import eu.evrolor.cerebro.setting.alert.ResetFacesRequest;
import eu.evrolor.cerebro.soteria_ai.R;

import events.bus.provider.BusProvider;

/**
 * The "reset all" row: once confirmed, the camera forgets every face.
 */
class ResetAllClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private final AiRecognitionFrag frag;

    ResetAllClickListener(AiRecognitionFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showConfirmDialog(frag.activity, null, frag.getString(R.string.face_reset_confirm),
                R.string.common_yes, this, 0, null, R.string.common_no, null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the yes button has this object as its listener, so any call here means the user
        // confirmed.
        BusProvider.getInstance().post(new ResetFacesRequest());
    }
}
