/*
 * Opens the privacy policy: the presenter turns the PRIVACY_POLICY string id into a view intent
 * for that URL, which the activity starts.
 */
package eu.evrolor.cerebro.privacy;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    private final PrivacyPolicyActivity activity;
    private final PrivacyPolicyPresenter presenter;

    PrivacyPolicyClickListener(PrivacyPolicyActivity activity, PrivacyPolicyPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(presenter.document(PrivacyPolicyPresenter.PRIVACY_POLICY));
    }
}
