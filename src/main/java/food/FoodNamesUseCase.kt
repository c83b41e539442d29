package food

import ae.f_2
import food.repository.FoodDataSource
import app.usecase.SimpleMaybeUseCase

class FoodNamesUseCase constructor(val foodRepository: FoodDataSource) :
    SimpleMaybeUseCase<String>() {
    override fun buildMaybe(): f_2<String> {
        // It takes no params and emits the stored last update time.
        return foodRepository.getLastUpdateTime()
    }
}
