/*
 * Removes a face in two steps. A row click stores the row's name and opens a yes/no dialog, and
 * the yes click posts a RemoveFaceRequest for that name on the event bus.
 */
package eu.evrolor.cerebro.setting.ai;

import android.content.DialogInterface;
import android.view.View;

import com.evrolor.icam.util.DialogUtil;

import eu.evrolor.cerebro.setting.alert.RemoveFaceRequest;
import eu.evrolor.cerebro.soteria_ai.R;

import events.bus.provider.BusProvider;

/**
 * A face row's remove button (tag: the face's name): once confirmed, the camera forgets that face.
 */
class RemoveClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private final AiRecognitionFrag frag;
    /**
     * The row click sets this and the dialog click reads it, so it holds the name of the last row
     * tapped.
     */
    private String name;

    RemoveClickListener(AiRecognitionFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        name = (String) v.getTag();
        DialogUtil.showConfirmDialog(frag.activity, null, frag.getString(R.string.face_remove_confirm, name),
                R.string.common_yes, this, 0, null, R.string.common_no, null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the yes button has this object as its listener, so which needs no check.
        BusProvider.getInstance().post(new RemoveFaceRequest(name));
    }
}
