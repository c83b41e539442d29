/*
 * Computes a food's calories from its calorieAmount in foodFact, which is scaled per 100. When the
 * primary unit has a matching ratio entry, the amount is converted through that ratio first;
 * otherwise amount itself is the quantity.
 */
package app.food.calc

import app.diet.FoodUnitAmountReader
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

class FoodCalorieCalculator {

    fun calculateCalories(food: Food): Double {
        val foodUnitRatioArrayList =
            food.foodUnitRatioArray?.find { foodUnit ->
                foodUnit.unitId.id == food.primaryFoodUnit
            }

        // Stays true, which selects the plain amount path, unless a ratio entry was found and
        // primaryFoodUnit is neither empty nor the listed id.
        var isZoroAmount = true

        if (foodUnitRatioArrayList != null) {
            if (food.primaryFoodUnit != "" && food.primaryFoodUnit != "5e1c595d883a966e03fb4530") {
                isZoroAmount = false
            }
        }

        var getCalorieAmountFormula: Double = -1.0

        // A negative calorieAmount is returned unchanged. Example: 250 with amount 40 gives 100,
        // while ratio 30 with unit amount 2 gives 30 × 2 × 2.5 = 150, both computed in Float.
        if (food.foodFact.calorieAmount > -1) {
            if (isZoroAmount)
                getCalorieAmountFormula =
                    (food.foodFact.calorieAmount.toFloat() / 100f * food.amount!!).toDouble()
            else
                getCalorieAmountFormula =
                    (foodUnitRatioArrayList!!.ratio *
                            FoodUnitAmountReader.amountInRatioUnit(
                                food,
                                foodUnitRatioArrayList
                            ) *
                            (food.foodFact.calorieAmount.toFloat() / 100f)).toDouble()

        } else {
            getCalorieAmountFormula = food.foodFact.calorieAmount
        }

        return getCalorieAmountFormula
    }
}
