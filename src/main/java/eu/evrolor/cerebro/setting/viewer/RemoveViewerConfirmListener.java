package eu.evrolor.cerebro.setting.viewer;

import android.content.DialogInterface;

import events.bus.provider.BusProvider;

/**
 * OK of the remove question: asks the camera to remove the viewer at this row.
 */
class RemoveViewerConfirmListener implements DialogInterface.OnClickListener {
    final ViewerFrag frag;
    final int viewerIdx;

    RemoveViewerConfirmListener(ViewerFrag frag, int viewerIdx) {
        this.frag = frag;
        this.viewerIdx = viewerIdx;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BusProvider.getInstance().post(new RemoveViewerEvent(frag.viewerList.get(viewerIdx).getAmid()));
    }
}
