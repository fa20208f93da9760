// Stand-in for the device SDK's camera model (not served by any registry): the features a camera has.
package device.sdk.common.model;

import java.util.Set;

public class DeviceModel {
    private final Set<String> features;

    DeviceModel(Set<String> features) {
        this.features = features;
    }

    public boolean has(String feature) {
        return features.contains(feature);
    }
}
