package eu.evrolor.cerebro.setting.alert;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.evrolor.icam.util.DataManager;

import eu.evrolor.cerebro.soteria_ai.R;

import java.util.ArrayList;

/**
 * The phone book rows (name, number), each with a delete button that removes its contact and saves the
 * book to the camera.
 */
class PhoneBookAdapter extends SimpleAdapter implements View.OnClickListener {
    private final EmergencyContactsFrag frag;
    private final String camUid;

    PhoneBookAdapter(EmergencyContactsFrag frag, Activity context, ArrayList<EmergencyContactsFrag.PhoneBookEntry> data,
                     int resource, String[] from, int[] to, Activity activity, String camUid) {
        super(context, data, resource, from, to);
        this.frag = frag;
        this.camUid = camUid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        View delete = row.findViewById(R.id.phone_book_delete);
        delete.setTag(position);
        delete.setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View delete) {
        int position = (Integer) delete.getTag();
        frag.phoneBook.remove(position);
        frag.phoneBookEntries.remove(position);
        save(frag, camUid);
    }

    /** Saves frag's phone book to the camera and shows the list again. */
    static void save(EmergencyContactsFrag frag, String camUid) {
        DataManager.getInstance().getCamera(camUid).setPhoneBook(frag.phoneBook.toString());
        frag.phoneBookAdapter.notifyDataSetChanged();
        frag.adjustListViewHeight(frag.mlistviewPhoneBook);
    }
}
