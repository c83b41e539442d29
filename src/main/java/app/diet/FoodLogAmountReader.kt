package app.diet

import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

/**
 * Reads `foodLog.amount`, which must not be null.
 */
internal object FoodLogAmountReader {
    /**
     * Throws NullPointerException for a log without an amount.
     */
    fun requireLogAmount(log: FoodLog): Float = log.amount!!
}
