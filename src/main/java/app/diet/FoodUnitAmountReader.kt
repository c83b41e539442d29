/*
 * Returns food.amount unscaled and throws if it or the ratio entry is null; callers apply the
 * ratio.
 */
package app.diet

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray

internal object FoodUnitAmountReader {
    fun amountInRatioUnit(food: Food, array: FoodUnitRatioArray?): Float {
        val amount = food.amount!!
        array!!
        return amount
    }
}
