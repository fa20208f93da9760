// Stand-in for the camera SDK's face rename task (not served by any registry): the camera stand-in renames a
// face of its name table; the callback runs later on the main thread, as the SDK's does.
package sdk.camera.core.learning.face;

import android.os.Handler;
import android.os.Looper;

import device.sdk.common.camera.Camera;

public class FaceRenameTask {
    public interface Callback {
        void onRenamed(boolean renamed);
    }

    private final String oldName;
    private final String newName;
    private final FaceLearningSession session;
    private final Callback callback;

    public FaceRenameTask(String oldName, String newName, FaceLearningSession session, Callback callback) {
        this.oldName = oldName;
        this.newName = newName;
        this.session = session;
        this.callback = callback;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onRenamed(Camera.getInstance().renameFace(oldName, newName));
            session.reset();
        });
    }
}
