/*
 * Dismisses progressDialog, then nulls the field. The field must be set when this runs, since
 * dismiss is called on it unchecked.
 */
package eu.evrolor.cerebro.setting.camera;

/**
 * Closes the page's progress dialog.
 */
class DismissProgressRunnable implements Runnable {
    private final VoiceGreetingFrag frag;

    DismissProgressRunnable(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void run() {
        frag.progressDialog.dismiss();
        frag.progressDialog = null;
    }
}
