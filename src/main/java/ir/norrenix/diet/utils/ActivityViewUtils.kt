package ir.norrenix.diet.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * The activity's content view and whether the soft keyboard covers part of it.
 */
object ActivityViewUtils {

    fun getContentView(activity: Activity): View =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * True when the visible part of the window is more than 50dp shorter than the root view, which
     * is what an open keyboard leaves.
     */
    fun isKeyboardVisible(activity: Activity): Boolean {
        val visibleBounds = Rect()
        val root = getContentView(activity).rootView
        root.getWindowVisibleDisplayFrame(visibleBounds)
        val heightDiff = root.height - visibleBounds.height()
        val marginOfError = 50 * activity.resources.displayMetrics.density
        return heightDiff > marginOfError
    }
}
