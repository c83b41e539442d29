/*
 * Click handlers: one reports a water glass's adapter position through the adapter's clicks
 * stream, the other runs a callback and then dismisses its snackbar.
 */
package adapters

import android.view.View
import app.ui.water.WaterGlassAdapter
import com.google.android.material.snackbar.Snackbar

class GlassClickListener(
    private val viewHolder: WaterGlassAdapter.GlassViewHolder,
    private val adapter: WaterGlassAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Position 0 holding "full" emits -1 instead of 0, so subscribers can tell that case
        // apart.
        val onlyAcceptClickOnce = viewHolder.bindingAdapterPosition == 0
                && adapter.items[viewHolder.bindingAdapterPosition] == "full"
        if (onlyAcceptClickOnce) {
            adapter.clicks.onNext(-1)
        } else {
            adapter.clicks.onNext(viewHolder.bindingAdapterPosition)
        }
    }
}

class SnackbarActionClickListener(
    private val onClick: () -> Unit,
    private val snackBar: Snackbar
) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick.invoke()
        snackBar.dismiss()
    }
}
