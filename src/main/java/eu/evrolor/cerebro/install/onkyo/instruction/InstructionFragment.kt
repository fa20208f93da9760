package eu.evrolor.cerebro.install.onkyo.instruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import device.sdk.common.camera.Camera
import eu.evrolor.cerebro.install.method.QrInstallMethod
import eu.evrolor.cerebro.install.onkyo.BackPressInterceptor
import eu.evrolor.cerebro.install.onkyo.TutorialInstructionView
import eu.evrolor.cerebro.install.onkyo.onJoined
import eu.evrolor.cerebro.install.protocol.ProtocolVersionProvider
import eu.evrolor.cerebro.soteria_ai.R

/**
 * Setup page of the QR and direct Wi-Fi methods: the method's steps, then the network name and password
 * that the camera is asked to join. Back from the network form returns to the steps.
 */
class InstructionFragment : Fragment(), BackPressInterceptor {
    private lateinit var steps: View
    private lateinit var form: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_instruction, container, false)
        val qr = requireArguments().getString("ARG_INSTALLATION_METHOD") == QrInstallMethod::class.java.canonicalName
        val instructions = resources.getStringArray(if (qr) R.array.qr_install_steps else R.array.direct_wifi_install_steps)
        view.findViewById<TutorialInstructionView>(R.id.instruction_steps).setupInstructions(*instructions)
        steps = view.findViewById(R.id.instruction_stepsBlock)
        form = view.findViewById(R.id.instruction_form)
        view.findViewById<View>(R.id.instruction_next).setOnClickListener { showForm(true) }
        view.findViewById<View>(R.id.instruction_connect).setOnClickListener {
            val ssid = view.findViewById<EditText>(R.id.instruction_ssid).text.toString()
            val password = view.findViewById<EditText>(R.id.instruction_password).text.toString()
            onJoined(Camera.getInstance().joinWifi(ssid, password, ProtocolVersionProvider().get()))
        }
        return view
    }

    private fun showForm(shown: Boolean) {
        steps.visibility = if (shown) View.GONE else View.VISIBLE
        form.visibility = if (shown) View.VISIBLE else View.GONE
    }

    override fun handleBackPressed(): Boolean {
        if (form.visibility != View.VISIBLE) {
            return false
        }
        showForm(false)
        return true
    }
}
