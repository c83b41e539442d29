/*
 * Shows shopping items grouped by grocery category. Each group gets one row with a header title
 * and a nested vertical list. That list is backed by a new IngredientAdapter on every bind. The
 * kitchen and editable flags are copied into each nested adapter at bind time, so changing them
 * here only shows after rows rebind. Taps in a nested list reach this adapter's listener through
 * IngredientClickAdapter, which adds the group's position. updateItem puts a changed item back
 * into its group and rebinds only that group row.
 */
package app.diet.shoppinglist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerItemBinding
import ir.norrenix.diet.R
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingItemWithFood
import ir.norrenix.diet.home.domain.shoppingList.models.ShoppingListGropedItems

class GroupedShoppingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: GroupListener? = null
    var isKitchenMode: Boolean = false
    var isEditable: Boolean = false
    var layoutInflater: LayoutInflater? = null
    var groups: MutableList<ShoppingListGropedItems> = mutableListOf()


    inner class GroupViewHolder(val binding: RecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = this.groups.size


    /**
     * Finds the entry equal to item inside group pos and replaces it; a pos of -1 or one past the
     * end of groups is ignored.
     */
    fun updateItem(pos: Int, item: ShoppingItemWithFood) {
        if (pos != -1 && pos < groups.size) {
            val index = groups[pos].shoppingItemWithFoods.indexOf(item)
            groups[pos].shoppingItemWithFoods[index] = item
            notifyItemRangeChanged(pos, 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GroupViewHolder
        val group = this.groups[position]
        val adapter = IngredientAdapter().apply {
            isKitchenMode = this@GroupedShoppingAdapter.isKitchenMode
            isEditable = this@GroupedShoppingAdapter.isEditable
        }
        holder.binding.itemsList.layoutManager = LinearLayoutManager(holder.binding.itemsList.context, RecyclerView.VERTICAL, false)

        // With no item animator, the full range change at the end of the bind redraws nested rows
        // without change animations.
        holder.binding.itemsList.itemAnimator = null
        adapter.listener = IngredientClickAdapter(this, holder)

        holder.binding.setHeaderTitle(group.groceryCategory.name)

        holder.binding.itemsList.adapter = adapter

        // This is not a copy, since the nested adapter gets its own list holding the same item
        // objects, so toggling selected in a nested row also changes the group's items.
        val copy = group.shoppingItemWithFoods
        adapter.items.clear()
        adapter.items.addAll(copy)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is created from the first parent's context and then reused for every later
        // row.
        if (layoutInflater == null) layoutInflater = LayoutInflater.from(parent.context)
        val inflater = layoutInflater!!
        val binding: RecyclerItemBinding = DataBindingUtil.inflate(inflater, R.layout.shopping_list_header, parent, false)
        return GroupViewHolder(binding)
    }


    interface GroupListener {
        fun onItemToggled(item: ShoppingItemWithFood)
        fun onItemPositionClicked(pair: Pair<ShoppingItemWithFood, Int>)
    }

}
