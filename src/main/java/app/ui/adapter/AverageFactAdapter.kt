/*
 * Shows AverageFactModel entries in a RecyclerView, one labeled row per item, with the fact as
 * title and the amount and unit as subtitle. Rows are inflated through RowInflater and cast to
 * LabeledTextBinding. Each bind reads items directly, and replacing the list does not notify the
 * adapter, so the caller must do that.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabeledTextBinding
import app.ui.listeners2.RowInflater
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel

class AverageFactAdapter : RecyclerView.Adapter<AverageFactAdapter.AverageFactViewHolder>() {

    var items: List<AverageFactModel> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(h: AverageFactViewHolder, p: Int) {
        val item = items[p]
        // Every row except the last is checked: with three items, positions 0 and 1 get true and
        // position 2 gets false.
        h.binding.setChecked(h.adapterPosition < itemCount - 1)
        h.binding.setTitle(item.fact)
        // Whole amounts are shown without a fraction part
        h.binding.setSubtitle(if (item.amount > item.amount.toInt()) "${item.amount} ${item.unit}" else "${item.amount.toInt()} ${item.unit}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, p: Int): AverageFactViewHolder {
        val binding = RowInflater.inflate(parent, "viewGroup", R.layout.item_food_fact_nux, parent, false) as LabeledTextBinding
        return AverageFactViewHolder(binding)
    }

    inner class AverageFactViewHolder(val binding: LabeledTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
