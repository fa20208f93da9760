/*
 * Shows the main-page tutorial at most once, using a stored boolean flag. available reads the flag
 * from the provided preferences, and show checks it, sets it and then starts
 * MainPageTutorialActivity.
 */
package eu.evrolor.cerebro.guide.main

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import eu.evrolor.cerebro.hint.trigger.TutorialTrigger
import shared.toolkit.provider.Provider

class TutorialLauncher(private val activity: Activity,
                       private val preferences: Provider<SharedPreferences>) : TutorialTrigger {
    override fun show() {
        if (!available()) {
            return
        }

        // The flag is written before the activity starts, so later calls to show return early even
        // if the tutorial is closed at once; apply saves in the background.
        preferences.get().edit().putBoolean("MainTutorialTriggered", true).apply()
        activity.startActivity(Intent(activity, MainPageTutorialActivity::class.java))
    }

    override fun available(): Boolean {
        return !preferences.get().getBoolean("MainTutorialTriggered", false)
    }
}
