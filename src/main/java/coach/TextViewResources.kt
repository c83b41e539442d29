/*
 * Looks up a string resource by id through the given TextView's context resources.
 */
package coach

import android.widget.TextView

object TextViewResources {
    fun getStringResource(view: TextView, id: Int, expression: String): String {
        return view.context.resources.getString(id)
    }
}
