/*
 * Turns a tap on a phone book row into an edit: the name and number of the entry at the tapped
 * position, together with that position, fill the contact dialog.
 */
package eu.evrolor.cerebro.setting.alert;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the contact dialog on the tapped contact, to edit it.
 */
class PhoneBookItemClickListener implements AdapterView.OnItemClickListener {
    private final EmergencyContactsFrag frag;

    PhoneBookItemClickListener(EmergencyContactsFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EmergencyContactsFrag.PhoneBookEntry entry = frag.phoneBookEntries.get(position);
        frag.showAddContactDialog(position, entry.get("name"), entry.get("number"));
    }
}
