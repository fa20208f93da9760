/*
 * Shows an error dialog asking the user to recheck the SSID and password, listing the install
 * methods by name. get only calls showErrorDialog, so the dialog can be passed around as a
 * Provider<Unit>. A pick goes to MethodPickListener with the same methods array.
 */
package eu.evrolor.cerebro.install.method

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import eu.evrolor.cerebro.install.onkyo.FragmentNavigator
import eu.evrolor.cerebro.soteria_ai.R
import shared.toolkit.provider.Provider

class ErrorDialogAction(private val context: Context,
                        private val methodsProvider: Provider<Array<InstallMethod>>,
                        internal val pageControl: FragmentNavigator) : Provider<Unit> {
    override fun get() {
        showErrorDialog()
    }

    fun showErrorDialog() {
        // The provider is read on every call, so each dialog lists the methods current at that
        // moment.
        val methods = methodsProvider.get()

        val builder = AlertDialog.Builder(context, R.style.CustomDialog)

        val titleView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_title, null, false)
        titleView.findViewById<TextView>(R.id.dialogCustomTitle_title).setText(R.string.common_error)
        titleView.findViewById<TextView>(R.id.dialogCustomTitle_subtitle).setText(R.string.recheck_your_ssid_and_password_and_try_again)

        builder.setCustomTitle(titleView)

        // Each label sits at its method's index, so position 1 in the list maps to methods[1] in
        // MethodPickListener.
        val items = arrayOfNulls<String>(methods.size)
        for (i in items.indices) {
            items[i] = methods[i].name()
        }
        builder.setItems(items, MethodPickListener(this, methods))
        // Not cancelable, so the dialog closes only when a method is picked.
        builder.setCancelable(false)
        builder.show()
    }
}
