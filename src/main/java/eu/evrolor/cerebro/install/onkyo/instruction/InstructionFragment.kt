/*
 * Serves both the QR and the direct Wi-Fi methods, told apart by the method class name in the
 * ARG_INSTALLATION_METHOD argument. One view holds two blocks: the steps, then the network form
 * after Next. showForm swaps their visibility, and handleBackPressed reads that visibility as the
 * page's state. Connect reads the two fields and hands the join result to onJoined.
 */
package eu.evrolor.cerebro.install.onkyo.instruction

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import device.sdk.common.camera.Camera
import eu.evrolor.cerebro.install.method.QrInstallMethod
import eu.evrolor.cerebro.install.onkyo.BackPressInterceptor
import eu.evrolor.cerebro.install.onkyo.TutorialInstructionView
import eu.evrolor.cerebro.install.onkyo.onJoined
import eu.evrolor.cerebro.install.protocol.ProtocolVersionProvider
import eu.evrolor.cerebro.soteria_ai.R

/**
 * Setup page of the QR and direct Wi-Fi methods: the method's steps, then the network name and password
 * that the camera is asked to join (for the QR method, through a QR code that it reads). Back from the
 * network form returns to the steps.
 */
class InstructionFragment : Fragment(), BackPressInterceptor {
    /**
     * Set in onCreateView; reading either view before it has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var steps: View
    private lateinit var form: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_instruction, container, false)
        // Any value other than QrInstallMethod's canonical name, including a missing argument,
        // selects the direct Wi-Fi steps and the plain Wi-Fi join.
        val qr = requireArguments().getString("ARG_INSTALLATION_METHOD") == QrInstallMethod::class.java.canonicalName
        val instructions = resources.getStringArray(if (qr) R.array.qr_install_steps else R.array.direct_wifi_install_steps)
        view.findViewById<TutorialInstructionView>(R.id.instruction_steps).setupInstructions(*instructions)
        steps = view.findViewById(R.id.instruction_stepsBlock)
        form = view.findViewById(R.id.instruction_form)
        view.findViewById<View>(R.id.instruction_next).setOnClickListener { showForm(true) }
        view.findViewById<View>(R.id.instruction_connect).setOnClickListener {
            val ssid = view.findViewById<EditText>(R.id.instruction_ssid).text.toString()
            val password = view.findViewById<EditText>(R.id.instruction_password).text.toString()
            val version = ProtocolVersionProvider().get()
            // In the QR case, the image is drawn on screen before the join call receives it.
            onJoined(if (qr) Camera.getInstance().joinQr(showQr(view, ssid, password), version)
                    else Camera.getInstance().joinWifi(ssid, password, version))
        }
        return view
    }

    /** Shows the network as a Wi-Fi QR code, black modules on white, for the camera to read. */
    private fun showQr(view: View, ssid: String, password: String): Bitmap {
        // Backslash-escapes the characters \ ; , : and " as the Wi-Fi QR text format requires; for
        // example, pass;1 becomes pass\;1.
        val escape = { text: String -> text.replace(Regex("([\\\\;,:\"])"), "\\\\$1") }
        val matrix = QRCodeWriter().encode("WIFI:T:WPA;S:${escape(ssid)};P:${escape(password)};;", BarcodeFormat.QR_CODE, 256, 256)
        // Row-major fill: index i maps to column i % width and row i / width, so with a width of
        // 256, i = 300 is column 44, row 1.
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
        val image = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        view.findViewById<ImageView>(R.id.instruction_qr).apply { setImageBitmap(image); visibility = View.VISIBLE }
        return image
    }

    private fun showForm(shown: Boolean) {
        steps.visibility = if (shown) View.GONE else View.VISIBLE
        form.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * Back is consumed only while the form shows, and it returns to the steps. On the steps page,
     * false leaves Back to the activity.
     */
    override fun handleBackPressed(): Boolean {
        if (form.visibility != View.VISIBLE) {
            return false
        }
        showForm(false)
        return true
    }
}
