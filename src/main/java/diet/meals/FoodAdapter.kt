package diet.meals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.reply.ActionClickListener
import app.databinding.ActionItemBinding
import app.diet.util.DateUtils
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

/**
 * Lists the foods of one meal row; a tap on a title goes to ActionClickListener with that food.
 */
class FoodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener:FoodQueryListener? = null
    var foods: List<Food> = arrayListOf()
        set(items) {
            field = items
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return foods.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FoodViewHolder
        //bind view
        val food = foods[position]
        with (holder.binding) {
            this.setTitle(food.name)
            // A row counts as selected whenever the food has any recipe.
            this.setSelected(food.recipe != null)
            // Gram is the fallback unit, also when the primary unit is missing from the ratio list
            val unitRecord = if (food.primaryFoodUnit == "" || food.primaryFoodUnit == "5e1c595d883a966e03fb4530") "گرم" else if (food.foodUnitRatioArray.isNullOrEmpty()) "گرم" else food.foodUnitRatioArray?.run {
                // Only the first ratio whose unitId.id equals primaryFoodUnit counts; with no
                // match gram is used.
                firstOrNull {
                    it.unitId.id == food.primaryFoodUnit
                }?.unitId?.name ?: "گرم"
            }
            // amount must be non-null or this throws. The unit name ends the subtitle.
            this.setSubtitle("${DateUtils.formatNumber(food.amount!!.toDouble())} $unitRecord")
            holder.binding.titleView.setOnClickListener(ActionClickListener(this@FoodAdapter,food))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = DataBindingUtil.inflate<ActionItemBinding>(LayoutInflater.from(viewGroup.context), R.layout.item_diet_package_child, viewGroup, false)
        return FoodViewHolder(inflate)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    inner class FoodViewHolder(val binding:ActionItemBinding):RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * The id is nullable; FoodSelectionListener ignores null.
     */
    interface FoodQueryListener {
        fun onFoodSelected(id:String?)
    }
}
