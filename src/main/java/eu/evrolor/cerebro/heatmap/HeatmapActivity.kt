/*
 * Shows the latest heatmap image for the AMID passed in the intent. Without an AMID it shows a
 * toast and finishes. Otherwise it styles the close button, builds the URL with ImageUrlProvider
 * and loads it with Picasso, showing a spinning placeholder meanwhile. On failure,
 * ImageLoadErrorListener shows a dialog that finishes the activity.
 */
package eu.evrolor.cerebro.heatmap

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.MemoryPolicy
import eu.evrolor.cerebro.soteria_ai.R
import shared.toolkit.ui.drawable.background.ButtonBackground

class HeatmapActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_heatmap)

        // A missing extra becomes an empty string, so one isEmpty check covers both absent and
        // empty values.
        val amid = intent.getStringExtra("ARG_AMID") ?: ""

        if (amid.isEmpty()) {
            Toast.makeText(this, "Invalided AMID: $amid", Toast.LENGTH_SHORT).show()
            finish()
            // The return is needed because finish does not stop onCreate, and the rest would run
            // with no AMID.
            return
        }

        val closeButton = findViewById<View>(R.id.heatmap_closeButton)

        val closeButtonBackground = ButtonBackground(closeButton.context).resourceId()
        closeButton.setBackgroundResource(closeButtonBackground)
        closeButton.setOnClickListener(CloseButtonListener(this))

        val imageUrl = ImageUrlProvider(amid).get()
        val imageLoader = Picasso.get()

        val imageRequestCreator: RequestCreator = imageLoader.load(imageUrl)

        val progressDrawable = CircularProgressDrawable(this)
        progressDrawable.setStyle(CircularProgressDrawable.DEFAULT)
        // Both memory policies make Picasso neither read nor store this image in its memory cache,
        // so the latest image is requested each time.
        imageRequestCreator.placeholder(progressDrawable)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(findViewById<ImageView>(R.id.heatmap_imageView), ImageLoadErrorListener(this))

    }
}
