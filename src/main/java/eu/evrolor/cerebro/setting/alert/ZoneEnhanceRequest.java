package eu.evrolor.cerebro.setting.alert;

import eu.evrolor.cerebro.setting.ZoneEnhanceMode;

/**
 * Request: turn zone enhance on or off. The reply is ZoneEnhanceReply.
 */
public class ZoneEnhanceRequest {
    public final ZoneEnhanceMode mode;

    public ZoneEnhanceRequest(ZoneEnhanceMode mode) {
        this.mode = mode;
    }
}
