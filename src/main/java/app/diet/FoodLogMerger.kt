/*
 * Pairs each food log with the last food whose id matches, then hands the list to the callback
 * once. Logs without a food id are kept with a null food, and logs whose food is missing are
 * dropped. Only foods with a user check the unit: a null unit or the listed id passes, and any
 * other unit must be in the ratio list.
 */
package app.diet

import android.util.Log
import app.foodlog.FoodLogAndFood
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

/**
 * Merges food logs with their matching foods, skipping logs whose food is not found or whose
 * unit is missing from the food's ratio list.
 */
class FoodLogMerger {
    fun mergeFoodLogs(
        logs: List<FoodLog>,
        foods: List<Food>,
        result: (List<FoodLogAndFood>) -> Unit,
    ) {
        Log.d("TAG", "merge: ")
        val merged = ArrayList<FoodLogAndFood>()
        logs.forEach { log ->
            if (log.food == null) {
                merged.add(FoodLogAndFood(foodLog = log, food = null))
                return@forEach
            }
            // Because this uses findLast, duplicate ids resolve to the later food.
            val nn: Food = foods.findLast { it.id == log.food } ?: return@forEach
            if (nn.user != null) {
                if (log.unit == null || log.unit == "5e1c595d883a966e03fb4530") {
                    merged.add(FoodLogAndFood(foodLog = log, food = nn))
                    return@forEach
                }
                val unitInRatio = nn.foodUnitRatioArray?.find { it.unitId.id == log.unit }
                if (unitInRatio == null) {
                    return@forEach
                }
                merged.add(FoodLogAndFood(foodLog = log, food = nn))
            } else {
                merged.add(FoodLogAndFood(foodLog = log, food = nn))
            }

        }
        result(merged)
    }
}
