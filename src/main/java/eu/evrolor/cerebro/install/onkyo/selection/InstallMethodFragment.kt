/*
 * Builds the CAMERA product's method array once per view and lists each method's name(). The
 * labels and the click positions index that same array, so a position maps straight to its method.
 * That method's fragment is pushed through the activity, which must implement FragmentNavigator or
 * the cast throws.
 */
package eu.evrolor.cerebro.install.onkyo.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import eu.evrolor.cerebro.install.frag.InstallProduct
import eu.evrolor.cerebro.install.onkyo.FragmentNavigator
import eu.evrolor.cerebro.soteria_ai.R

/**
 * Lists the install methods by name; a pick pushes that method's page.
 */
class InstallMethodFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_install_method, container, false)
        val methods = InstallProduct.CAMERA.methods(requireContext())
        val list = view.findViewById<ListView>(R.id.installMethod_list)
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, methods.map { it.name() })
        list.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            (requireActivity() as FragmentNavigator).pushFragment(methods[position].createFragment())
        }
        return view
    }
}
