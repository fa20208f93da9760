package eu.evrolor.cerebro.setting.google;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Lets the user choose the Google account a page uses, with the system's account picker; the picker's
 * answer comes back through the page's onActivityResult.
 */
public class GServiceAuthHelper {
    private static final int REQUEST_ACCOUNT_PICKER = 1000;

    public interface Callback {
        void onAccountChosen(String account);
    }

    private final Fragment fragment;
    private String permissionMessage;

    public GServiceAuthHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The text the picker shows, telling what the account is asked for. */
    public void setPermissionMessage(int messageRes) {
        permissionMessage = fragment.getString(messageRes);
    }

    public void chooseAccount() {
        fragment.startActivityForResult(AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"},
                permissionMessage, null, null, null), REQUEST_ACCOUNT_PICKER);
    }

    /** Tells callback the chosen account; any other result (cancelled, another request) is not its. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, Callback callback) {
        if (requestCode == REQUEST_ACCOUNT_PICKER && resultCode == Activity.RESULT_OK && data != null
                && data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) != null) {
            callback.onAccountChosen(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        }
    }
}
