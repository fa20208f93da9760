// Stand-in for the camera SDK's face learning session (not served by any registry): a session with one
// camera (the camera stand-in), holding the camera's face name table as it was when last reset.
package sdk.camera.core.learning.face;

import device.sdk.common.camera.Camera;

import org.json.JSONObject;

public class FaceLearningSession {
    final String deviceId;
    private JSONObject nameTable;

    FaceLearningSession(String deviceId) {
        this.deviceId = deviceId;
        reset();
    }

    /** Starts the session afresh: reads the camera's face name table again. */
    public void reset() {
        nameTable = Camera.getInstance().faceNames();
    }

    public JSONObject getNameTable() {
        return nameTable;
    }
}
