/*
 * Inflates a data-binding layout with the parent's context, and the viewGroup string plays no
 * part.
 */
package app.ui.listeners2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object RowInflater {

    fun inflate(
        parent: ViewGroup,
        viewGroup: String,
        layout: Int,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): ViewDataBinding {
        // root and attachToRoot are passed through unchanged.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, root, attachToRoot)
    }
}
