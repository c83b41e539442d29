/*
 * Shows FoodGrocery rows that can be picked, optionally removing each row once picked. Items are
 * replaced in bulk through replaceItems or one at a time through updateItem. On bind, the radio
 * button and root of each row get a SelectableFoodItemClickListener, which flips selected, calls
 * listener.onItemClick and, when removeOnSelect is true, drops the row. The listener is cleared
 * when the adapter is detached from its RecyclerView, so it must be set again after reattaching.
 */
package app.grocery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroceryBindingBase
import app.diet.util.DateUtils
import app.ui.listeners2.RowClickListener
import faq.ui.DataBindingInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery

class SelectableFoodAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: MutableList<FoodGrocery> = arrayListOf()
    var listener: SelectableFoodClickListener? = null
    private var inflater: LayoutInflater? = null
    var showDateHint = false
    /**
     * When true, a picked row is removed from items instead of only being redrawn.
     */
    var removeOnSelect:Boolean = false
    override fun getItemCount(): Int {
        return items.size
    }

    // clears the click listener when the adapter is unhooked from a RecyclerView
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        listener = null
    }

    /**
     * Copies the elements of data into items, so later changes to the caller's list do not reach
     * the adapter. The FoodGrocery objects themselves are shared.
     */
    fun replaceItems(data: List<FoodGrocery>){
        items.clear()
        items.addAll(data)
        // notify observers about the whole item range
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(h: RecyclerView.ViewHolder, pos: Int) {
        val holder = h as SelectableFoodViewHolder
        val item = items[pos]


        // With an amount, the title is the formatted amount plus the unit description. Otherwise
        // it is the edit string when quickAdd is non-null and non-empty. Failing both,
        // showDateHint picks one of two hints. Example: amount null, quickAdd "" and showDateHint
        // true give R.string.amountAndDate.
        val title =
            if (item.amount != null) {
                "${DateUtils.formatNumber(item.amount!!)} ${
                    item.unitDescription ?: ""
                }"

            } else {
                if (item.quickAdd != null && item.quickAdd != "") {
                    holder.binding.titleText.context.resources.getString(R.string.edit)
                } else {
                    if (showDateHint) {
                        holder.binding.titleText.context.resources.getString(R.string.amountAndDate)
                    } else {
                        holder.binding.titleText.context.resources.getString(R.string.amount_and_description)
                    }
                }
            }

        holder.binding.setTitle(title)
        holder.binding.setGrocery(item)
        // Mode 0 marks the radio button as the source and mode 1 the whole row; the listener runs
        // the same steps for both.
        holder.binding.radioButton.setOnClickListener(
            SelectableFoodItemClickListener(
                this,
                holder,
                item
            )
        )
        holder.binding.root.setOnClickListener(
            SelectableFoodItemClickListener(
                this,
                holder,
                item,
                1
            )
        )
        holder.binding.titleText.setOnClickListener(RowClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val layoutInflater = inflater
        val binding = DataBindingInflater.inflate<GroceryBindingBase>(
            layoutInflater!!, R.layout.grocery_search_item, parent, false
        )

        return SelectableFoodViewHolder(binding)
    }

    inner class SelectableFoodViewHolder(val binding: GroceryBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    interface SelectableFoodClickListener {
        fun onItemClick(item: FoodGrocery)
        fun onItemDetailsClick(item: FoodGrocery)
    }

    fun updateItem(foodGrocery: FoodGrocery) {
        // indexOf compares with equals, so foodGrocery replaces the first equal element. If there is
        // none, nothing changes.
        val idx = items.indexOf(foodGrocery)
        if (idx != -1 && idx < items.size) {
            items[idx] = foodGrocery
            notifyItemChanged(idx)
        }
    }
}
