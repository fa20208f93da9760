/*
 * Vertical list of numbered instruction lines. setupInstructions adds one TextView per string, so
 * calling it twice appends a second list starting again at 1 instead of replacing the first. In
 * the layout editor, it fills itself with three sample lines.
 */
package eu.evrolor.cerebro.install.onkyo

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import eu.evrolor.cerebro.soteria_ai.R

class TutorialInstructionView : LinearLayout {
    constructor(context: Context?) : super(context) {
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
        orientation = LinearLayout.VERTICAL

        // isInEditMode is true only in layout previews, so real screens stay empty until
        // setupInstructions runs.
        if (isInEditMode) {
            setupInstructions("Instruction 1", "Instruction 2", "Instruction 3")
        }
    }

    fun setupInstructions(vararg args: String) {
        for ((i, instruction) in args.withIndex()) {
            val textView = TextView(context)
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val resources = textView.resources
            // 36sp converted to whole pixels for the minimum line height. For example, it gives 72
            // px when the scaled density is 2.
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36f, resources.displayMetrics).toInt()

            textView.minHeight = height
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.setTextColor(resources.getColor(R.color.primary))
            // Numbering starts at 1 and follows argument order, so "A" and "B" become "1. A" and
            // "2. B".
            textView.text = "${i + 1}. $instruction"

            addView(textView)
        }
    }
}
