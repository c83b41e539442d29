package app.diet

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

/**
 * Reads `food.amount`, which must not be null.
 */
internal object FoodAmountReader {
    /**
     * Throws NullPointerException when amount is null; no default applies.
     */
    fun requireAmount(food: Food): Float = food.amount!!
}
