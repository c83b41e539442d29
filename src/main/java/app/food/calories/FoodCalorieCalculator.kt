/*
 * Turns a food's per-100 calorie amount into calories for its amount, either directly or through
 * the ratio of its primary unit when one matches.
 */
package app.food.calories

import app.diet.FoodUnitAmountReader

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray

class FoodCalorieCalculator {
    fun calculateCalories(food: Food): Double {
        var unitRatio: FoodUnitRatioArray? = null
        food.foodUnitRatioArray.let {
            unitRatio = it?.find { item -> item.unitId.id == food.primaryFoodUnit }
        }

        // The ratio path is used only when a ratio matches, the primary unit is non-empty and it
        // is not the one fixed id excluded here.
        val usePrimaryUnit: Boolean
        usePrimaryUnit = if (unitRatio != null
            && (food.primaryFoodUnit != "") && food.primaryFoodUnit != "5e1c595d883a966e03fb4530"
        ) {
            false
        } else {
            true
        }
        // A negative calorie amount is returned as is; otherwise 200 per 100 with amount 50 gives
        // 100.
        return if (food.foodFact.calorieAmount > -1) {
            if (usePrimaryUnit) {
                (food.foodFact.calorieAmount.toFloat() / 100.0F) * (food.amount!!.toFloat())
            } else {
                unitRatio?.ratio!!.toFloat() * FoodUnitAmountReader.amountInRatioUnit(
                    food,
                    unitRatio
                ) * (food.foodFact.calorieAmount.toFloat() / 100.0F)
            }.toDouble()
        } else
            food.foodFact.calorieAmount
    }
}
