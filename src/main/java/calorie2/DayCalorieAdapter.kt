/*
 * Shows a mixed list in which each DayCalorieAndMeals entry is drawn either as a day row with a
 * label and a calorie count or, when it carries a meal, as a food row. getItemViewType chooses the
 * row type from whether meal is null, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it from dayCalorie or meal. Food rows get a click listener when their
 * holder is created, and callers subscribe to clicks. Assigning items does not call any notify
 * method here, so callers must refresh the adapter themselves.
 */
package calorie2

import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.reply.ActionClickListener
import app.databinding.AbstractFoodItemBinding
import app.databinding.LabelValueBinding
import app.diet.calorie.DayCalorieAndMeals
import ir.norrenix.diet.R
import io.reactivex.subjects.PublishSubject

class DayCalorieAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val foodViewType = 1
    var items: List<DayCalorieAndMeals> = ArrayList()
    val clickSubject = PublishSubject.create<DayCalorieAndMeals>()
    /**
     * Exposes clickSubject only as an Observable, so subscribers can listen but cannot push items.
     */
    val clicks: Observable<DayCalorieAndMeals> = clickSubject

    override fun getItemViewType(position: Int): Int {
        // A null meal means a day row; that row later dereferences dayCalorie with !!, so an entry
        // with both fields null throws at bind time.
        return if (items[position].meal == null) {
            VIEW_TYPE
        } else {
            foodViewType
        }

    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is DayCalorieViewHolder) {
            val item = items[position].dayCalorie!!
            holder.binding.setLabel(item.persianDateTime)
            holder.binding.setCount(item.calorie)
        } else if (holder is FoodCalorieViewHolder) {
            val item = items[position].meal!!
            holder.binding.setFoodName(item.meal)
            // The food row's setPosition is given the meal's calorie value, not the adapter
            // position.
            holder.binding.setPosition(item.calorie)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE) {
            val rowBinding: LabelValueBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_day_calorie, parent, false)
            DayCalorieViewHolder(rowBinding)
        } else {
            val rowBinding: AbstractFoodItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_food_calorie, parent, false)
            FoodCalorieViewHolder(rowBinding)
        }
    }


    inner class DayCalorieViewHolder(val binding: LabelValueBinding) : RecyclerView.ViewHolder(binding.root) {
    }


    inner class FoodCalorieViewHolder(val binding: AbstractFoodItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once per holder at creation rather than on each bind, so a
            // recycled holder keeps the same listener.
            binding.root.setOnClickListener(ActionClickListener(this@DayCalorieAdapter, this))
        }
    }


    companion object {
        /**
         * Day rows are type 0 and food rows are type 1; onCreateViewHolder treats any type other
         * than VIEW_TYPE as a food row.
         */
        const val VIEW_TYPE = 0
    }
}
