/*
 * Accepts any push that has a title and posts one auto-cancelling notification per message on a
 * single channel. Each call takes a fresh id from a static counter shared by all instances. That
 * id serves as both the notification id and the PendingIntent request code. When a screen is
 * named, the package manager resolves it first, and the tap intent carries every data entry, the
 * screen included, as string extras.
 */
package eu.evrolor.cerebro.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import eu.evrolor.cerebro.soteria_ai.R;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts a notification from push data: "title", "body" and, optionally, "screen", the class name of
 * the app's activity that tapping the notification opens, with the push's data entries as its extras. A
 * screen the app does not declare throws.
 */
public class FcmNotificationHandler implements PushHandler {
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String SCREEN = "screen";

    private static final String CHANNEL_ID = "push";
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private final Context context;

    public FcmNotificationHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(Map<String, String> data) {
        return data.containsKey(TITLE);
    }

    @Override
    public void handle(Map<String, String> data) throws Exception {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 (O) on. Creating the same channel id again on each
        // message is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = nextId.getAndIncrement();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(data.get(TITLE))
                .setContentText(data.get(BODY))
                .setAutoCancel(true);
        String screen = data.get(SCREEN);
        if (screen != null) {
            ActivityInfo activity = context.getPackageManager().getActivityInfo(new ComponentName(context, screen), 0);
            Intent intent = new Intent().setClassName(activity.packageName, activity.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            data.forEach(intent::putExtra);
            // A distinct request code per notification keeps the tap intents apart, so
            // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }
}
