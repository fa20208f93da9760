/*
 * Click listener that finishes the given tutorial activity when its view is tapped.
 */
package eu.evrolor.cerebro.guide.main

import android.view.View

internal class CloseButtonListener(private val activity: MainPageTutorialActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
