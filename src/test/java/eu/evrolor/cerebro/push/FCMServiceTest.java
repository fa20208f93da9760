/*
 * Drives FCMService.onMessageReceived with data-only messages and reads what reaches the shadow
 * notification manager. The data keys select handlers. A title, with an optional body, screen
 * class name and extras, yields a notification whose tap intent opens that screen. trial_days_left
 * yields a trial reminder with no tap action. One message can feed both handlers, which post in
 * list order, and a handler that throws stops the handlers after it.
 */
package eu.evrolor.cerebro.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Comparator;

import eu.evrolor.cerebro.heatmap.HeatmapActivity;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    private FCMService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        service = Robolectric.setupService(FCMService.class);
        // The shadow records every notification and channel the service posts, so the tests read
        // their results here.
        notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Takes alternating key and value arguments, so an odd count throws
     * ArrayIndexOutOfBoundsException on the missing value. For example, ("a", "1", "b", "2") adds
     * two data entries.
     */
    private void receive(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("id@example");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(message.build());
    }

    private static String text(Notification notification, String key) {
        // Extras hold a CharSequence, so toString flattens any styled text for plain string
        // comparison.
        return notification.extras.getCharSequence(key).toString();
    }

    @Test
    public void notificationPushPostsNotificationOpeningTheNamedScreen() {
        receive("title", "Motion", "body", "Someone is at the door", "screen", HeatmapActivity.class.getName(),
                "ARG_AMID", "CAM001-5E1A0C01");

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Motion", text(notification, Notification.EXTRA_TITLE));
        assertEquals("Someone is at the door", text(notification, Notification.EXTRA_TEXT));
        // The saved intent is the one wrapped in the PendingIntent, which lets the test check its
        // target class and the extras copied from the message data.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HeatmapActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("CAM001-5E1A0C01", opened.getStringExtra("ARG_AMID"));
        assertEquals("push", notification.getChannelId());
        // A single channel, with the id push, shows the service created the channel it posts to.
        assertEquals(1, notifications.getNotificationChannels().size());
    }

    @Test
    public void trialPushTellsTheDaysLeftAndOpensNothing() {
        receive("trial_days_left", "3");

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Free trial", text(notification, Notification.EXTRA_TITLE));
        assertEquals("Your free trial ends in 3 days.", text(notification, Notification.EXTRA_TEXT));
        // With no contentIntent, tapping the reminder opens nothing.
        assertNull(notification.contentIntent);
    }

    @Test
    public void oneMessageReachesBothHandlersInListOrder() {
        receive("title", "Offer", "trial_days_left", "1");

        StatusBarNotification[] posted = notifications.getActiveNotifications();
        // getActiveNotifications promises no order, so sorting by id places the notification
        // handler's post before the trial handler's, matching their list order.
        Arrays.sort(posted, Comparator.comparingInt(StatusBarNotification::getId));
        assertEquals(2, posted.length);
        assertEquals("Offer", text(posted[0].getNotification(), Notification.EXTRA_TITLE));
        // With one day left the text uses the singular day, unlike the "3 days" case above.
        assertEquals("Your free trial ends in 1 day.", text(posted[1].getNotification(), Notification.EXTRA_TEXT));
    }

    @Test
    public void emptyOrUnacceptedDataDoesNothing() {
        receive();
        receive("body", "no title", "screen", HeatmapActivity.class.getName());

        // Neither an empty message nor one with a body but no title posts anything, so a title is
        // what enables the notification handler.
        assertEquals(0, notifications.size());
    }

    @Test
    public void handlerExceptionEndsTheMessage() {
        // The notification handler fails on a screen the app does not declare; the trial handler is not reached.
        receive("title", "Offer", "screen", "eu.evrolor.cerebro.NoSuchActivity", "trial_days_left", "3");
        // The trial handler fails on days that are no number.
        receive("trial_days_left", "soon");

        // Both messages end before anything is posted, so the count stays zero even though the
        // first carried a trial key.
        assertEquals(0, notifications.size());
    }
}
