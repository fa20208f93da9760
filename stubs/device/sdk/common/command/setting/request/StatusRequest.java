// Stand-in for the device SDK's status request (not served by any registry): turns a status on or off.
package device.sdk.common.command.setting.request;

import device.sdk.common.command.setting.StatusCommand;

public class StatusRequest {
    public final StatusCommand command;
    public final boolean enable;

    public StatusRequest(StatusCommand command, boolean enable) {
        this.command = command;
        this.enable = enable;
    }
}
