package food

import io.reactivex.Maybe
import food.repository.FoodDataSource
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import mapper.DietFoodToDbMapper
import app.usecase.MaybeUseCase

class SaveFoodsUseCase constructor(val foodRepository: FoodDataSource) : MaybeUseCase() {
    override fun buildUseCaseMaybe(params: Any): Maybe<*> {
        // params must be a List<Food>. The foods are saved first, then FoodChainFunction step 0
        // writes units, ratios and facts.
        return foodRepository.saveFoods(DietFoodToDbMapper().reverseMap(params as List<Food>))
            .e(
                FoodChainFunction(params as List<Food>, this, 0)
            )
    }
}
