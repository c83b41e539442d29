package app.addfood

import android.view.View
import android.view.View.OnClickListener
import app.foodlog.selectmeal.SelectMealFragment
import app.diet.util.DateUtils
import kotlin.math.abs

class FoodClickListener(private val fragment: AddFoodBottomSheet, private val type: Int):OnClickListener
{
	
	override fun onClick(v: View?)
	{
		// Type 0 confirms, type 1 dismisses, and any other value loads the food again.
		when(type)
		{
			0 -> {
				val f = fragment
				if (f.keepOpen == true)
				{
					val food = f.viewModel.food.value
					// A missing amount counts as 1, and the sign is dropped, so -2 is stored as 2.
					food?.amount = abs(DateUtils.parseFloatSafe(f.viewModel.amount.value ?: "1"))
					f.listener?.onFoodAdded(f.viewModel.food.value!!)
				}
				else
				{
					// When a meal is already set or work is pending, the sheet is locked and the
					// food added instead of opening the meal picker.
					if (f.mealType != null || f.viewModel.isSaving.value!!)
					{
						f.setCancelable(false)
						f.viewModel.addFood()
					}
					else
					{
						f.viewModel.isSaving.value = true
						val selectMealFragment = SelectMealFragment()
						selectMealFragment.show(f.childFragmentManager, "food")
					}
				}
			}
			1 ->{
				val f = fragment
				f.dismiss()
			}
			else->{
				val f = fragment
				
				f.viewModel.loadFoods()
			}
		}
	}

}
