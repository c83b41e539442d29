/*
 * Returns the log's amount unchanged; the ratio entry is only null-checked, and a null amount or
 * entry throws.
 */
package app.diet

import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

internal object FoodLogUnitAmountReader {
    fun requireLogAmountInUnit(log: FoodLog, array: FoodUnitRatioArray?): Float {
        val amount = log.amount!!
        array!!
        return amount
    }
}
