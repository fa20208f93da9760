/*
 * Shows the main-page tutorial layout full screen and closes it when the close view is tapped.
 */
package eu.evrolor.cerebro.guide.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import eu.evrolor.cerebro.guide.FullscreenHelper
import eu.evrolor.cerebro.soteria_ai.R

class MainPageTutorialActivity : AppCompatActivity() {

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Runs each time onResumeFragments is called, not just once in onCreate.
        FullscreenHelper(this).applyFullscreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must contain tutorialMain_close, because the listener is set on that view
        // right after inflation.
        setContentView(R.layout.activity_tutorial_main)

        // CloseButtonListener calls finish on this activity, so a tap ends the tutorial screen.
        findViewById<View>(R.id.tutorialMain_close).setOnClickListener(CloseButtonListener(this))
    }
}
