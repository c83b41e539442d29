/*
 * Converts stored FoodFactEntity records back into FoodFact models in one direction only;
 * FoodFactModelMapper, with its type parameters swapped, handles the opposite conversion.
 */
package app.database.foodfact

import mapper.BaseMapper
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact

class FoodFactEntityMapper : BaseMapper<FoodFact, FoodFactEntity>() {

  /**
   * Calling map always throws UnsupportedOperationException, so callers must go through reverseMap
   * on this mapper.
   */
  override fun map(o: FoodFact): FoodFactEntity = throw UnsupportedOperationException()

  /**
   * Copies all twenty-one fields one to one by name inside run, with no unit conversion, rounding
   * or null handling.
   */
  override fun reverseMap(data: FoodFactEntity): FoodFact = data.run {
    FoodFact(
            id = id,
            foodId = foodId,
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
