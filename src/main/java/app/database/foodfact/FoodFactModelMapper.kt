/*
 * Converts FoodFact models into FoodFactEntity records for storage, the reverse of
 * FoodFactEntityMapper, and works only through reverseMap.
 */
package app.database.foodfact

import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import mapper.BaseMapper

class FoodFactModelMapper : BaseMapper<FoodFactEntity, FoodFact>() {

  /**
   * Calling map always throws UnsupportedOperationException; use reverseMap instead.
   */
  override fun map(o: FoodFactEntity): FoodFact = throw UnsupportedOperationException()

  /**
   * Copies all twenty-one fields by name; no FoodFactEntity parameter has a default, so every one
   * must be supplied here.
   */
  override fun reverseMap(data: FoodFact): FoodFactEntity = data.run {
    FoodFactEntity(
            id = id,
            foodId = foodId!!,
            calorieAmount = calorieAmount,
            fiberAmount = fiberAmount,
            ironAmount = ironAmount,
            proteinAmount = proteinAmount,
            fatAmount = fatAmount,
            carbohydrateAmount = carbohydrateAmount,
            sugarAmount = sugarAmount,
            sodiumAmount = sodiumAmount,
            potassiumAmount = potassiumAmount,
            calciumAmount = calciumAmount,
            magnesiumAmount = magnesiumAmount,
            cholesterolAmount = cholesterolAmount,
            phosphorAmount = phosphorAmount,
            saturatedFatAmount = saturatedFatAmount,
            polyunsaturatedFatAmount = polyunsaturatedFatAmount,
            transFatAmount = transFatAmount,
            monounsaturatedFatAmount = monounsaturatedFatAmount,
            createdAt = createdAt,
            updatedAt = updatedAt
    )
  }

}
