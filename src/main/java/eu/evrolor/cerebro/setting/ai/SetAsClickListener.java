package eu.evrolor.cerebro.setting.ai;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import eu.evrolor.cerebro.setting.alert.SetFaceTypeRequest;
import eu.evrolor.cerebro.soteria_ai.R;

import events.bus.provider.BusProvider;

/**
 * A face row's set-as button (tag: the face's FaceUserInfo): the type picked from the list goes to the
 * camera for that face.
 */
class SetAsClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private final AiRecognitionFrag frag;

    SetAsClickListener(AiRecognitionFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.selectedUserId = ((AiRecognitionFrag.FaceUserInfo) v.getTag()).id;
        new AlertDialog.Builder(frag.activity).setTitle(R.string.face_set_as)
                .setAdapter(new FaceTypeSpinnerAdapter(frag.activity, new FaceTypeList(frag.activity)), this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int type) {
        BusProvider.getInstance().post(new SetFaceTypeRequest(frag.selectedUserId, type));
    }
}
