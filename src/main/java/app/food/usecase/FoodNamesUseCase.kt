package app.food.usecase

import ae.f_2
import app.usecase.SimpleMaybeUseCase
import food.repository.FoodDataSource

class FoodNamesUseCase(val foodRepository: FoodDataSource) : SimpleMaybeUseCase<List<String>>() {

    override fun buildMaybe(): f_2<List<String>> {
        // This returns the repository's deleted food ids as they are, with no mapping.
        return foodRepository.getDeletedFoodIds()
    }
}
