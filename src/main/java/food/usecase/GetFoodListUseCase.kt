package food.usecase

import io.reactivex.Completable
import app.database.dao.RecentlyFoodEntity
import app.usecase.CompletableUseCase
import food.repository.FoodDataSource

/**
 * Despite its name, this use case deletes a batch of recent foods and completes with no value.
 */
class GetFoodListUseCase(private val foodRepository: FoodDataSource) : CompletableUseCase<List<RecentlyFoodEntity>>() {
    override fun buildUseCaseMaybe(params: List<RecentlyFoodEntity>): Completable {
        // Returns the repository stream unchanged.
        return foodRepository.insertRecentFoods(params)
    }
}
