package app.food.usecase

import io.reactivex.Single
import app.usecase.BaseUseCase
import food.repository.FoodDataSource

class CheckFoodsExistsUseCase(val foodRepository: FoodDataSource) : BaseUseCase<Boolean, List<String>>() {
    override fun buildUseCaseSingle(params: List<String>): Single<Boolean> {
        val distinctParams = params.distinct()
        // Only distinct ids are counted, but the mapper gets the original params and compares
        // against their distinct size, so both sides agree.
        return foodRepository.countFoodsByIds(distinctParams).g(CheckFoodsExistsMapper(params, this))
    }


}
