// Stand-in for the capability library (not served by any registry): shows a settings block only where
// the camera's model has the feature.
package lib.device.capability.block;

import android.app.Activity;
import android.view.View;

import device.sdk.common.model.DeviceModel;
import device.sdk.common.model.DeviceModels;

public class FeatureHelper {
    public static FeatureConfig getConfig(DeviceModel model) {
        return new FeatureConfig(model);
    }

    public static void applyFeature(Feature feature, int layoutId, Activity activity, View root, FeatureConfig config) {
        DeviceModels.show(root, layoutId, config.model.has(feature.name()));
    }
}
