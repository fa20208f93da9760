package eu.evrolor.cerebro.install.method

import android.content.DialogInterface

/**
 * Starts over with the method picked in the error dialog; which indexes the same array as the labels.
 */
internal class MethodPickListener(private val owner: ErrorDialogAction,
                                  private val methods: Array<InstallMethod>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.pageControl.resetToFragment(methods[which].createFragment())
    }
}
