/*
 * Adapts a FaceTypeList for a spinner or a list dialog, with the count, label and id all taken
 * from the type number. A picked position can be sent straight to the camera as the face type, as
 * the add dialog and the set-as list do.
 */
package eu.evrolor.cerebro.setting.ai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows the face types of a FaceTypeList, each as its icon and label; the position is the type number.
 */
class FaceTypeSpinnerAdapter extends BaseAdapter {
    private final FragmentActivity activity;
    private final FaceTypeList types;

    FaceTypeSpinnerAdapter(FragmentActivity activity, FaceTypeList types) {
        this.activity = activity;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.label(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, which is also the type number.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because getView only creates TextViews.
        TextView view = convertView != null ? (TextView) convertView : new TextView(activity);
        view.setText(types.label(position));
        // The type's icon goes to the left of the label, and the other three sides get no drawable
        // (0).
        view.setCompoundDrawablesWithIntrinsicBounds(types.icon(position), 0, 0, 0);
        return view;
    }
}
