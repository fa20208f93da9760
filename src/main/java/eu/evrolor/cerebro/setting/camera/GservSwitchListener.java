package eu.evrolor.cerebro.setting.camera;

import android.widget.CompoundButton;

import eu.evrolor.cerebro.setting.GServiceStatus;
import eu.evrolor.cerebro.setting.speech.SetGServiceGmailRequest;

import events.bus.provider.BusProvider;

/**
 * The Gmail service's switch: sends the change to the camera. With no account yet, the switch stays off and
 * the user chooses an account, which turns the service on.
 */
class GservSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final VoiceGreetingFrag frag;

    GservSwitchListener(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        frag.pendingGServiceStatus = isChecked ? GServiceStatus.ON : GServiceStatus.OFF;
        frag.pendingGServiceAccount = frag.gServiceAccount;
        if (isChecked && frag.gServiceAccount.isEmpty()) {
            frag.updateGServiceView();
            frag.onClickGServiceAccountChoose();
        } else {
            BusProvider.getInstance().post(new SetGServiceGmailRequest(frag.pendingGServiceStatus, frag.pendingGServiceAccount));
        }
    }
}
