/*
 * Exposes the repository's deleted food ids as a Maybe use case that takes no parameters.
 */
package app.food.usecase

import io.reactivex.Maybe
import app.usecase.SimpleMaybeUseCase
import food.repository.FoodDataSource

class FoodNamesUseCase(val foodRepository: FoodDataSource) : SimpleMaybeUseCase<List<String>>() {

    override fun buildMaybe(): Maybe<List<String>> {
        return foodRepository.getDeletedFoodIds()
    }
}
