/*
 * Shows the Ethernet method's cable steps from a string array. On the connect button, it asks the
 * camera singleton to join the wired network with the current protocol version. The join runs on
 * the click's thread, and its Boolean result goes to onJoined, which finishes the activity on
 * success or otherwise opens the error dialog with the other methods.
 */
package eu.evrolor.cerebro.install.onkyo.ethernet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import device.sdk.common.camera.Camera
import eu.evrolor.cerebro.install.onkyo.TutorialInstructionView
import eu.evrolor.cerebro.install.onkyo.onJoined
import eu.evrolor.cerebro.install.protocol.ProtocolVersionProvider
import eu.evrolor.cerebro.soteria_ai.R

/**
 * Setup page of the Ethernet method: the cable steps, then the camera is asked to join the wired network.
 */
class EthernetSetupFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ethernet_setup, container, false)
        view.findViewById<TutorialInstructionView>(R.id.ethernet_steps)
                .setupInstructions(*resources.getStringArray(R.array.ethernet_install_steps))
        view.findViewById<View>(R.id.ethernet_connect).setOnClickListener {
            onJoined(Camera.getInstance().joinEthernet(ProtocolVersionProvider().get()))
        }
        return view
    }
}
