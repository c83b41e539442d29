/*
 * Toggles a shopping row's selected flag on tap and rebinds that row, then reports the bound item
 * to the adapter's listener. It reads the item through the holder's current position rather than
 * the position at bind time, so it follows rows that have moved since.
 */
package app.diet.shoppinglist

import android.view.View
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood

class ItemClickListener(
    private val adapter: IngredientAdapter,
    private val holder: IngredientAdapter.ShoppingItemViewHolder,
    private val item: ShoppingItemWithFood,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A row tapped while it is removed or re-laid out has no position (-1).
        if (holder.adapterPosition == -1) return
        // Codes 0 (radio button) and 1 (whole row) take the same path. The !! relies on
        // onBindViewHolder having replaced a null selected with false.
        when (position) {
            0 -> {
                adapter.items[holder.adapterPosition].shoppingListItem.selected =
                    !adapter.items[holder.adapterPosition].shoppingListItem.selected!!
                adapter.notifyItemChanged(holder.adapterPosition)
                adapter.listener?.onItemToggled(item)
            }
            else -> {
                adapter.items[holder.adapterPosition].shoppingListItem.selected =
                    !adapter.items[holder.adapterPosition].shoppingListItem.selected!!
                adapter.notifyItemChanged(holder.adapterPosition)
                adapter.listener?.onItemToggled(item)
            }
        }

    }

}
