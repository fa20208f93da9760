package eu.evrolor.cerebro.install.frag

import android.content.Context
import eu.evrolor.cerebro.install.method.DirectWifiInstallMethod
import eu.evrolor.cerebro.install.method.EthernetInstallMethod
import eu.evrolor.cerebro.install.method.InstallMethod
import eu.evrolor.cerebro.install.method.QrInstallMethod

/**
 * A product that can be installed, with the install methods it supports, in the order they are offered.
 */
enum class InstallProduct {
    CAMERA;

    fun methods(context: Context): Array<InstallMethod> =
            arrayOf(QrInstallMethod(context, this), DirectWifiInstallMethod(context, this), EthernetInstallMethod(context, this))
}
