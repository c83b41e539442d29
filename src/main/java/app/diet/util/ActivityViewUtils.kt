/*
 * Activity extensions that return the root content view and, from its size, estimate whether the
 * soft keyboard is showing.
 */
package app.diet.util

import android.app.Activity
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

internal fun Activity.getContentView(): View {
    return findViewById(android.R.id.content)
}


internal fun Activity.isKeyboardVisible():Boolean{
    val r = Rect()
    getContentView().getWindowVisibleDisplayFrame(r)
    val screenHeight: Int = getContentView().getHeight()
    val diff: Int = screenHeight - r.height()

    // Check keyboard size
    return diff > TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 50F, resources.displayMetrics
    ).roundToInt()

}
