package eu.evrolor.cerebro.setting.viewer;

import android.view.View;

/**
 * A row's remove button (tag = row index): asks before removing.
 */
class ViewerRemoveClickListener implements View.OnClickListener {
    final ViewerFrag frag;

    ViewerRemoveClickListener(ViewerFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        frag.confirmRemoveViewer((Integer) v.getTag());
    }
}
