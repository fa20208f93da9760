// Stand-in for the device SDK's model of that name (not served by any registry).
package device.sdk.common.model;

import java.util.Set;

public class AlternateMotionAlertModel extends DeviceModel {
    AlternateMotionAlertModel(Set<String> features) {
        super(features);
    }
}
