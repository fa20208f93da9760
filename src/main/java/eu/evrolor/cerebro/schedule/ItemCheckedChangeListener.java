package eu.evrolor.cerebro.schedule;

import android.widget.CompoundButton;

/**
 * Sends the switched schedule to the camera. Until it answers, the row is pending and the rows are
 * dimmed; ScheduleRefreshCallback takes the answer.
 */
class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ScheduleAdapter.ScheduleViewHolder holder;

    ItemCheckedChangeListener(ScheduleAdapter.ScheduleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ScheduleActivity activity = (ScheduleActivity) holder.itemView.getContext();
        ScheduleItem item = activity.items.get(holder.getAdapterPosition());
        item.enabled = isChecked;
        activity.pendingItems.add(item);
        activity.adapter.setEnabled(false);
        activity.adapter.notifyDataSetChanged();
        activity.pairingClient.setScheduleEnabled(activity.settingType, item.id, isChecked, new ScheduleRefreshCallback(activity));
    }
}
