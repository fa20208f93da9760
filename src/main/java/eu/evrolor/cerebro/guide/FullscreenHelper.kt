package eu.evrolor.cerebro.guide

import android.app.Activity
import android.view.View
import android.view.WindowManager

/**
 * Hides the status and navigation bars of a screen; a swipe shows them for a moment.
 */
class FullscreenHelper(private val activity: Activity) {
    fun applyFullscreen() {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
