/*
 * Checks the privacy dialog screen under Robolectric. Both document buttons start a view intent on
 * their configured addresses and leave the screen open. Only the confirm button finishes it and
 * records acceptance, which a freshly built instance then reads back.
 */
package eu.evrolor.cerebro.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.evrolor.cerebro.soteria_ai.R;
import eu.evrolor.cerebro.storage.PrivacyPolicyStore;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    @Test
    public void documentsOpenAndConfirmRecordsAcceptance() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Acceptance starts unrecorded, so the true result at the end can only come from the
        // confirm click.
        assertFalse(new PrivacyPolicyStore(activity).isAccepted());

        activity.findViewById(R.id.dialogPrivacyPolicy_privacyPolicyButton).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), policy.getDataString());
        activity.findViewById(R.id.dialogPrivacyPolicy_termsOfServiceButton).performClick();
        assertEquals(activity.getString(R.string.terms_of_service_url), shadowOf(activity).getNextStartedActivity().getDataString());
        // Opening either document must not close the screen; only confirm may end it.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.dialogPrivacyPolicy_confirm).performClick();
        assertTrue(activity.isFinishing());
        // A second, separately built activity shows that acceptance outlives the first instance
        // instead of living in its fields.
        PrivacyPolicyActivity again = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertTrue(new PrivacyPolicyStore(again).isAccepted());
    }
}
