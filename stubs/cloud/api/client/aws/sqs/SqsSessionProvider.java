// Stand-in for the cloud client's SQS session provider (the cloud queue can't be had here): one in-memory
// queue that keeps every message it is sent; an offline queue opens no session and takes no message.
// Answers come on the main thread, as the client's do.
package cloud.api.client.aws.sqs;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SqsSessionProvider {
    public interface Callback {
        void onSessionReady(SqsSession session);

        void onSessionFailed();
    }

    private static SqsSessionProvider instance = new SqsSessionProvider();

    /** The messages the queue took, oldest first. */
    public final List<JSONObject> received = new ArrayList<>();
    public boolean offline;

    public static SqsSessionProvider getInstance() {
        return instance;
    }

    /** An empty, online queue. */
    public static void reset() {
        instance = new SqsSessionProvider();
    }

    public void openSession(Callback callback) {
        answer(() -> {
            if (offline) {
                callback.onSessionFailed();
            } else {
                callback.onSessionReady(new SqsSession(this));
            }
        });
    }

    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
