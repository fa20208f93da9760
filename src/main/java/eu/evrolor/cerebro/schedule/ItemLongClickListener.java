/*
 * Toggles the pressed row, found by the holder's adapter position, in the activity's shared
 * selectedItems list. If remove returns false, the row was not picked, so it is added. Returning
 * true consumes the long click.
 */
package eu.evrolor.cerebro.schedule;

import android.view.View;

/**
 * Picks the row, or puts it back when it was picked.
 */
class ItemLongClickListener implements View.OnLongClickListener {
    final ScheduleAdapter.ScheduleViewHolder holder;

    ItemLongClickListener(ScheduleAdapter.ScheduleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        ScheduleActivity activity = (ScheduleActivity) v.getContext();
        ScheduleItem item = activity.items.get(holder.getAdapterPosition());
        if (!activity.selectedItems.remove(item)) {
            activity.selectedItems.add(item);
        }
        return true;
    }
}
