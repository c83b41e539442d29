/*
 * Holds a titled, identified calorie total together with its list of foods.
 */
package ir.norrenix.diet.foodAndLog.obnoLia.domain.models

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

data class ObnoLiaCalorieModel(
    var id: String,
    var title: String,
    var calorie: Int,
    var foods: List<Food>
)
