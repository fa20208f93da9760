package eu.evrolor.cerebro.setting;

import android.content.Context;
import android.os.Handler;

import device.sdk.common.camera.Camera;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Finds the user's camera on the network and talks to it: loads and changes schedules, and pairs a
 * controller. Commands run one at a time on the client's own thread. Action callbacks are called on
 * that thread; search, loading and pairing listeners on the main thread.
 */
public class PairingClient {
    /**
     * Passed to ActionCallback.onFailure as its ordinal.
     */
    public enum ErrorCode {
        NOT_FOUND, FW_NOT_SUPPORT, REFUSED
    }

    public enum ConnectionState {
        CONNECTING, PAIRING
    }

    public interface PairingStatusCallback {
        void onStateChanged(ConnectionState state);
    }

    public interface SuccessListener {
        void onSuccess();
    }

    public interface FailureListener {
        void onFailure();
    }

    public abstract static class ActionCallback {
        public abstract void onSuccess(JSONArray result);

        public abstract void onFailure(int errorCode);
    }

    public abstract static class LoadingCallback {
        public abstract void showLoading();

        public abstract void onFinished();
    }

    public abstract static class SearchCallback {
        public abstract void showSearching();

        public abstract void onIdle();

        public abstract void onStatus(String ipcId, String ipAddress);
    }

    /**
     * How often the camera is asked whether a controller has answered.
     */
    private static final long POLL_MILLIS = 500;

    private final Handler mainHandler;
    private final String userId;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "PairingClient");
        thread.setDaemon(true);
        return thread;
    });
    private SearchCallback searchCallback;
    private LoadingCallback loadingCallback;
    private PairingStatusCallback statusCallback;
    private SuccessListener successListener;
    private FailureListener failureListener;
    private Camera camera;

    public PairingClient(Context appContext, String userId) {
        this.mainHandler = new Handler(appContext.getMainLooper());
        this.userId = userId;
    }

    public void setSearchCallback(SearchCallback callback) {
        searchCallback = callback;
    }

    public void setLoadingCallback(LoadingCallback callback) {
        loadingCallback = callback;
    }

    public void setStatusCallback(PairingStatusCallback callback) {
        statusCallback = callback;
    }

    public void setSuccessListener(SuccessListener listener) {
        successListener = listener;
    }

    public void setFailureListener(FailureListener listener) {
        failureListener = listener;
    }

    /**
     * Puts the camera in controller pairing mode and waits for a controller to answer, until it pairs,
     * the camera refuses it, or disconnect(). The camera leaves pairing mode when the wait ends.
     */
    public void start() {
        worker.execute(() -> {
            mainHandler.post(() -> statusCallback.onStateChanged(ConnectionState.CONNECTING));
            Camera found = find();
            if (found == null) {
                mainHandler.post(failureListener::onFailure);
                return;
            }
            found.setControllerPairing(true);
            try {
                mainHandler.post(() -> statusCallback.onStateChanged(ConnectionState.PAIRING));
                Boolean paired;
                while ((paired = found.pairController()) == null) {
                    Thread.sleep(POLL_MILLIS);
                }
                mainHandler.post(paired ? successListener::onSuccess : failureListener::onFailure);
            } catch (InterruptedException e) {
                // disconnect() ended the wait
            } finally {
                found.setControllerPairing(false);
            }
        });
    }

    public void loadSchedules(SettingType type, ActionCallback callback) {
        run(callback, found -> found.schedules(type.name()));
    }

    /**
     * Answers with all schedules of the type once the camera has taken the change.
     */
    public void setScheduleEnabled(SettingType type, int id, boolean enabled, ActionCallback callback) {
        run(callback, found -> found.setScheduleEnabled(type.name(), id, enabled) ? found.schedules(type.name()) : null);
    }

    /**
     * Ends a pairing in progress and drops the commands not yet run.
     */
    public void disconnect() {
        worker.shutdownNow();
    }

    /**
     * Runs a schedule command, whose null answer means the camera refused it.
     */
    private void run(ActionCallback callback, Function<Camera, JSONArray> command) {
        worker.execute(() -> {
            Camera found = find();
            if (found == null) {
                callback.onFailure(ErrorCode.NOT_FOUND.ordinal());
                return;
            }
            mainHandler.post(loadingCallback::showLoading);
            JSONArray result = found.supportsSchedules() ? command.apply(found) : null;
            mainHandler.post(loadingCallback::onFinished);
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure((found.supportsSchedules() ? ErrorCode.REFUSED : ErrorCode.FW_NOT_SUPPORT).ordinal());
            }
        });
    }

    /**
     * Searches the network for the user's camera once; null when it does not answer.
     */
    private Camera find() {
        SearchCallback search = searchCallback;
        if (camera == null) {
            if (search != null) {
                mainHandler.post(search::showSearching);
            }
            JSONObject answer = Camera.getInstance().discover(userId);
            if (answer != null) {
                camera = Camera.getInstance();
                if (search != null) {
                    mainHandler.post(() -> search.onStatus(answer.optString("ipc_id"), answer.optString("ip_address")));
                }
            }
            if (search != null) {
                mainHandler.post(search::onIdle);
            }
        }
        return camera;
    }
}
