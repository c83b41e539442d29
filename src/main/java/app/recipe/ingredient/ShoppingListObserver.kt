/*
 * Observes the view model's error message (i 0) and loading state (any other i) for the sheet, and
 * both paths first cancel the progress dialog. A non-null message is shown as a toast. Only a true
 * state notifies the listener and dismisses the sheet.
 */
package app.recipe.ingredient

import android.widget.Toast
import androidx.lifecycle.Observer

class ShoppingListObserver(val sheet: AddRecipeFoodToShoppingListSheet, val i: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (i) {
            0 -> {
                val m = value as String?
                sheet.loadingDialog?.cancel()
                m?.let {
                    Toast.makeText(sheet.context, m, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val success = value as Boolean?
                sheet.loadingDialog?.cancel()
                success.takeIf { it == true }?.let {
                    sheet.listener?.onShoppingListUpdated()
                    sheet.dismiss()
                }
            }
        }
    }
}
