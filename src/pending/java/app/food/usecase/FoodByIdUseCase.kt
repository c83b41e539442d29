package app.food.usecase

import io.reactivex.Single
import androidx.fragment.app.z_2
import app.usecase.MappedSingleUseCase
import food.repository.FoodDataSource
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food

class FoodByIdUseCase(val foodRepository: FoodDataSource) : MappedSingleUseCase<Food, String>() {
    override fun buildUseCaseSingle(params: String): Single<Food> {
        // The food id is passed unchanged to fetchJalnoRex, and its result goes through a mapper
        // built with this use case.
        return foodRepository.fetchJalnoRex(params).e(z_2(this))
    }

}
