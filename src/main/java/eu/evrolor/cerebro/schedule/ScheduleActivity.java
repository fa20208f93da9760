package eu.evrolor.cerebro.schedule;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolor.icam.uiwidget.LoadingDialog;
import com.evrolor.icam.util.DataManager;

import eu.evrolor.cerebro.setting.OnOffState;
import eu.evrolor.cerebro.setting.PairingClient;
import eu.evrolor.cerebro.setting.SettingType;
import eu.evrolor.cerebro.soteria_ai.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the camera's schedules of the setting type named by the extra ARG_SETTING_TYPE. The pairing
 * client's callbacks fill the lists on the client's thread and post view changes to host. Cancelling
 * the progress dialog leaves the screen, and answers that come later are dropped.
 */
public class ScheduleActivity extends Activity implements DialogInterface.OnCancelListener {
    public static final String ARG_SETTING_TYPE = "ARG_SETTING_TYPE";

    Activity host;
    final List<ScheduleItem> items = new ArrayList<>();
    /**
     * Rows picked by a long click.
     */
    final List<ScheduleItem> selectedItems = new ArrayList<>();
    /**
     * Rows switched on or off whose change the camera has not answered yet.
     */
    final List<ScheduleItem> pendingItems = new ArrayList<>();
    volatile boolean cancelled;
    volatile boolean loaded;
    LoadingDialog progressDialog;
    SettingType settingType;
    PairingClient pairingClient;
    RecyclerView listView;
    ScheduleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        host = this;
        settingType = SettingType.valueOf(getIntent().getStringExtra(ARG_SETTING_TYPE));
        adapter = new ScheduleAdapter(this, items);
        listView = (RecyclerView) findViewById(R.id.schedule_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        pairingClient = new PairingClient(getApplicationContext(), DataManager.getInstance().getCurrentUser().getId());
        pairingClient.setSearchCallback(new ScheduleSearchCallback(this));
        pairingClient.setLoadingCallback(new ScheduleLoadingCallback(this));
        pairingClient.loadSchedules(settingType, new ScheduleLoadCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pairingClient.disconnect();
    }

    /**
     * Updates the row of each schedule by its id, adding rows for new ones.
     */
    void applySchedules(JSONArray schedules) {
        for (int i = 0; i < schedules.length(); i++) {
            JSONObject schedule = schedules.optJSONObject(i);
            ScheduleItem item = null;
            for (ScheduleItem old : items) {
                if (old.id == schedule.optInt("id")) {
                    item = old;
                }
            }
            if (item == null) {
                item = new ScheduleItem();
                item.id = schedule.optInt("id");
                items.add(item);
            }
            item.settingType = settingType;
            item.days = schedule.optInt("days");
            item.startTime = schedule.optInt("start");
            item.startAction = OnOffState.valueOf(schedule.optString("action"));
            item.stopTime = schedule.optInt("stop");
            item.enabled = schedule.optBoolean("enabled");
        }
    }

    /**
     * Runs on the client's thread, so it only stores the adapter flag; RefreshSuccessRunnable binds the
     * rows again.
     */
    void refreshView() {
        adapter.setEnabled(true);
    }

    void showMessage(int messageId) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(host);
            progressDialog.setOnCancelListener(this);
        }
        progressDialog.setMessage(getString(messageId));
        progressDialog.show();
    }

    void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancelled = true;
        finish();
    }
}
