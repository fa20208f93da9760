/*
 * An event that carries the camera's result code for an alert settings change.
 */
package eu.evrolor.cerebro.setting.alert;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;

/**
 * Reply to an AlertSettingRequest.
 */
public class AlertModeReply {
    public final ResultCode result;

    public AlertModeReply(ResultCode result) {
        this.result = result;
    }
}
