package eu.evrolor.cerebro.setting.camera;

import android.content.DialogInterface;

import eu.evrolor.cerebro.setting.GServiceStatus;
import eu.evrolor.cerebro.setting.speech.SetGServiceGmailRequest;

import events.bus.provider.BusProvider;

/**
 * Yes on "clear the Gmail account": the camera drops the account, and with it the service is off.
 */
class ClearAccountConfirmListener implements DialogInterface.OnClickListener {
    private final VoiceGreetingFrag frag;

    ClearAccountConfirmListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        frag.pendingGServiceAccount = "";
        frag.pendingGServiceStatus = GServiceStatus.OFF;
        BusProvider.getInstance().post(new SetGServiceGmailRequest(frag.pendingGServiceStatus, frag.pendingGServiceAccount));
    }
}
