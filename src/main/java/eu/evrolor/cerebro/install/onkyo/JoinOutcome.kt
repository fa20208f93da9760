package eu.evrolor.cerebro.install.onkyo

import androidx.fragment.app.Fragment
import eu.evrolor.cerebro.install.frag.InstallProduct
import eu.evrolor.cerebro.install.method.ErrorDialogAction
import shared.toolkit.provider.Provider

/**
 * Ends a setup page after the camera was asked to join: the install is done, or the error dialog offers
 * the product's other methods.
 */
internal fun Fragment.onJoined(joined: Boolean) {
    val activity = requireActivity()
    if (joined) {
        activity.finish()
        return
    }
    val product = requireArguments().getSerializable("ARG_PRODUCT_ENUM") as InstallProduct
    val method = requireArguments().getString("ARG_INSTALLATION_METHOD")
    val others = Provider { product.methods(activity).filter { it.javaClass.canonicalName != method }.toTypedArray() }
    ErrorDialogAction(activity, others, activity as FragmentNavigator).get()
}
