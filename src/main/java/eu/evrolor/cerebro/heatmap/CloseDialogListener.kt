/*
 * Finishes the heatmap activity of the owning ImageLoadErrorListener when the dialog button is
 * clicked.
 */
package eu.evrolor.cerebro.heatmap

import android.content.DialogInterface

internal class CloseDialogListener(private val owner: ImageLoadErrorListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.activity.finish()
    }
}
