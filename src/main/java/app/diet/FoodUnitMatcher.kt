package app.diet

import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray

/**
 * Whether the unit of [array] has the given [id].
 */
internal object FoodUnitMatcher {
    /**
     * Exact, case-sensitive comparison of the unit's id string.
     */
    fun hasUnitId(array: FoodUnitRatioArray, id: String): Boolean =
        array.unitId.id == id
}
