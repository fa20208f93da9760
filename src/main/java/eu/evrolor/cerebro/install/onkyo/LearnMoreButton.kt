/*
 * Custom view that inflates the hardware-setup learn-more layout into itself and handles taps with
 * LearnMoreClickListener. Every constructor runs the same setup.
 */
package eu.evrolor.cerebro.install.onkyo

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import eu.evrolor.cerebro.soteria_ai.R

class LearnMoreButton : FrameLayout {
    constructor(context: Context?) : super(context) {
        // A null context throws here, even though the parameter type allows null.
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context!!)
    }

    @TargetApi(21)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context!!)
    }

    private fun initView(context: Context) {
        // With attachToRoot true, the inflated views are added to this FrameLayout and the call
        // returns this view itself, so the click listener covers the whole button.
        val rootView = LayoutInflater.from(context).inflate(R.layout.component_learn_more_about_hardware_setup, this, true)
        rootView.setOnClickListener(LearnMoreClickListener(context))
    }

}
