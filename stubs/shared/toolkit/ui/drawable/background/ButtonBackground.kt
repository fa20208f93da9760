// Stand-in for the shared toolkit's button background (not served by any registry): the theme's
// selectable-item background, the touch feedback of a borderless button.
package shared.toolkit.ui.drawable.background

import android.content.Context
import android.util.TypedValue

class ButtonBackground(private val context: Context) {
    fun resourceId(): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        return value.resourceId
    }
}
