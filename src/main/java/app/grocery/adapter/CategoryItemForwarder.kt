package app.grocery.adapter

import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery

/**
 * Looks up adapter.listener on each click, so a listener set after binding is still used, and a
 * null listener drops the click.
 */
class CategoryItemForwarder(val adapter: GroceryCategoryAdapter,val holder: GroceryCategoryAdapter.CategoryViewHolder) : FoodGroceryAdapter.FoodGroceryClickListener{
    override fun onItemClick(item: FoodGrocery) {
        adapter.listener?.onItemClick(item)
    }

    override fun onItemDetailsClick(item: FoodGrocery) {
        // holder.adapterPosition is read when the click happens, not when the row was bound.
        adapter.listener?.onItemDetailsClick(item to holder.adapterPosition)
    }
}
