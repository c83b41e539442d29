/*
 * Shows a flat list of FoodGrocery rows that can each be toggled as selected. onBindViewHolder
 * fills a row from items and wires three click targets. The radio button and the row root get
 * FoodSelectClickListener, which flips selected, notifies the row and calls listener.onItemClick.
 * The title text gets a RowClickListener. Callers fill items and set listener and showDateHint
 * themselves, because this adapter has no method that notifies observers when items is replaced.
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

const val DEFAULT_VIEW_TYPE = 0

class FoodGroceryAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: MutableList<FoodGrocery> = arrayListOf()
    var listener: FoodGroceryClickListener? = null
    private var inflater: LayoutInflater? = null
    var showDateHint = false
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, pos: Int) {
        val holder = h as FoodGroceryViewHolder
        val item = items[pos]
        // A null selected becomes false here, so the toggle in FoodSelectClickListener can apply !
        // to selected!! without throwing.
        item.selected = item.selected ?: false
        // With an amount, the title is DateUtils.formatNumber(amount), a space and the unit
        // description, or an empty string if there is none. Without an amount, one of two hint
        // strings is shown.
        val title = if (item.amount != null) {
            "${DateUtils.formatNumber(item.amount!!)} ${
                item.unitDescription ?: ""
            }"

        } else {
            if (showDateHint){
                holder.binding.titleText.context.resources.getString(R.string.amountAndDate)
            }else{
                holder.binding.titleText.context.resources.getString(R.string.amount_and_description)
            }
        }
        holder.binding.setTitle(title)
        holder.binding.setGrocery(item)
        holder.binding.radioButton.setOnClickListener(FoodSelectClickListener(this,holder,item))
        holder.binding.root.setOnClickListener(FoodSelectClickListener(this,holder,item,1))
        holder.binding.titleText.setOnClickListener(RowClickListener(this,item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val layoutInflater = inflater
        val binding = DataBindingInflater.inflate<GroceryBindingBase>(
            layoutInflater!!, R.layout.grocery_search_item, parent, false
        )

        return FoodGroceryViewHolder(binding)
    }

    inner class FoodGroceryViewHolder(val binding: GroceryBindingBase) :
        RecyclerView.ViewHolder(binding.root)


    interface FoodGroceryClickListener {
        fun onItemClick(item: FoodGrocery)
        fun onItemDetailsClick(item: FoodGrocery)
    }
}
