package eu.evrolor.cerebro.setting.alert;

import android.content.DialogInterface;

/**
 * The contact dialog's Cancel: marks the dialog showing again (invalid input may have cleared it), so the
 * dismiss that follows closes it.
 */
class CancelPhoneBookListener implements DialogInterface.OnClickListener {
    private final EmergencyContactsFrag frag;

    CancelPhoneBookListener(EmergencyContactsFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        frag.setDialogShowing(dialog, true);
    }
}
