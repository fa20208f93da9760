package eu.evrolor.cerebro.setting.viewer;

import android.content.DialogInterface;

import com.evrolor.icam.util.ShareUtil;

import eu.evrolor.cerebro.soteria_ai.R;

/**
 * OK of the transfer question: shares an app viewer's credentials (camera id, viewer amid, passcode) as
 * text, for the viewer's phone.
 */
class TransferConfirmListener implements DialogInterface.OnClickListener {
    final ViewerFrag frag;
    final String cameraId, amid, passcode;

    TransferConfirmListener(ViewerFrag frag, String cameraId, String amid, String passcode) {
        this.frag = frag;
        this.cameraId = cameraId;
        this.amid = amid;
        this.passcode = passcode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String subject = frag.activity.getString(R.string.setting_viewer_transfer_subject, cameraId);
        String body = frag.activity.getString(R.string.setting_viewer_transfer_body, cameraId, amid, passcode);
        ShareUtil.share(frag.activity, frag.activity.getString(R.string.common_share_passcode), subject, body, false, null);
    }
}
