/*
 * Emits the food repository's last update time as a string and takes no parameters.
 */
package food

import io.reactivex.Maybe
import food.repository.FoodDataSource
import app.usecase.SimpleMaybeUseCase

class FoodNamesUseCase constructor(val foodRepository: FoodDataSource) :
    SimpleMaybeUseCase<String>() {
    override fun buildMaybe(): Maybe<String> {
        return foodRepository.getLastUpdateTime()
    }
}
