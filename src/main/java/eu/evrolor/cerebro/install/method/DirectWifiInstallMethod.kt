/*
 * Install method that opens InstructionFragment for direct Wi-Fi setup. name supplies the label
 * shown where methods are listed, such as the picker in ErrorDialogAction.
 */
package eu.evrolor.cerebro.install.method

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import eu.evrolor.cerebro.install.frag.InstallProduct
import eu.evrolor.cerebro.install.onkyo.instruction.InstructionFragment
import eu.evrolor.cerebro.soteria_ai.R

class DirectWifiInstallMethod(private val context: Context, private val product: InstallProduct) : InstallMethod {

    override fun createFragment(): Fragment {
        val fragment = InstructionFragment()
        val bundle = Bundle()
        bundle.putSerializable("ARG_PRODUCT_ENUM", product)
        // This canonical name is the only argument that differs from QrInstallMethod, which builds
        // the same fragment type.
        bundle.putString("ARG_INSTALLATION_METHOD", DirectWifiInstallMethod::class.java.canonicalName)
        fragment.arguments = bundle
        return fragment
    }

    override fun name(): String {
        return context.getString(R.string.try_direct_wifi)
    }
}
