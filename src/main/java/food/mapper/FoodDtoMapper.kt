/*
 * Converts a stored food, with its fact and unit-ratio rows, into the remote Food model. Other
 * mappers convert the fact and unit parts, and their results are cast to the remote types. Only
 * reverseMap works; map always throws.
 */
package food.mapper

import app.database.dao.FoodWithFactsAndUnitRatio
import app.data.unit.EntityToUnitIdMapper
import app.database.foodfact.FoodFactEntityMapper
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import mapper.BaseMapper

class FoodDtoMapper : BaseMapper<Food, FoodWithFactsAndUnitRatio>() {
        override fun map(t: Food): FoodWithFactsAndUnitRatio {
                // Only reverseMap is usable on this mapper.
                throw UnsupportedOperationException()
        }

        override fun reverseMap(entity: FoodWithFactsAndUnitRatio): Food {
                val foodEntity = entity.food
                // The second positional argument is always false, and the fact entity goes through
                // FoodFactEntityMapper with its result cast to FoodFact.
                val food = Food(
                        foodEntity.createdAt,
                        false,
                        FoodFactEntityMapper().reverseMap(entity.foodFact) as FoodFact,
                        id = foodEntity.id,
                        name = foodEntity.name,
                        primaryFoodUnit = foodEntity.primaryFoodUnitId,
                        primaryFoodUnitCalorie = foodEntity.primaryFoodUnitCalorie,
                        updatedAt = foodEntity.updatedAt,
                        user = foodEntity.user,
                        recipe = foodEntity.recipe
                )
                // Builds one entry per stored unit ratio, in stored order; with no ratios the food
                // gets an empty list, not null.
                val foodUnitRatioArray = mutableListOf<FoodUnitRatioArray>()
                entity.foodUnitRatioEntity.forEach {
                        // Blank strings fill the first and fifth fields, and the owning food's id
                        // fills the last, so every entry points back to this food.
                        foodUnitRatioArray.add(FoodUnitRatioArray(
                                "",
                                it.foodUnitRatioEntity.id,
                                it.foodUnitRatioEntity.ratio,
                                EntityToUnitIdMapper().reverseMap(it.unitEntity) as UnitId,
                                "",
                                foodEntity.id
                                ))
                }
                // Assigned after construction, replacing whatever value the constructor gave this
                // property.
                food.foodUnitRatioArray = foodUnitRatioArray
                return food
        }
}
