// Stand-in for the device SDK's model table (not served by any registry): the model of a camera from its
// model name, and the blocks of a settings page shown only where the model has the feature.
package device.sdk.common.model;

import android.app.Activity;
import android.view.View;

import com.evrolor.icam.util.DeviceManager;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public class DeviceModels {
    public static DeviceModel of(DeviceManager.Device camera) {
        JSONArray list = camera.getFeatures();
        Set<String> features = new HashSet<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            features.add(list.optString(i));
        }
        switch (camera.getModel()) {
            case "AR4":
                return new Ar4Model(features);
            case "MA1":
                return new MotionAlertModel(features);
            case "MA2":
                return new AlternateMotionAlertModel(features);
            default:
                return new DeviceModel(features);
        }
    }

    public static void applyFeature(DeviceFeature feature, int layoutId, Activity activity, View root, DeviceModel model) {
        show(root, layoutId, model.has(feature.name()));
    }

    public static void show(View root, int layoutId, boolean shown) {
        root.findViewById(layoutId).setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
