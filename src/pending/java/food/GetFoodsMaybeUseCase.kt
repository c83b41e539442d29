package food

import io.reactivex.Completable
import food.repository.FoodDataSource
import app.usecase.CompletableUseCase

class GetFoodsMaybeUseCase constructor(val foodRepository: FoodDataSource) : CompletableUseCase<Any>() {
    override fun buildUseCaseMaybe(params: Any): Completable {
        // This deletes foods by id; params must be a List<Int>.
        return foodRepository.deleteFoodsByIds(params as List<Int>)
    }
}
