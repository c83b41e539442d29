package food.usecase

import io.reactivex.Maybe
import app.database.dao.RecentlyFoodEntity
import app.usecase.MaybeUseCase
import food.repository.FoodDataSource

/**
 * Despite its name, this use case inserts the given entity and emits the new row id.
 */
class GetFoodUseCase(private val foodRepository: FoodDataSource) : MaybeUseCase<Long, RecentlyFoodEntity>() {
    override fun buildUseCaseMaybe(params: RecentlyFoodEntity): Maybe<Long> {
        // Returns the repository stream unchanged.
        return foodRepository.insertFood(params)
    }
}
