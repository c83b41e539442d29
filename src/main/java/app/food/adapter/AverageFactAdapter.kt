/*
 * Shows a list of average fact models in a RecyclerView, one row per entry, by binding each
 * model's fact label, formatted amount and unit into an inflated data-binding layout. Assigning a
 * new list to facts does not refresh the view by itself, so callers must notify the adapter. The
 * inflater is created from the first parent's context and reused for every later holder.
 */
package app.food.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractFoodFactsBinding
import app.diet.util.DateUtils
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.domain.models.AverageFactModel

class AverageFactAdapter : RecyclerView.Adapter<AverageFactAdapter.AverageFactViewHolder>() {

	var inflater: LayoutInflater? = null
	var facts: List<AverageFactModel> = ArrayList()

	override fun onBindViewHolder(holder: AverageFactViewHolder, position: Int) {
		val item = facts[position]
		holder.binding.setLabelText(item.fact)
		holder.binding.setValueText(DateUtils.formatNumber(item.amount))
		holder.binding.setUnitText(item.unit)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AverageFactViewHolder {
		if (inflater == null)
			inflater = LayoutInflater.from(parent.context)

		val binding = DataBindingUtil.inflate<AbstractFoodFactsBinding>(inflater!!, R.layout.item_personal_package_food_fact, parent, false)

		return AverageFactViewHolder(binding)
	}

	override fun getItemCount(): Int = facts.size

	inner class AverageFactViewHolder(val binding: AbstractFoodFactsBinding) : RecyclerView.ViewHolder(binding.root)
}
