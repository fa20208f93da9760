// Stand-in for the device SDK's status command (not served by any registry): the camera's alert status,
// which is its front motion sensor.
package device.sdk.common.command.setting;

public class StatusCommand {
    public final String key = "front_pir";
}
