// Stand-in for the camera SDK's face session manager (not served by any registry): opens one face learning
// session per device with the camera stand-in; the callback runs later on the main thread, as the SDK's does.
package sdk.camera.core.learning.face;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import device.sdk.common.camera.Camera;

import java.util.HashMap;
import java.util.Map;

public class FaceSessionManager {
    public interface SessionCallback {
        void onSessionReady(FaceLearningSession session);

        void onSessionError();
    }

    private static final FaceSessionManager INSTANCE = new FaceSessionManager();

    private final Map<String, FaceLearningSession> sessions = new HashMap<>();

    public static FaceSessionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasSession(String deviceId) {
        return sessions.containsKey(deviceId);
    }

    public void closeSession(String deviceId) {
        sessions.remove(deviceId);
    }

    /** Opens a session with the camera of that id; it fails when the camera is offline or has another id. */
    public void openSession(Context context, String deviceId, SessionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Camera camera = Camera.getInstance();
            if (camera.state().optBoolean("offline") || !camera.state().optString("id").equals(deviceId)) {
                callback.onSessionError();
                return;
            }
            FaceLearningSession session = new FaceLearningSession(deviceId);
            sessions.put(deviceId, session);
            callback.onSessionReady(session);
        });
    }
}
