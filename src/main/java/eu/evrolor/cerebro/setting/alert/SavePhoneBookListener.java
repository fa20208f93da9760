package eu.evrolor.cerebro.setting.alert;

import android.content.DialogInterface;
import android.telephony.PhoneNumberUtils;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The contact dialog's OK: a name and a phone number add the contact (editIdx -1) or replace the one at
 * editIdx, and the book is saved to the camera. Other input keeps the dialog open.
 */
class SavePhoneBookListener implements DialogInterface.OnClickListener {
    private final EmergencyContactsFrag frag;
    private final EditText nameText;
    private final EditText numberText;
    private final int editIdx;

    SavePhoneBookListener(EmergencyContactsFrag frag, EditText nameText, EditText numberText, int editIdx) {
        this.frag = frag;
        this.nameText = nameText;
        this.numberText = numberText;
        this.editIdx = editIdx;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameText.getText().toString().trim();
        String number = numberText.getText().toString().trim();
        boolean valid = !name.isEmpty() && PhoneNumberUtils.isGlobalPhoneNumber(PhoneNumberUtils.stripSeparators(number));
        // A dialog that is not marked showing ignores the dismiss that follows this click.
        frag.setDialogShowing(dialog, valid);
        if (!valid) {
            return;
        }
        EmergencyContactsFrag.PhoneBookEntry entry = frag.new PhoneBookEntry(name, number);
        if (editIdx == -1) {
            frag.phoneBook.put(new JSONObject(entry));
            frag.phoneBookEntries.add(entry);
        } else {
            try {
                frag.phoneBook.put(editIdx, new JSONObject(entry));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            frag.phoneBookEntries.set(editIdx, entry);
        }
        PhoneBookAdapter.save(frag, frag.userId);
    }
}
