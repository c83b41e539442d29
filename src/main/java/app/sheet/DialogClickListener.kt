/*
 * Sends a click on the food detail sheet to its listener as a cancel or a confirm, then closes the
 * sheet.
 */
package app.sheet

import android.view.View

// action 0 reports a cancel, any other value a confirm
class DialogClickListener(private val owner: FoodDetailSheet, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?){
        when (action) {
            0 -> {
                // After detach the listener is null, so the safe call skips it, but dismiss still
                // runs.
                owner.listener?.onCancel()
                owner.dismiss()
            }
            else -> {
                owner.listener?.onConfirm()
                owner.dismiss()
            }
        }
    }
}
