package eu.evrolor.cerebro.push.trial;

import android.content.Context;

import eu.evrolor.cerebro.push.FcmNotificationHandler;
import eu.evrolor.cerebro.push.PushHandler;
import eu.evrolor.cerebro.soteria_ai.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the user, as a notification, how many days of the free trial are left ("trial_days_left").
 * It only informs: the trial and the licence are left as they are.
 */
public class TrialPushHandler implements PushHandler {
    public static final String DAYS_LEFT = "trial_days_left";

    private final Context context;

    public TrialPushHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(Map<String, String> data) {
        return data.containsKey(DAYS_LEFT);
    }

    @Override
    public void handle(Map<String, String> data) throws Exception {
        int days = Integer.parseInt(data.get(DAYS_LEFT));
        Map<String, String> notification = new HashMap<>();
        notification.put(FcmNotificationHandler.TITLE, context.getString(R.string.push_trial_title));
        notification.put(FcmNotificationHandler.BODY,
                context.getResources().getQuantityString(R.plurals.push_trial_days_left, days, days));
        new FcmNotificationHandler(context).handle(notification);
    }
}
