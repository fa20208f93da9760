/*
 * Closes the heatmap screen when the view it is set on is clicked.
 */
package eu.evrolor.cerebro.heatmap

import android.view.View

internal class CloseButtonListener(private val activity: HeatmapActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
