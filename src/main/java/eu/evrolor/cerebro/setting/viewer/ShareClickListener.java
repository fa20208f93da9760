/*
 * Builds an HTML share message from the camera id and passcode given at construction and hands it
 * to ShareUtil, using the hosting activity as context.
 */
package eu.evrolor.cerebro.setting.viewer;

import android.view.View;

import com.evrolor.icam.util.ShareUtil;

import eu.evrolor.cerebro.soteria_ai.R;

class ShareClickListener implements View.OnClickListener{

    final PassCodeGrantActivity activity;
    final String cameraId, passcode;
    ShareClickListener(PassCodeGrantActivity activity, String cameraId, String passcode){
        this.activity = activity;
        this.cameraId = cameraId;
        this.passcode = passcode;
    }
    @Override
    public void onClick(View v) {
        String liveSite = activity.getString(R.string.live_website_url);
        String subject = String.format(activity.getString(R.string.viewer_share_passcode_subject), cameraId);
        // The link points to the live site with the camera id as the id query parameter, e.g.
        // site?id=ABC, and is padded with non-breaking spaces.
        String liveLink = String.format("&nbsp;<a href=\"%s\">Examplecam live site</a>&nbsp;", liveSite + "?id=" + cameraId);
        String body = String.format(activity.getString(R.string.viewer_share_passcode_body), liveLink);
        String grantInfo = String.format("<p>Camera ID:&nbsp;<font color=\"#ff9900\"><strong>%1$s</strong></font><br />Passcode:&nbsp;<font color=\"#ff9900\"><strong>%2$s</strong></font></p>", cameraId, passcode);
        String ending = activity.getString(R.string.viewer_share_body_end);
        String lastLine = "<br/><br/>" + liveSite;
        // The body is assembled in this order: the resource template with the link filled in, the
        // id and passcode paragraph, the closing text, and then the bare site URL after two line
        // breaks.
        body = body + grantInfo + ending +lastLine;
        ShareUtil.share(activity.hostActivity, activity.hostActivity.getString(R.string.common_share_passcode), subject, body, true, null);
    }
}
