package eu.evrolor.cerebro.schedule;

import android.view.View;

/**
 * While rows are picked, a click picks or puts back the row as a long click does; otherwise it does
 * nothing.
 */
class ItemClickListener implements View.OnClickListener {
    final ScheduleAdapter.ScheduleViewHolder holder;

    ItemClickListener(ScheduleAdapter.ScheduleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!((ScheduleActivity) v.getContext()).selectedItems.isEmpty()) {
            holder.longClickListener.onLongClick(v);
        }
    }
}
