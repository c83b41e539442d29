/*
 * Callback that receives the Android View that was clicked.
 */
package ui.listeners

import android.view.View

interface ViewClickListener {
    fun onClick(view: View)
}
