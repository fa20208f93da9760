/*
 * Receives Firebase Cloud Messaging pushes and passes each non-empty data payload to a fixed list
 * of push handlers. Every handler that accepts the payload processes it, and failures are logged
 * rather than thrown.
 */
package eu.evrolor.cerebro.push;

import com.evrolor.icam.util.AppLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import eu.evrolor.cerebro.push.trial.TrialPushHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *  receive fcm message and handle it
 */

public class FCMService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try {
            // Check data
            if (remoteMessage.getData().size() > 0) {
                // Initialize the PushHandler
                List<PushHandler> pushHandlers = new ArrayList<>();
                // Handlers are built fresh for each message. Handling is not exclusive, so a
                // payload accepted by both handlers is handled twice, notification handler first.
                pushHandlers.add(new FcmNotificationHandler(this));
                pushHandlers.add(new TrialPushHandler(this));

                // get data from firebase
                Map<String, String> data = remoteMessage.getData();

                // Handle Push notification
                for (PushHandler pushHandler : pushHandlers) {
                    if (pushHandler.canHandle(data)) {
                        pushHandler.handle(data);
                    }
                }
            }
        } catch (Exception e) {
            // An exception from any handler ends the loop, so later handlers are skipped for that
            // message.
            AppLog.error("Push message not handled: " + e);
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }
}
