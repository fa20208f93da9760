package eu.evrolor.cerebro.install.method

import androidx.fragment.app.Fragment

/**
 * One way to put a camera on the network: its setup page and the label it is offered under.
 */
interface InstallMethod {
    fun createFragment(): Fragment

    fun name(): String
}
