// Stand-in for the maker's share helper (not served by any registry): an ACTION_SEND chooser with a subject
// and a text or HTML body, and an optional attached stream.
package com.evrolor.icam.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

public class ShareUtil {
    public static void share(Activity activity, String chooserTitle, String subject, String body, boolean isHtml,
                             Uri attachment) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(isHtml ? "text/html" : "text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, isHtml ? Html.fromHtml(body) : body);
        if (isHtml) {
            send.putExtra(Intent.EXTRA_HTML_TEXT, body);
        }
        if (attachment != null) {
            send.putExtra(Intent.EXTRA_STREAM, attachment);
        }
        activity.startActivity(Intent.createChooser(send, chooserTitle));
    }
}
