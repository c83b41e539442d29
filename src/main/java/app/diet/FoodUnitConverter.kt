package app.diet

import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray

/**
 * Scales [amount] by the ratio of the unit in [array].
 */
internal object FoodUnitConverter {
    /**
     * Example: ratio 2.5 and amount 4 give 10. Null array throws.
     */
    fun scaleByRatio(array: FoodUnitRatioArray?, amount: Float): Float =
        array!!.ratio * amount
}
