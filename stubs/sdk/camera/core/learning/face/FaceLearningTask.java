// Stand-in for the camera SDK's face learning task (not served by any registry): the camera stand-in learns
// a face under the learning code it issued; the callback runs later on the main thread, as the SDK's does.
package sdk.camera.core.learning.face;

import android.os.Handler;
import android.os.Looper;

import device.sdk.common.camera.Camera;

import org.json.JSONObject;

public class FaceLearningTask {
    public interface Callback {
        /** user: the camera's new name table entry (id, name, type, learned). */
        void onLearned(JSONObject user);

        void onLearningFailed();
    }

    private final String deviceId;
    private final String accessKey;
    private final String learningCode;
    private final FaceLearningSession session;
    private final Callback callback;

    public FaceLearningTask(String deviceId, String accessKey, String learningCode, FaceLearningSession session,
                            Callback callback) {
        this.deviceId = deviceId;
        this.accessKey = accessKey;
        this.learningCode = learningCode;
        this.session = session;
        this.callback = callback;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject user = session.deviceId.equals(deviceId)
                    ? Camera.getInstance().learnFace(accessKey, learningCode) : null;
            if (user == null) {
                callback.onLearningFailed();
            } else {
                callback.onLearned(user);
            }
        });
    }
}
