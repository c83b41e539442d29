/*
 * Reacts to the edit view model's LiveData for the sheet, with the action code choosing what to
 * do. Codes 0 and 2 show a non-null string value as a toast. Code 1 hands the updated item to the
 * listener and closes the sheet. Any other code reports the sheet's own item as saved and closes.
 * Every branch that acts makes the sheet cancelable again, which undoes what the click listener
 * set before saving or deleting.
 */
package app.diet.shoppingedit

import android.widget.Toast
import androidx.lifecycle.Observer
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood

class ShoppingEditObserver(val sheet: ShoppingEditSheet, val action: Int) :
        Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (action) {
            0 -> {
                val error = o as String?
                error?.let {
                    sheet.apply {
                        setCancelable(true)
                        Toast.makeText(
                                getContext(),
                                it,
                                Toast.LENGTH_SHORT
                        )
                                .show()
                    }
                }
            }

            1 -> {
                // A null update throws at the !! below.
                val updatedItem = o as ShoppingItemWithFood?
                sheet.apply {
                    setCancelable(true)
                    listener?.onItemEdited(updatedItem!!)
                    dismiss()
                }
            }

            2 -> {
                val error = o as String?
                error?.let {
                    sheet.apply {
                        setCancelable(true)
                        Toast.makeText(
                                getContext(),
                                it,
                                Toast.LENGTH_SHORT
                        )
                                .show()
                    }
                }
            }

            else -> {
                sheet.apply {
                    setCancelable(true)
                    // The saved item reported here is the sheet's item field, not the observed
                    // value.
                    item?.let { listener?.onItemSaved(it) }
                    dismiss()
                }
            }
        }
    }
}
