/*
 * Wraps a food deletion as a completable use case: the list of id strings goes straight to the
 * repository.
 */
package food

import io.reactivex.Completable
import food.repository.FoodDataSource
import app.usecase.CompletableUseCase

class GetFoodsMaybeUseCase constructor(val foodRepository: FoodDataSource) : CompletableUseCase<List<String>>() {
    override fun buildUseCaseMaybe(params: List<String>): Completable {
        // This deletes foods by id.
        return foodRepository.deleteFoodsByIds(params)
    }
}
