package app.diet.shoppinglist

import android.view.View
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood

/**
 * Row click of a kitchen item. While the list is editable it toggles the item's selection as the
 * shopping rows do; otherwise it opens the item.
 */
class KitchenItemClickListener(
    private val adapter: IngredientAdapter,
    private val holder: IngredientAdapter.KitchenItemViewHolder,
    private val item: ShoppingItemWithFood
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (adapter.isEditable) {
            // A null selection counts as not selected.
            adapter.items[holder.adapterPosition].shoppingListItem.selected =
                adapter.items[holder.adapterPosition].shoppingListItem.selected != true
            adapter.notifyItemChanged(holder.adapterPosition)
            adapter.listener?.onItemToggled(item)
        } else {
            adapter.listener?.onItemClicked(item)
        }
    }
}
