package eu.evrolor.cerebro.heatmap

import android.content.DialogInterface

internal class CloseDialogListener(private val owner: ImageLoadErrorListener) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        owner.activity.finish()
    }
}
