/*
 * Picasso callback for the heatmap image. Success does nothing, and an error shows a dialog whose
 * OK button finishes the activity.
 */
package eu.evrolor.cerebro.heatmap

import com.evrolor.icam.uiwidget.CommonDialog
import com.squareup.picasso.Callback
import eu.evrolor.cerebro.soteria_ai.R

class ImageLoadErrorListener(internal val activity: HeatmapActivity) : Callback {

    override fun onSuccess() {

    }

    override fun onError(exception: Exception) {
        // The load can fail after the activity is gone, and a dialog cannot be shown on a
        // destroyed activity.
        if (activity.isDestroyed) {
            return
        }

        val builder = CommonDialog.Builder(activity)
        builder.setTitle(R.string.common_error)
        builder.setMessage(R.string.heatmap_image_is_not_available)
        // Not cancelable, so OK is the only way out.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.common_ok, CloseDialogListener(this))
        builder.show()
    }
}
