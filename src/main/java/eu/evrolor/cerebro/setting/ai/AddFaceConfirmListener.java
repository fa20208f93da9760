package eu.evrolor.cerebro.setting.ai;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.evrolor.icam.util.DialogUtil;

import eu.evrolor.cerebro.setting.alert.GetFaceRecognitionLearningCodeRequest;
import eu.evrolor.cerebro.soteria_ai.R;

import events.bus.provider.BusProvider;

/**
 * Takes the add dialog's name, and its type where types are granted, and asks the camera for a learning
 * code. A name that is not new is refused with the dialog's hint.
 */
class AddFaceConfirmListener implements DialogInterface.OnClickListener {
    private final AiRecognitionFrag frag;
    private final EditText name;
    private final boolean typedFace;
    private final Spinner typeSpinner;

    AddFaceConfirmListener(AiRecognitionFrag frag, EditText name, boolean typedFace, Spinner typeSpinner) {
        this.frag = frag;
        this.name = name;
        this.typedFace = typedFace;
        this.typeSpinner = typeSpinner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newName = name.getText().toString().trim();
        if (!NameTextWatcher.isNew(frag, newName)) {
            DialogUtil.showMessage(frag.activity, R.string.face_name_hint);
            return;
        }
        frag.pendingName = newName;
        frag.selectedIndex = typedFace ? typeSpinner.getSelectedItemPosition() : -1;
        BusProvider.getInstance().post(new GetFaceRecognitionLearningCodeRequest());
    }
}
