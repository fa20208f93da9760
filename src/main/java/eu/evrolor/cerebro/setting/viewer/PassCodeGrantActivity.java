/*
 * Shows the access details for a newly added browser viewer: the current device's id, the passcode
 * from the launching intent and a line pointing to the live website. The back and share buttons
 * each get their own listener, and the share listener receives the same id and passcode that are
 * shown on screen.
 */
package eu.evrolor.cerebro.setting.viewer;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evrolor.icam.util.DeviceManager;
import com.evrolor.icam.util.DialogUtil;

import eu.evrolor.cerebro.soteria_ai.R;

public class PassCodeGrantActivity extends Activity{
    private TextView amidText;
    private TextView passcodeText;
    private TextView visitSiteText;
    private ImageButton backButton;
    private ImageButton shareButton;
    Activity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Typeface typeface = DialogUtil.getTypeface(this,false);
        // Puts the website URL resource into the visit-site format string; only this text gets the
        // typeface from DialogUtil.
        String visitSite = String.format(getString(R.string.viewer_visit_live_website),getString(R.string.live_website_url));
        setContentView(R.layout.activity_passcode_grant);
        // ShareClickListener uses this field as its context, so onCreate must run before any share
        // tap.
        hostActivity = this;
        backButton = (ImageButton) findViewById(R.id.btn_back);
        shareButton = (ImageButton) findViewById(R.id.btn_share);
        amidText = (TextView) findViewById(R.id.viewer_amid_txt);
        passcodeText = (TextView) findViewById(R.id.viewer_passcode_txt);
        visitSiteText = (TextView) findViewById(R.id.viewer_visit_site_txt);
        String amid = DeviceManager.getInstance().getCurrentDevice().getId();
        // The key must match the one ViewerFrag.openPassCodeGrant writes; without that extra the
        // value is null.
        String passcode = getIntent().getStringExtra("viewer_passcode");
        amidText.setText(amid);
        passcodeText.setText(passcode);
        visitSiteText.setText(visitSite);
        visitSiteText.setTypeface(typeface);
        backButton.setOnClickListener(new BackClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this, amid, passcode));
    }
}
