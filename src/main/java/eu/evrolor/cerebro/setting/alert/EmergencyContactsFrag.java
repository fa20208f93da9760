/*
 * Shows the emergency contact phone book stored on the current user's camera. The list appears
 * only when the firmware is v3.8.0 or later, the phone alarm feature is supported for that uid and
 * permission is granted; otherwise the section is hidden. Loading parses the camera's phone book
 * JSON, copies each name and number into map rows behind a SimpleAdapter, and resizes the ListView
 * to fit all rows. The add button opens an entry dialog whose save and cancel actions are handled
 * by listener objects that receive this fragment, the two fields and the edited index.
 */
package eu.evrolor.cerebro.setting.alert;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cloud.api.client.VersionComparator;
import cloud.api.client.config.Feature;
import cloud.api.client.config.FeatureChecker;

import com.evrolor.icam.util.AppLog;
import com.evrolor.icam.util.AppUtils;
import com.evrolor.icam.util.DataManager;
import com.evrolor.icam.util.DialogUtil;
import com.evrolor.icam.util.TextUtil;

import eu.evrolor.cerebro.soteria_ai.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class EmergencyContactsFrag extends Fragment {
    @InjectView(R.id.phone_book_add)
    TextView mPhoneBookAdd;
    @InjectView(R.id.layoutSettingPhoneBook)
    LinearLayout mLayoutSettingPhoneBook;
    @InjectView(R.id.listview_phone_book)
    ListView mlistviewPhoneBook;
    SimpleAdapter phoneBookAdapter;
    ArrayList<PhoneBookEntry> phoneBookEntries;
    /**
     * Stays null when the section is hidden, so the add button then shows the limit message
     * instead of a dialog.
     */
    JSONArray phoneBook = null;
    String userId = "";

    @OnClick({R.id.phone_book_add})
    public void onClickAddLocalPhoneBookBtn() {
        // Caps the book at 10 entries: with 10 stored, the limit message appears and no dialog
        // opens.
        if (phoneBook == null || phoneBook.length() >= 10) {
            DialogUtil.showMessage(getActivity(), R.string.setting_phone_book_limit, false);
        } else {
            // Index -1 marks a new entry, so the dialog opens with empty fields.
            showAddContactDialog(-1, null, null);
        }
    }

    /**
     * Both the per-uid feature flag and the app permission must hold.
     */
    private boolean isPhoneAlarmEnabled(Context context, String camUid) {
        boolean isEnabled = FeatureChecker.isSupported(Feature.PHONE_ALARM, camUid);
        boolean havePermission = AppUtils.hasPermission(context);
        return isEnabled && havePermission;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.component_setting_emergency_contacts, container, false);

        ButterKnife.inject(this, view);
        userId = DataManager.getInstance().getCurrentUser().getId();
        mPhoneBookAdd.setText(TextUtil.format(getActivity(), mPhoneBookAdd.getText().toString(), 0));
        String version = DataManager.getInstance().getCamera(userId).getFirmwareVersion();
        // A comparison of zero or more means the firmware is not earlier than v3.8.0.
        if (new VersionComparator().compare(version, "v3.8.0") >= 0) {
            if (AppUtils.hasPermission(inflater.getContext()) && isPhoneAlarmEnabled(getActivity(), userId)) {
                loadPhoneBook(getActivity(), userId);
            } else
                mLayoutSettingPhoneBook.setVisibility(View.GONE);
        } else
            mLayoutSettingPhoneBook.setVisibility(View.GONE);

        return view;
    }

    private void loadPhoneBook(Activity activity, String camUid) {
        try {
            // Unparsable phone book text falls back to an empty array, which leaves an empty list
            // and room for 10 contacts.
            phoneBook = new JSONArray(DataManager.getInstance().getCamera(camUid).getPhoneBook());
        } catch (JSONException e) {
            phoneBook = new JSONArray();
            AppLog.debug("The getPhoneBook() is null");
        }

        phoneBookEntries = new ArrayList<PhoneBookEntry>();
        // The keys "name" and "number" map each row's values to text1 and text2 in the row layout.
        phoneBookAdapter = new PhoneBookAdapter(this, activity, phoneBookEntries, R.layout.layout_phone_book_adapter,
                new String[]{"name", "number"}, new int[]{R.id.text1, R.id.text2}, activity, camUid);
        mlistviewPhoneBook.setAdapter(phoneBookAdapter);
        mlistviewPhoneBook.setOnItemClickListener(new PhoneBookItemClickListener(this));
        // Rows are added in JSON order, so list position i matches phoneBook index i.
        for (int i = 0; i < phoneBook.length(); i++) {
            String name = phoneBook.optJSONObject(i).optString("name");
            String number = phoneBook.optJSONObject(i).optString("number");
            phoneBookEntries.add(new PhoneBookEntry(name, number));
        }
        // Needed because the rows were added after the adapter was attached to the list.
        phoneBookAdapter.notifyDataSetChanged();
        adjustListViewHeight(mlistviewPhoneBook);
    }

    /**
     * Any index other than -1 means edit mode; non-null values are prefilled.
     */
    void showAddContactDialog(int editIdx, String editName, String editNumber) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_add_phone_book, null);

        final EditText editTextName = view.findViewById(R.id.edt_name);
        final EditText editTextNumber = view.findViewById(R.id.edt_number);
        // Reformats the number as it is typed, following the device locale's phone format.
        editTextNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        // mutate() gives this field its own drawable, so the tint does not spread to other views
        // that share the same background.
        editTextName.getBackground().mutate().setColorFilter(getResources().getColor(R.color.edit_text_baseline),
                PorterDuff.Mode.SRC_ATOP);
        editTextNumber.getBackground().mutate().setColorFilter(getResources().getColor(R.color.edit_text_baseline),
                PorterDuff.Mode.SRC_ATOP);
        if (editIdx != -1) {
            if (null != editName)
                editTextName.setText(editName);
            if (null != editNumber)
                editTextNumber.setText(editNumber);
        }
        DialogUtil.showCustomDialog(getActivity(), R.string.setting_phone_book_title, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.R.string.ok, new SavePhoneBookListener(this, editTextName, editTextNumber, editIdx), R.string.common_cancel,
                new CancelPhoneBookListener(this), 0, null);
    }

    /**
     * Writes the private mShowing field declared on the dialog class's direct superclass. Any
     * failure, such as the field not being found there, is only printed and the dialog is left
     * unchanged.
     */
    public void setDialogShowing(DialogInterface dialog, boolean showing) {
        try {
            Field mShowing = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            mShowing.setAccessible(true);
            mShowing.set(dialog, showing);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A HashMap because SimpleAdapter reads each row as a Map keyed by the names in its from
     * array.
     */
    class PhoneBookEntry extends HashMap<String, String> {
        PhoneBookEntry(String name, String number) {
            this.put("name", name);
            this.put("number", number);
        }
    }


    /**
     * Sets the list's height to the total of all rows and dividers. For example, three rows of 120
     * px with a 2 px divider give 360 + 2×2 = 364 px.
     */
    void adjustListViewHeight(final ListView listView) {

        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // A spec of 0 is UNSPECIFIED, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // max(0, …) keeps an empty list at a divider height of 0 rather than a negative value.
        int dividersHeight = listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        params.height = totalHeight + dividersHeight;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
