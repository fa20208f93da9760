// Stand-in for the cloud client's SQS session (the cloud queue can't be had here): sends to the queue of
// the provider that opened it.
package cloud.api.client.aws.sqs;

import org.json.JSONObject;

public class SqsSession {
    private final SqsSessionProvider queue;

    SqsSession(SqsSessionProvider queue) {
        this.queue = queue;
    }

    /** False when the queue is offline. */
    boolean send(JSONObject message) {
        return !queue.offline && queue.received.add(message);
    }
}
