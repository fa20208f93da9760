package eu.evrolor.cerebro.setting.ai;

import com.evrolor.icam.util.AppLog;
import com.evrolor.icam.util.DeviceManager;
import com.evrolor.icam.util.DeviceStatusManager;

import sdk.camera.core.learning.face.FaceRenameTask;

/**
 * After a rename on the camera, asks for the device's status, which makes the page ask for its settings
 * and name table again.
 */
class RenameTaskCallback implements FaceRenameTask.Callback {
    private final AiRecognitionFrag frag;
    private final DeviceManager.Device device;

    RenameTaskCallback(AiRecognitionFrag frag, DeviceManager.Device device) {
        this.frag = frag;
        this.device = device;
    }

    @Override
    public void onRenamed(boolean renamed) {
        AppLog.debug("Face renamed: " + renamed);
        DeviceStatusManager.getInstance(frag.appContext).requestUpdate(frag.appContext, device.getId());
    }
}
