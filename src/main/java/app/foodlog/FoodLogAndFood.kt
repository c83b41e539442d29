/*
 * Pairs a food log entry with its food, which may be absent.
 */
package app.foodlog

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

data class FoodLogAndFood(
    var foodLog: FoodLog,

    val food: Food?)
