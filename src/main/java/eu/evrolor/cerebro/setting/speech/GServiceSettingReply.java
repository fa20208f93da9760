package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.GServiceStatus;

/**
 * The camera's Gmail service: whether it has one, whether it is on, and the account it mails from.
 */
public class GServiceSettingReply {
    public final boolean supported;
    public final GServiceStatus status;
    public final String account;

    public GServiceSettingReply(boolean supported, GServiceStatus status, String account) {
        this.supported = supported;
        this.status = status;
        this.account = account;
    }
}
