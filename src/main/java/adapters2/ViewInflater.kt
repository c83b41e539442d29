/*
 * Adds a Context.inflate extension that inflates a layout against a parent and does not attach it
 * by default, as RecyclerView holders need.
 */
package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewInflater {
    fun Context?.inflate(
        layoutId: Int,
        root: ViewGroup,
        attachToRoot: Boolean = false
    ): View =
        LayoutInflater.from(this).inflate(layoutId, root, attachToRoot)
}
