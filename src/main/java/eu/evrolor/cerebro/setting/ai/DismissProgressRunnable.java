/*
 * A Runnable that closes the page's progress dialog when it runs.
 */
package eu.evrolor.cerebro.setting.ai;

/**
 * Closes the page's progress dialog.
 */
class DismissProgressRunnable implements Runnable {
    private final AiRecognitionFrag frag;

    DismissProgressRunnable(AiRecognitionFrag frag) {
        this.frag = frag;
    }

    @Override
    public void run() {
        // Clearing the field lets a later LEARN message open a fresh dialog, and a second run does
        // nothing.
        if (frag.progressDialog != null) {
            frag.progressDialog.dismiss();
            frag.progressDialog = null;
        }
    }
}
