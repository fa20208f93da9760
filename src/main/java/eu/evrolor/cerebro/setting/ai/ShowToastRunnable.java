/*
 * A Runnable that shows a short toast of the given string resource on the page's activity.
 */
package eu.evrolor.cerebro.setting.ai;

import android.widget.Toast;

/**
 * Shows a short toast of a string resource.
 */
class ShowToastRunnable implements Runnable {
    private final AiRecognitionFrag frag;
    private final int resId;

    ShowToastRunnable(AiRecognitionFrag frag, int resId) {
        this.frag = frag;
        this.resId = resId;
    }

    @Override
    public void run() {
        // The activity is read from the page when this runs, not when it is built.
        Toast.makeText(frag.activity, resId, Toast.LENGTH_SHORT).show();
    }
}
