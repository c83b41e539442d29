/*
 * Shows grocery categories, each row holding a header title and a nested vertical list of that
 * category's foods. Each bind builds a fresh FoodGroceryAdapter for the row and gives it a
 * CategoryItemForwarder. Through it, food clicks reach this adapter's listener, and detail clicks
 * are paired with the category row's adapter position. editable is handed to the nested adapter as
 * showDateHint.
 */
package app.grocery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerItemBinding
import faq.ui.DataBindingInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery
import ir.norrenix.diet.home.data.remote.models.grocery.GroceryCategoryWithFoods

class GroceryCategoryAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var categories: MutableList<GroceryCategoryWithFoods> = arrayListOf()
    var listener: CategoryClickListener? = null
    private var inflater: LayoutInflater? = null
    var editable = false

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, pos: Int) {
        val holder = h as CategoryViewHolder
        val category = categories[pos]
        // A new nested adapter is made on every bind. Selection therefore survives rebinding only
        // because addAll below shares the same FoodGrocery objects, which carry the selected flag.
        val itemAdapter = FoodGroceryAdapter()
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        val linearLayoutManager = LinearLayoutManager(holder.binding.itemsList.context, 1, false)
        holder.binding.itemsList.layoutManager = linearLayoutManager
        // With no item animator, the notifyItemChanged call made by a toggle redraws the row at
        // once, without a change animation.
        holder.binding.itemsList.itemAnimator = null
        itemAdapter.listener  = CategoryItemForwarder(this,holder)

        holder.binding.setHeaderTitle(category.name)
        holder.binding.itemsList.adapter = itemAdapter
        itemAdapter.showDateHint = editable
        val foods = category.foods
        itemAdapter.items.clear()
        itemAdapter.items.addAll(foods)
        // notify the item adapter's observers about the whole item range
        itemAdapter.notifyItemRangeChanged(0, itemAdapter.itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val layoutInflater = inflater
        val binding = DataBindingInflater.inflate<RecyclerItemBinding>(
            layoutInflater!!, R.layout.shopping_list_header, parent, false
        )

        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(val binding: RecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface CategoryClickListener{
        fun onItemClick(item: FoodGrocery)
        fun onItemDetailsClick(item: Pair<FoodGrocery, Int>)
    }

}
