// Stand-in for the cloud client's SQS send task (the cloud queue can't be had here): sends one message on
// a session; whether the queue took it comes back on the main thread.
package cloud.api.client.aws.sqs;

import org.json.JSONObject;

public class SqsSendTask {
    public interface Callback {
        void onResult(boolean sent);
    }

    private final SqsSession session;
    private final JSONObject message;
    private final Callback callback;

    public SqsSendTask(SqsSession session, JSONObject message, Callback callback) {
        this.session = session;
        this.message = message;
        this.callback = callback;
    }

    public void execute() {
        SqsSessionProvider.answer(() -> callback.onResult(session.send(message)));
    }
}
