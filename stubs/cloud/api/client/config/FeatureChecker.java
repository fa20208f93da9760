// Stand-in for the cloud client's feature check (not served by any registry): a camera supports a feature
// that its feature list (camera.json "features") names.
package cloud.api.client.config;

import com.evrolor.icam.util.DeviceManager;

import device.sdk.common.model.DeviceModels;

public class FeatureChecker {
    public static boolean isSupported(Feature feature, String camUid) {
        DeviceManager.Device camera = DeviceManager.getInstance().getCamera(camUid);
        return camera != null && DeviceModels.of(camera).has(feature.name());
    }
}
