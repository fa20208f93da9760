package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.GServiceStatus;

/**
 * Request: turn the camera's Gmail service on or off and set its account. The reply is SetGServiceGmailReply.
 */
public class SetGServiceGmailRequest {
    public final GServiceStatus status;
    public final String account;

    public SetGServiceGmailRequest(GServiceStatus status, String account) {
        this.status = status;
        this.account = account;
    }
}
