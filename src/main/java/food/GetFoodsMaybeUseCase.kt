package food

import ae.a_2
import food.repository.FoodDataSource
import app.usecase.CompletableUseCase

class GetFoodsMaybeUseCase constructor(val foodRepository: FoodDataSource) : CompletableUseCase() {
    override fun buildUseCaseMaybe(params: Any): a_2 {
        // This deletes foods by id; params must be a List<Int>.
        return foodRepository.deleteFoodsByIds(params as List<Int>)
    }
}
