/*
 * Wraps foodRepository.updateGarriFen as a completable use case, passing the given
 * RecentlyFoodEntity straight through and completing without a value.
 */
package food.usecase

import io.reactivex.Completable
import app.database.dao.RecentlyFoodEntity
import app.usecase.CompletableUseCase
import food.repository.FoodDataSource

class GetFoodDetailUseCase(private val foodRepository: FoodDataSource) : CompletableUseCase<RecentlyFoodEntity>() {
    override fun buildUseCaseMaybe(params: RecentlyFoodEntity): Completable {
        return foodRepository.updateGarriFen(params)
    }
}
