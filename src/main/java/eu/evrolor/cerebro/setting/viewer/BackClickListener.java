package eu.evrolor.cerebro.setting.viewer;

import android.view.View;

/**
 * The passcode screen's back button: closes the screen.
 */
class BackClickListener implements View.OnClickListener {
    final PassCodeGrantActivity activity;

    BackClickListener(PassCodeGrantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
