package eu.evrolor.cerebro.setting.speech;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;

/**
 * Reply to the Gmail service request.
 */
public class SetGServiceGmailReply {
    public final ResultCode result;

    public SetGServiceGmailReply(ResultCode result) {
        this.result = result;
    }
}
