package eu.evrolor.cerebro.setting.ai;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;

/**
 * Shows the add dialog's hint while the name typed is not a new one: empty, or a name the face name table
 * has.
 */
class NameTextWatcher implements TextWatcher {
    private final AiRecognitionFrag frag;
    private final EditText name;
    private final TextView hint;

    NameTextWatcher(AiRecognitionFrag frag, EditText name, TextView hint) {
        this.frag = frag;
        this.name = name;
        this.hint = hint;
    }

    /** A name, trimmed, that is not empty and that no face of the page's name table has. */
    static boolean isNew(AiRecognitionFrag frag, String name) {
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        JSONArray users = frag.faceNameTable == null ? null : frag.faceNameTable.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            if (name.trim().equals(users.optJSONObject(i).optString("name"))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        hint.setVisibility(isNew(frag, name.getText().toString()) ? View.INVISIBLE : View.VISIBLE);
    }
}
