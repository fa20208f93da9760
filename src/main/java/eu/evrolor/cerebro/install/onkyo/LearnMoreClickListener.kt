/*
 * Opens the help URL from string resources in whatever app views it. NEW_TASK lets this work when
 * the context passed in is not an activity.
 */
package eu.evrolor.cerebro.install.onkyo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import eu.evrolor.cerebro.soteria_ai.R

/**
 * Opens the hardware setup help page.
 */
class LearnMoreClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.hardware_setup_help_url)))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
