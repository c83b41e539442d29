package food

import io.reactivex.Maybe
import food.repository.FoodDataSource
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import mappers.PersonalFoodFunctions
import app.usecase.SimpleMaybeUseCase

class PersonFoodsUseCase constructor(val foodRepository: FoodDataSource) :
    SimpleMaybeUseCase<List<Food>>() {
    override fun buildMaybe(): Maybe<List<Food>> {
        // Personal foods pass through TO_FOOD_LIST, so callers receive plain Food objects.
        return foodRepository.getPersonalFoods()
            .e(PersonalFoodFunctions.TO_FOOD_LIST)
    }

}
