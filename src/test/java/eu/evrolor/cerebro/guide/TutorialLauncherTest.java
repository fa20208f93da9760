/*
 * Drives TutorialLauncher from a Robolectric activity. The first show starts
 * MainPageTutorialActivity and ends availability, so a second show starts nothing. The tutorial is
 * then built from the captured intent and checked for fullscreen, hidden navigation and closing on
 * its close button.
 */
package eu.evrolor.cerebro.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.evrolor.cerebro.guide.main.MainPageTutorialActivity;
import eu.evrolor.cerebro.guide.main.TutorialLauncher;
import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class TutorialLauncherTest {
    @Test
    public void tutorialShowsOnceFullscreenAndCloses() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences preferences = main.getSharedPreferences("guide", Context.MODE_PRIVATE);
        // The launcher gets its preferences through a supplier, here the activity's own "guide"
        // file.
        TutorialLauncher launcher = new TutorialLauncher(main, () -> preferences);
        assertTrue(launcher.available());

        launcher.show();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MainPageTutorialActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(launcher.available());
        launcher.show();
        // getNextStartedActivity takes the next entry off the queue, so null means the second show
        // started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        MainPageTutorialActivity tutorial = Robolectric.buildActivity(MainPageTutorialActivity.class, started).setup().get();
        // Each flag is tested by a bitwise AND, so other flags set on the window do not matter.
        assertTrue((tutorial.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((tutorial.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        tutorial.findViewById(R.id.tutorialMain_close).performClick();
        assertTrue(tutorial.isFinishing());
    }
}
