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
            val position = holder.adapterPosition
            if (position < 0) return
            // A null selection counts as not selected.
            adapter.items[position].shoppingListItem.selected =
                adapter.items[position].shoppingListItem.selected != true
            adapter.notifyItemChanged(position)
            adapter.listener?.onItemToggled(item)
        } else {
            adapter.listener?.onItemClicked(item)
        }
    }
}
