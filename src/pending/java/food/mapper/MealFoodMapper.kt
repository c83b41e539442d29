package food.mapper

import app.model.diet.FoodMealEntity
import ir.norrenix.diet.network.models.dorlaVik.generate.MealFood2
import mapper.BaseMapper

class MealFoodMapper : BaseMapper() {
        override fun map(t: Any?): Any {
                val t = t as MealFood2
                throw UnsupportedOperationException()
        }

        override fun reverseMap(entity: Any?): Any {
                val entity = entity as FoodMealEntity
                // The arguments are positional, so their order must match MealFood2. The last flag
                // is always false.
                return MealFood2(entity.id, entity.amount, entity.foodId, entity.mealId, entity.unit, false)
        }
}
