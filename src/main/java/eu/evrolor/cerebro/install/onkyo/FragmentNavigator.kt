/*
 * Page navigation that the hosting activity provides; pages cast their activity to it.
 */
package eu.evrolor.cerebro.install.onkyo

import androidx.fragment.app.Fragment

interface FragmentNavigator {
    fun pushFragment(fragment: Fragment)

    fun resetToFragment(fragment: Fragment)
}
