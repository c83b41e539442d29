/*
 * Pairs a food with the entity id of its package entry.
 */
package ir.norrenix.diet.foodAndLog.obnoLia.domain.models

import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

data class FoodWithPackageFoodEntityId(
    var obnoLiaFoodEntityId: Long,
    var food: Food
)
