package eu.evrolor.cerebro.setting.camera;

import eu.evrolor.cerebro.setting.GServiceStatus;
import eu.evrolor.cerebro.setting.google.GServiceAuthHelper;
import eu.evrolor.cerebro.setting.speech.SetGServiceGmailRequest;

import events.bus.provider.BusProvider;

/**
 * An account was chosen for the Gmail service: the camera mails from it, with the service on.
 */
class GServiceAuthCallback implements GServiceAuthHelper.Callback {
    private final VoiceGreetingFrag frag;

    GServiceAuthCallback(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onAccountChosen(String account) {
        frag.pendingGServiceAccount = account;
        frag.pendingGServiceStatus = GServiceStatus.ON;
        BusProvider.getInstance().post(new SetGServiceGmailRequest(frag.pendingGServiceStatus, frag.pendingGServiceAccount));
    }
}
