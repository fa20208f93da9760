// Stand-in for the capability library's per-model configuration (not served by any registry).
package lib.device.capability.block;

import device.sdk.common.model.DeviceModel;

public class FeatureConfig {
    final DeviceModel model;

    FeatureConfig(DeviceModel model) {
        this.model = model;
    }
}
