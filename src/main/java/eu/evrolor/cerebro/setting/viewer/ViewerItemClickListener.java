package eu.evrolor.cerebro.setting.viewer;

import android.view.View;

import camera.api.model.ViewerList;

/**
 * A tap on a row's name or icon (tag = row index) shows that viewer's credentials again: the transfer
 * question for an app viewer, the passcode screen for a browser viewer.
 */
class ViewerItemClickListener implements View.OnClickListener {
    final ViewerFrag frag;

    ViewerItemClickListener(ViewerFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(View v) {
        ViewerList.Viewer viewer = frag.viewerList.get((Integer) v.getTag());
        if (viewer.getType() == 0) {
            frag.confirmTransfer(frag.viewerList.getCameraId(), viewer.getAmid(), viewer.getPasscode());
        } else {
            frag.openPassCodeGrant(viewer.getPasscode());
        }
    }
}
