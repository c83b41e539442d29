/*
 * Opens the recipe detail screen for a food tapped in the meal's food list, passing the tapped
 * query as the "id" extra.
 */
package app.meal

import android.content.Intent
import diet.meals.FoodAdapter
import ir.norrenix.diet.coach.view.mealDetail.MealActivity
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailActivity

class RecipeClickListener(
    private val mealModel: DietMealModel,
    private val activity: MealActivity,
) : FoodAdapter.FoodQueryListener {
    override fun onFoodSelected(query: String?) {
        // Taps do nothing while the meal's status is exactly "consumed", and a null query is also
        // skipped, so no screen opens.
        if (mealModel.status != "consumed") {
            query?.let {
                activity.startActivity(
                    Intent(
                        activity.applicationContext,
                        RecipeDetailActivity::class.java
                    ).putExtra("id", it)
                )
            }
        }
    }

}
