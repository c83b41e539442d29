/*
 * Turns a remote Food into a FoodEntity for storage, copying its scalar fields. Only reverseMap
 * works; map always throws.
 */
package food.mapper

import app.database.dao.FoodEntity
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import mapper.BaseMapper

class FoodEntityMapper : BaseMapper<FoodEntity, Food>() {
        override fun map(t: FoodEntity): Food {
                throw UnsupportedOperationException()
        }

        override fun reverseMap(entity: Food): FoodEntity {
                // The six list arguments always start empty, so this mapping carries no related
                // collections into the entity.
                return FoodEntity(
                        entity.id,
                        entity.name,
                        mutableListOf(),
                        mutableListOf(),
                        mutableListOf(),
                        mutableListOf(),
                        mutableListOf(),
                        mutableListOf(),
                        entity.createdAt,
                        entity.updatedAt,
                        entity.primaryFoodUnit,
                        entity.primaryFoodUnitCalorie,
                        entity.user,
                        entity.recipe
                )
        }
}
