// Stand-in for the app API's capability table (not served by any registry): a camera's capabilities are the
// capability names among its features (camera.json), and a settings block is shown only where the camera has one.
package common.app.api.capability;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.evrolor.icam.util.DeviceManager;

import org.json.JSONArray;

import device.sdk.common.model.DeviceModels;

public class CapabilityManager {
    public static CapabilitySet forDevice(DeviceManager.Device device) {
        SparseArray<Capability> capabilities = new SparseArray<>();
        JSONArray features = device.getFeatures();
        for (int i = 0; features != null && i < features.length(); i++) {
            for (Capability capability : Capability.values()) {
                if (capability.name().equals(features.optString(i))) {
                    capabilities.put(capabilities.size(), capability);
                }
            }
        }
        return new CapabilitySet(capabilities);
    }

    public static void setupFeatureLayout(Capability capability, int layoutId, Activity activity, View root, CapabilitySet set) {
        DeviceModels.show(root, layoutId, set.getCapabilities().indexOfValue(capability) >= 0);
    }

    /** Whether the camera with this id has the capability; false for a camera the app does not know. */
    public static boolean isSupported(Capability capability, String deviceId) {
        DeviceManager.Device device = DeviceManager.getInstance().getDevice(deviceId);
        return device != null && forDevice(device).getCapabilities().indexOfValue(capability) >= 0;
    }
}
