package app.meal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractFoodItemBinding
import app.foodlog.FoodLogAndFood
import app.ui.listeners2.RowClickListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ir.norrenix.diet.R

/**
 * The foods logged for a meal: each row shows the food name (or the quick-add title) and its
 * calories; a click emits the row's log on clicks.
 */
class FoodLogAdapter : RecyclerView.Adapter<FoodLogAdapter.FoodViewHolder>() {

    var items: MutableList<FoodLogAndFood> = ArrayList()
    val clickSubject: PublishSubject<FoodLogAndFood> = PublishSubject.create()
    val clicks: Observable<FoodLogAndFood> = clickSubject

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodViewHolder {
        val binding: AbstractFoodItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_food_calorie, parent, false
        )
        return FoodViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: FoodViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setFoodName(item.food?.name ?: item.foodLog.title)
        // The binding's "position" is the row's calorie text: the log's calories as the meal's totals count them.
        app.diet.FoodLogAverager().scaleLogsToFacts(listOf(item)) { holder.binding.setPosition(it[0].amount.toInt()) }
    }

    class FoodViewHolder(val binding: AbstractFoodItemBinding, adapter: FoodLogAdapter) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(RowClickListener(this, adapter))
        }
    }
}
