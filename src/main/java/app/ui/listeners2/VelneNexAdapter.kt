/*
 * A RecyclerView adapter that shows FoodLogMealCalorie rows in the item_meal layout. Each holder
 * gets a RowClickListener once, when it is created. The subject is exposed read-only as
 * itemStream.
 */
package app.ui.listeners2

import io.reactivex.Observable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.subject.BroadcastSubject
import foodlog.model.FoodLogMealCalorie
import ir.norrenix.diet.R

class VelneNexAdapter : RecyclerView.Adapter<VelneNexAdapter.MealViewHolder>() {

    /**
     * getItemCount reads this list, and this class calls no notify method when it is replaced.
     */
    var items: List<FoodLogMealCalorie> = ArrayList()

    val subject = BroadcastSubject<FoodLogMealCalorie>()

    /**
     * The same object as subject, typed as an Observable.
     */
    val itemStream: Observable<FoodLogMealCalorie> = subject

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MealViewHolder, position: Int) {
        val meal = items[position]

        holder.binding.setLabel(meal.meal)
        holder.binding.setHint(meal.persianMeal)

        // The calorie is passed through toInt() before being set as the color.
        holder.binding.setColor(meal.calorie.toInt())
        holder.binding.setIconRes(meal.minCalorie)
        holder.binding.setCount(meal.maxCalorie)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealViewHolder {
        // The cast throws if the inflated layout's binding is not a CardItemBinding.
        val binding = RowInflater.inflate(parent, "viewGroup", R.layout.item_meal, parent, false) as CardItemBinding
        return MealViewHolder(binding)
    }

    inner class MealViewHolder(val binding: CardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Attached once per holder, not on each bind.
            binding.root.setOnClickListener(RowClickListener(this@VelneNexAdapter, this))
        }
    }
}
