/*
 * Shows the privacy policy screen and routes its three buttons (policy, terms of service, confirm)
 * to click listeners. The listeners share one presenter, which is backed by a PrivacyPolicyStore
 * for this activity.
 */
package eu.evrolor.cerebro.privacy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import eu.evrolor.cerebro.storage.PrivacyPolicyStore;
import eu.evrolor.cerebro.soteria_ai.R;

/**
 *  privacy policy activity
 */

public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacyPolicyPresenter presenter = new PrivacyPolicyPresenter(this, new PrivacyPolicyStore(this));
        // The layout must be set before the findViewById lookups below, or they return null and
        // setOnClickListener throws.
        setContentView(R.layout.activity_privacy_policy);

        findViewById(R.id.dialogPrivacyPolicy_privacyPolicyButton)
                .setOnClickListener(new PrivacyPolicyClickListener(this, presenter));
        findViewById(R.id.dialogPrivacyPolicy_termsOfServiceButton)
                .setOnClickListener(new TermsOfServiceClickListener(this, presenter));
        findViewById(R.id.dialogPrivacyPolicy_confirm)
                .setOnClickListener(new ConfirmClickListener(this, presenter));
    }
}
