package diet.meals

import android.view.View
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel

class MealFoodClickListener(private val adapter: DietMealAdapter, private val mealName:String, private val holder: DietMealAdapter.DietMealViewHolder, private val buttonAction:Int):View.OnClickListener  {
    override fun onClick(v: View?) {
        // Both branches emit the same Pair of mealName and the meal at holder.bindingAdapterPosition, so wrapper and
        // cancelButton clicks look identical downstream.
        when(buttonAction) {
            0->{
                val position = holder.bindingAdapterPosition
                adapter.mealClickSubject.onNext(Pair<String, DietMealModel>(mealName,adapter.meals[position]))
            }
            else->{
                val position = holder.bindingAdapterPosition
                adapter.mealClickSubject.onNext(Pair<String, DietMealModel>(mealName,adapter.meals[position]))
            }
        }
    }
}
