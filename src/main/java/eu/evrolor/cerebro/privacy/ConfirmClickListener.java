/*
 * On click, confirm() records the acceptance in the presenter's store, and only after that is the
 * privacy screen finished.
 */
package eu.evrolor.cerebro.privacy;

import android.view.View;

/**
 * Records the acceptance and closes the screen.
 */
class ConfirmClickListener implements View.OnClickListener {
    private final PrivacyPolicyActivity activity;
    private final PrivacyPolicyPresenter presenter;

    ConfirmClickListener(PrivacyPolicyActivity activity, PrivacyPolicyPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.confirm();
        activity.finish();
    }
}
