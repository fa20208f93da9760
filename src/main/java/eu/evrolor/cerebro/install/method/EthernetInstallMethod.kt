/*
 * Install method that opens EthernetSetupFragment with the product and this class's canonical name
 * as arguments. name gives the Ethernet label.
 */
package eu.evrolor.cerebro.install.method

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import eu.evrolor.cerebro.install.frag.InstallProduct
import eu.evrolor.cerebro.install.onkyo.ethernet.EthernetSetupFragment
import eu.evrolor.cerebro.soteria_ai.R

class EthernetInstallMethod(private val context: Context, private val product: InstallProduct) : InstallMethod {

    override fun createFragment(): Fragment {
        val fragment = EthernetSetupFragment()
        val bundle = Bundle()
        // The product enum is stored as a Serializable under ARG_PRODUCT_ENUM, the same key the
        // other install methods use.
        bundle.putSerializable("ARG_PRODUCT_ENUM", product)
        bundle.putString("ARG_INSTALLATION_METHOD", EthernetInstallMethod::class.java.canonicalName)
        fragment.arguments = bundle
        return fragment
    }

    override fun name(): String {
        return context.getString(R.string.try_ethernet)
    }
}
