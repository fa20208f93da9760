/*
 * Settings screen for a camera's viewers: it lists them, proposes a default name and sends add
 * requests over the event bus as AddViewerEvent. App viewers are requested at once, and browser
 * viewers only after the type dialog. The add, remove and list replies replace viewerList and
 * redraw the rows. The fragment is registered on the bus only between onResume and onPause, so
 * replies that arrive while it is paused are not handled. After a successful add, an app viewer
 * leads to a transfer confirmation and a browser viewer leads to PassCodeGrantActivity.
 */
package eu.evrolor.cerebro.setting.viewer;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import camera.api.model.ViewerList;

import com.evrolor.icam.util.AppLog;
import com.evrolor.icam.util.DialogUtil;
import com.evrolor.icam.util.RadioGroupUtil;

import eu.evrolor.cerebro.setting.BaseSettingFragment;
import eu.evrolor.cerebro.setting.SettingActivity;
import eu.evrolor.cerebro.setting.ViewerType;
import eu.evrolor.cerebro.soteria_ai.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;

import events.bus.provider.BusProvider;

import org.greenrobot.eventbus.Subscribe;

public class ViewerFrag extends BaseSettingFragment {
    static final String TAG = "ViewerFrag";

    @InjectView(R.id.viewer_name_edit) EditText mViewerNameEdit;
    @InjectView(R.id.viewer_type_group) RadioGroup mViewerTypeGroup;
    @InjectView(R.id.viewer_radio_type_app) RadioButton mViewerTypeApp;
    @InjectView(R.id.viewer_radio_type_browser) RadioButton mViewerTypeBrowser;
    @InjectView(R.id.viewer_viewer_list_layout) LinearLayout mViewerListLayout;
    @InjectView(R.id.viewer_list_title) TextView mViewerListTxt;
    @InjectView(R.id.viewer_viewer_list_line) ImageView mViewerListLineImg;

    FragmentActivity activity;
    /**
     * Holds the latest list from a reply or list event; it stays null until one arrives, and while
     * it is null the add button only logs and nothing is drawn.
     */
    ViewerList viewerList;
    /**
     * A single instance serves every row, because each row's views carry that row's position as a
     * tag.
     */
    private View.OnClickListener itemClickListener = new ViewerItemClickListener(this);
    private View.OnClickListener removeClickListener = new ViewerRemoveClickListener(this);

    /**
     * Checks every entry for an exact, case-sensitive match; the loop does not stop at the first
     * hit.
     */
    private boolean hasViewerNamed(String name){
        boolean existed = false;
        for (ViewerList.Viewer v : viewerList.getViewers()) {
            if (v.getName().equals(name))
                existed = true;
        }
        return existed;
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // Redraws from the last stored list when the fragment comes back; this does nothing while
        // viewerList is still null.
        showViewerList(viewerList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void disableControls() {
        // Disables input and dims the type group and the name row; the row is reached as the
        // edit's grandparent, so this depends on the edit being nested two levels deep in the
        // layout.
        mViewerNameEdit.setEnabled(false);
        RadioGroupUtil.setChildrenEnabled(mViewerTypeGroup, false);
        mViewerTypeGroup.setAlpha(0.4f);
        ((View) mViewerNameEdit.getParent().getParent()).setAlpha(0.4f);
    }

    @OnClick(R.id.viewer_add_new_viewer)
    public void onClickAddViewerBtn(View v){
        if (viewerList == null){
            Log.e(TAG, "Viewer list is Null when add new viewer");
            return;
        }
        // Allows at most ten viewers: when ten are already present, the request stops at a notice.
        if (viewerList.size() >= 10) {
            DialogUtil.showMessage(activity, R.string.setting_viewer_max_num_notification);
            return;
        }
        // An empty field falls back to the hint, which showViewerList fills from
        // generateViewerName.
        String viewerName = mViewerNameEdit.getEditableText().toString();
        if (viewerName.isEmpty())
            viewerName = mViewerNameEdit.getHint().toString();

        // A duplicate name is refused and the field is cleared, so the next press uses the
        // generated hint instead.
        if (hasViewerNamed(viewerName)){
            DialogUtil.showMessageText(activity, getString(R.string.setting_viewer_duplicate));
            mViewerNameEdit.setText("");
            return;
        }

        // App viewers are added at once; browser viewers first need the once/multiple choice from
        // the dialog, whose OK handler calls addViewer. A group with no checked button (-1)
        // reaches the throw.
        int checkid = mViewerTypeGroup.getCheckedRadioButtonId();
        if (checkid == R.id.viewer_radio_type_app){
            addViewer(viewerName, ViewerType.APP);
        }
        else if (checkid == R.id.viewer_radio_type_browser){
            showBrowserTypeDialog(viewerName);
        }
        else {
            Log.e(TAG, "Unknown viewer type");
            throw new RuntimeException("Unknown viewer type");
        }
    }

    void addViewer(String name, ViewerType type){
        AppLog.debug("viewerName: " + name);
        AppLog.debug("viewType: " + type);
        // Sends the type as its ordinal; the handlers below read types back as 0, 1 and 2, so
        // those numbers and the enum's order must agree.
        BusProvider.getInstance().post(new AddViewerEvent(name, type.ordinal()));
    }

    @Subscribe
    public void onGetAddViewerCredReply(AddViewerCredReply r){
        AppLog.debug("Result: " + r.result);
        // On FAIL nothing changes: no message is shown, nothing is redrawn and the typed name
        // stays.
        if (r.result == SettingActivity.ResultCode.FAIL){
            return;
        }
        AppLog.debug("r.idx: " + r.index);
        // The list is sorted before it is stored, and r.index is then used on this sorted list to
        // find the new entry.
        r.viewerList.sort();
        viewerList = r.viewerList;
        DialogUtil.showMessage(activity, R.string.setting_viewer_add_success_msg);
        showViewerList(viewerList);
        // Clearing the field lets the next add fall back to the fresh hint that showViewerList
        // just set.
        mViewerNameEdit.setText("");
        ViewerList.Viewer newEntry = viewerList.get(r.index);
        // Viewer types: 0 = app, 1 = browser once, 2 = browser multiple
        switch (newEntry.getType()){
            case 0:
                confirmTransfer(viewerList.getCameraId(), newEntry.getAmid(), newEntry.getPasscode());
                break;

            case 1:
            case 2:
                openPassCodeGrant(newEntry.getPasscode());
                break;

            default:
                AppLog.debug("Unknown viewer type");
                Log.e(TAG, "Unknown viewer type");
        }
    }

    @Subscribe
    public void onGetRemoveViewerCredResult(RemoveViewerCredResult r){
        if (r.result == SettingActivity.ResultCode.FAIL){
            return;
        }
        // The list is stored here without a sort call, but showViewerList still sorts it through
        // generateViewerName before it builds the rows.
        viewerList = r.viewerList;
        DialogUtil.showMessage(activity, R.string.setting_viewer_remove_success_msg);
        showViewerList(viewerList);
    }

    @Subscribe
    public void onGetViewerListEvent(ViewerListEvent event){
        if (event.viewerList == null){
            AppLog.error("viewerList is null");
            return;
        }
        event.viewerList.sort();
        viewerList = event.viewerList;
        showViewerList(viewerList);
    }
    
    private void showViewerList(ViewerList list){
        if (list == null)
            return;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        Resources res = getResources();
        // The row height comes from a dp integer resource, converted to pixels.
        int viewerItemHeight = DialogUtil.dpToPx(activity, res.getInteger(R.integer.setting_viewer_item_height));
        // The rows are rebuilt from scratch on each call, and the hint is refreshed even when the
        // list is empty.
        mViewerListLayout.removeAllViews();
        mViewerNameEdit.setHint(generateViewerName(list));

        // With no viewers, the title and divider are hidden and no rows are added; otherwise both
        // are shown again.
        if (list.size() == 0){
            mViewerListTxt.setVisibility(View.GONE);
            mViewerListLineImg.setVisibility(View.GONE);
            return;
        }
        else {
            mViewerListTxt.setVisibility(View.VISIBLE);
            mViewerListLineImg.setVisibility(View.VISIBLE);
        }

        // itemid is each row's position in list order; e.g. the third viewer is tagged 2 on its
        // name, its icon and its remove button.
        int itemid = 0;
        for (ViewerList.Viewer v : list.getViewers()) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewerItemHeight);
            View authItem = layoutInflater.inflate(R.layout.layout_viewer_item, null);
            ImageView typeImg = (ImageView) authItem.findViewById(R.id.viewer_item_type_img);
            TextView nameTxt = (TextView) authItem.findViewById(R.id.viewer_item_name);
            ImageButton removeBtn = (ImageButton) authItem.findViewById(R.id.viewer_item_remove_btn);

            // Viewer types: 0 = app, 1 = browser once, 2 = browser multiple
            switch (v.getType()){
                case 0:
                    typeImg.setBackgroundResource(R.drawable.viewer_type_app);
                    break;
                case 1:
                    typeImg.setBackgroundResource(R.drawable.viewer_type_browser_once);
                    break;
                case 2:
                    typeImg.setBackgroundResource(R.drawable.viewer_type_browser_multi);
                    break;
            }
            nameTxt.setText(v.getName());
            nameTxt.setTag(itemid);
            nameTxt.setOnClickListener(itemClickListener);
            typeImg.setTag(itemid);
            typeImg.setOnClickListener(itemClickListener);
            removeBtn.setTag(itemid);
            removeBtn.setOnClickListener(removeClickListener);
            authItem.setLayoutParams(lp);
            mViewerListLayout.addView(authItem);
            itemid++;
        }
    }

    /**
     * The radio listener updates the description, and only the OK button carries an action, which
     * passes the group and the pending name on; dismissing the dialog adds nothing.
     */
    private void showBrowserTypeDialog(String name){
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View browserTypeLayout = layoutInflater.inflate(R.layout.layout_viewer_browser_type_dialog, null);
        TextView desc = (TextView) browserTypeLayout.findViewById(R.id.viewer_browser_type_description);
        RadioGroup browserTypeGroup = (RadioGroup) browserTypeLayout.findViewById(R.id.viewer_browser_type);
        RadioGroupUtil.setChildrenClickListener(browserTypeGroup, new BrowserTypeRadioListener(this, desc));

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setTitle(R.string.setting_viewer_dialog_title);
        alertBuilder.setView(browserTypeLayout);
        alertBuilder.setPositiveButton(R.string.common_ok, new BrowserTypeConfirmListener(this, browserTypeGroup, name));
        alertBuilder.show();
    }

    void confirmTransfer(String cameraId, String amid, String passcode){
        DialogUtil.showDialog(activity, 0, R.string.setting_viewer_transfer_notification, R.string.common_ok, new TransferConfirmListener(this, cameraId, amid, passcode), 0, null, 0, null);
    }

    protected void confirmRemoveViewer(int viewerIdx){
        DialogUtil.showDialog(activity, R.string.common_warning, R.string.setting_viewer_remove_notification, R.string.common_ok, new RemoveViewerConfirmListener(this, viewerIdx), 0, null, R.string.common_no, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_setting_viewer, null);
        // Binds the @InjectView fields and the add-button click; before this runs, those fields
        // are null.
        ButterKnife.inject(this, v);
        return v;
    }

    /**
     * Proposes the next default name: among names made of the title string plus 1 to 10, it takes
     * the highest number and adds one. For example, base2 and base7 give base8, while base11 is
     * ignored. An empty list gives base1.
     */
    private String generateViewerName(ViewerList list){
        list.sort();
        String baseName = getString(R.string.setting_viewer_title);
        if (list.size() == 0){
            return baseName + "1";
        }
        ArrayList<Integer> numList = new ArrayList<>();
        int num;
        for (ViewerList.Viewer v : list.getViewers()) {
            if (v.getName().matches("^("+ baseName +"([1-9]|10))$")){
                try {
                    num = Integer.valueOf(v.getName().replace(baseName, ""));
                    numList.add(num);
                } catch (NumberFormatException e){

                }
            }
        }
        int max = 0;
        try {
            // Collections.max throws NoSuchElementException when no name matched, which leaves max
            // at 0 so the result ends in 1.
            max = Collections.max(numList);
            AppLog.debug("numList: " + numList.toString());
            AppLog.debug("Max: " + max);
        } catch (NoSuchElementException e){
            e.printStackTrace();
        }
        AppLog.debug("max: " + max);
        max++;
        return baseName + String.valueOf(max);
    }

    protected void openPassCodeGrant(String passCode){
        Intent intent = new Intent(activity, PassCodeGrantActivity.class);
        // This key must equal the one PassCodeGrantActivity reads.
        intent.putExtra("viewer_passcode", passCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
