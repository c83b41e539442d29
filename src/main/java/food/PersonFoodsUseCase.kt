package food

import io.reactivex.Maybe
import food.repository.FoodDataSource
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import food.mapper.FoodDtoMapper
import app.usecase.SimpleMaybeUseCase

class PersonFoodsUseCase constructor(val foodRepository: FoodDataSource) :
    SimpleMaybeUseCase<List<Food>>() {
    override fun buildMaybe(): Maybe<List<Food>> {
        // Stored foods are mapped to plain Food objects; personal foods are the ones with a user.
        return foodRepository.getAllFoods()
            .map { foods -> foods.map { FoodDtoMapper().reverseMap(it) }.filter { it.user != null } }
    }

}
