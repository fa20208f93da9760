/*
 * document reads a URL from a string resource through the activity and wraps it in an ACTION_VIEW
 * intent. confirm passes the acceptance on to the store. PRIVACY_POLICY and TERMS_OF_SERVICE are
 * the two ids the click listeners hand to document.
 */
package eu.evrolor.cerebro.privacy;

import android.content.Intent;
import android.net.Uri;

import eu.evrolor.cerebro.soteria_ai.R;
import eu.evrolor.cerebro.storage.PrivacyPolicyStore;

/**
 * Opens the privacy documents and records the user's acceptance.
 */
class PrivacyPolicyPresenter {
    private final PrivacyPolicyActivity activity;
    private final PrivacyPolicyStore store;

    PrivacyPolicyPresenter(PrivacyPolicyActivity activity, PrivacyPolicyStore store) {
        this.activity = activity;
        this.store = store;
    }

    Intent document(int urlRes) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlRes)));
    }

    void confirm() {
        store.accept();
    }

    static final int PRIVACY_POLICY = R.string.privacy_policy_url;
    static final int TERMS_OF_SERVICE = R.string.terms_of_service_url;
}
