/*
 * Holds the result code the camera returned for turning motion tracking on or off.
 */
package eu.evrolor.cerebro.setting.alert;

import eu.evrolor.cerebro.setting.SettingActivity.ResultCode;

/**
 * Reply to a MotionTrackSetRequest.
 */
public class MotionTrackSetReply {
    public final ResultCode result;

    public MotionTrackSetReply(ResultCode result) {
        this.result = result;
    }
}
