/*
 * Binds a list of ScheduleItem entries to card views in a RecyclerView. Each row shows the item's
 * function label, active weekdays, start and stop times with their on/off actions, and its enabled
 * switch. When the adapter-wide enabled flag is false, every row is dimmed to 40% opacity. Click,
 * long-click and checked-change listeners are created once per view holder, and the checked
 * listener is detached while the switch state is set during binding.
 */
package eu.evrolor.cerebro.schedule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolor.icam.util.AppLog;

import eu.evrolor.cerebro.setting.OnOffState;
import eu.evrolor.cerebro.setting.SettingType;
import eu.evrolor.cerebro.setting.Weekday;
import eu.evrolor.cerebro.soteria_ai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides schedule item views to a RecyclerView.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {
    /**
     * Used only to resolve string resources for labels and day names.
     */
    Activity activity;
    /**
     * Kept as the caller's list reference, so getItemCount and binding read whatever the owner has
     * put in it at that moment.
     */
    List<ScheduleItem> items;
    /**
     * Adapter-wide flag, true by default, read on each bind to choose full or dimmed opacity.
     */
    boolean enabled = true;

    public ScheduleAdapter(Activity activity, List<ScheduleItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        SettingType settingType = items.get(position).settingType;

        // Both branches set every view's alpha because holders are recycled; a row that was dimmed
        // would otherwise stay dim after being rebound as enabled.
        if (enabled) {
            holder.funcText.setAlpha(1f);
            holder.daysText.setAlpha(1f);
            holder.cardStartTimeText.setAlpha(1f);
            holder.startTimeActText.setAlpha(1f);
            holder.cardStopTimeText.setAlpha(1f);
            holder.stopTimeActText.setAlpha(1f);
            holder.scheduleSwitch.setAlpha(1f);
            holder.itemContainer.setAlpha(1f);
        } else {
            holder.itemContainer.setAlpha(0.4f);
            holder.funcText.setAlpha(0.4f);
            holder.daysText.setAlpha(0.4f);
            holder.cardStartTimeText.setAlpha(0.4f);
            holder.startTimeActText.setAlpha(0.4f);
            holder.cardStopTimeText.setAlpha(0.4f);
            holder.stopTimeActText.setAlpha(0.4f);
            holder.scheduleSwitch.setAlpha(0.4f);
        }

        // Types other than the five checked below keep an empty label. FIX_CAPTURE shows a running
        // number instead of a title, e.g. position 2 gives "3.".
        String function = "";
        if (settingType == SettingType.ALERT)
            function = activity.getString(R.string.setting_alert_title);
        else if (settingType == SettingType.PRIVACY)
            function = activity.getString(R.string.setting_privacy_mode_title);
        else if (settingType == SettingType.RECORDING)
            function = activity.getString(R.string.setting_recording_title);
        else if (settingType == SettingType.FIX_CAPTURE)
            function = String.valueOf(position + 1) + ".";
        else if (settingType == SettingType.RING_LAMP)
            function = activity.getString(R.string.setting_misc_ring_lamp_mode);

        holder.funcText.setText(function);
        showDays(holder.daysText, items.get(position).days);
        showTime(holder.cardStartTimeText, items.get(position).startTime);
        if (items.get(position).startAction == OnOffState.ON) {
            holder.startTimeActText.setText(R.string.common_option_on);
        } else {
            holder.startTimeActText.setText(R.string.common_option_off);
        }
        showTime(holder.cardStopTimeText, items.get(position).stopTime);
        // The stop label is derived from startAction, not from a separate field. A schedule whose
        // start action is ON shows OFF at stop, and the reverse.
        if (items.get(position).startAction == OnOffState.ON) {
            holder.stopTimeActText.setText(R.string.common_option_off);
        } else {
            holder.stopTimeActText.setText(R.string.common_option_on);
        }

        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // fire the item's checked-change handler. It is reattached afterwards for user toggles.
        holder.scheduleSwitch.setOnCheckedChangeListener(null);
        if (items.get(position).enabled) {
            holder.scheduleSwitch.setChecked(true);
        } else {
            holder.scheduleSwitch.setChecked(false);
        }
        holder.scheduleSwitch.setOnCheckedChangeListener(holder.checkedListener);
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The layout
        // root must be a CardView or the cast fails.
        CardView v = (CardView) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_schedule_item, viewGroup, false);
        v.setPreventCornerOverlap(false);
        return new ScheduleViewHolder(v);
    }


    /**
     * Treats time as minutes after midnight and renders zero-padded HH:mm, e.g. 605 gives hour 10
     * and minute 5, shown as "10:05".
     */
    private void showTime(TextView view, int time) {
        int hour = time / 60;
        int minute = time % 60;
        view.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute));
    }

    /**
     * Treats days as a bit mask of Weekday values and builds a slash-separated list of localized
     * day names in Weekday declaration order. For example, a mask holding only the MON and WED
     * bits shows the Monday and Wednesday strings joined by a slash.
     */
    private void showDays(TextView view, int days) {
        StringBuilder strDays = new StringBuilder();
        List<String> daysList = new ArrayList<>();

        for (Weekday day : Weekday.values()) {
            int value = day.value;
            // A day counts as set only when all of its value bits are present in the mask.
            if ((value & days) == value) {
                // day is on
                switch (day) {
                    case MON:
                        daysList.add(activity.getString(R.string.date_monday));
                        break;
                    case TUE:
                        daysList.add(activity.getString(R.string.date_tuesday));
                        break;
                    case WED:
                        daysList.add(activity.getString(R.string.date_wednesday));
                        break;
                    case THU:
                        daysList.add(activity.getString(R.string.date_thursday));
                        break;
                    case FRI:
                        daysList.add(activity.getString(R.string.date_friday));
                        break;
                    case SAT:
                        daysList.add(activity.getString(R.string.date_saturday));
                        break;
                    case SUN:
                        daysList.add(activity.getString(R.string.date_sunday));
                        break;
                    // Any Weekday constant not listed in these cases throws, so a day added to the
                    // enum needs a case here.
                    default:
                        throw new IllegalArgumentException("Invalid day: " + day);
                }
            }
        }

        // A mask with no matching day leaves the text empty and only logs at debug level.
        if (daysList.size() > 0) {
            for (int i = 0; i < daysList.size(); i++) {
                if (i == 0) {
                    strDays.append(daysList.get(i));
                } else {
                    strDays.append("/" + daysList.get(i));
                }
            }
        } else {
            AppLog.debug("Invalid days");
        }

        view.setText(strDays);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the item's subviews and owns its three listeners. Click and long-click are set on the
     * whole item view here, while the checked listener is attached to the switch during each bind.
     */
    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        View.OnClickListener clickListener;
        View.OnLongClickListener longClickListener;
        CompoundButton.OnCheckedChangeListener checkedListener;
        CardView cardView;
        RelativeLayout itemContainer;
        TextView funcText;
        TextView daysText;
        TextView cardStartTimeText;
        TextView startTimeActText;
        TextView cardStopTimeText;
        TextView stopTimeActText;
        Switch scheduleSwitch;

        ScheduleViewHolder(View v) {
            super(v);
            clickListener = new ItemClickListener(this);
            longClickListener = new ItemLongClickListener(this);
            checkedListener = new ItemCheckedChangeListener(this);
            cardView = (CardView) v.findViewById(R.id.cv);
            itemContainer = (RelativeLayout) v.findViewById(R.id.item_container);
            funcText = (TextView) v.findViewById(R.id.scheduleFuncTxt);
            daysText = (TextView) v.findViewById(R.id.scheduleDaysTxt);
            cardStartTimeText = (TextView) v.findViewById(R.id.scheduleCardStartTimeTxt);
            startTimeActText = (TextView) v.findViewById(R.id.scheduleStartTimeActTxt);
            cardStopTimeText = (TextView) v.findViewById(R.id.scheduleCardStopTimeTxt);
            stopTimeActText = (TextView) v.findViewById(R.id.scheduleStopTimeActTxt);
            scheduleSwitch = (Switch) v.findViewById(R.id.scheduleSwitch);
            v.setOnClickListener(clickListener);
            v.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * Only stores the flag. Rows already on screen keep their opacity until they are rebound, so
     * the change shows only after a rebind.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
