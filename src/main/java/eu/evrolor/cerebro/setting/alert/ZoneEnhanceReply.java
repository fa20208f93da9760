/*
 * Holds the result code the camera returned for turning zone enhance on or off.
 */
package eu.evrolor.cerebro.setting.alert;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;

/**
 * Reply to a ZoneEnhanceRequest.
 */
public class ZoneEnhanceReply {
    public final ResultCode result;

    public ZoneEnhanceReply(ResultCode result) {
        this.result = result;
    }
}
