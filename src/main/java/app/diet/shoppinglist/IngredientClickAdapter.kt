/*
 * Forwards nested-list events to the group adapter's listener, adding the group row's current
 * position to clicks; with no listener set, events are dropped.
 */
package app.diet.shoppinglist

import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood

class IngredientClickAdapter(
    private val adapter: GroupedShoppingAdapter,
    private val holder: GroupedShoppingAdapter.GroupViewHolder
) : IngredientAdapter.IngredientListener {
    override fun onItemToggled(item: ShoppingItemWithFood) {
        adapter.listener?.onItemToggled(item)
    }

    override fun onItemClicked(item: ShoppingItemWithFood) {
        adapter.listener?.onItemPositionClicked(Pair(item, holder.adapterPosition))
    }
}
