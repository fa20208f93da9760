package eu.evrolor.cerebro.setting.camera;

import eu.evrolor.cerebro.setting.google.GServiceAuthHelper;

/**
 * The account picker's answer: the account shown until now is kept as the backup, and the page's auth
 * callback takes the chosen one.
 */
class AccountPickResultCallback implements GServiceAuthHelper.Callback {
    private final VoiceGreetingFrag frag;

    AccountPickResultCallback(VoiceGreetingFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onAccountChosen(String account) {
        frag.gServiceAccountBackup = frag.gServiceAccount;
        frag.authCallback.onAccountChosen(account);
    }
}
