package app.food.usecase

import io.reactivex.Single
import app.data.unit.FoodUnitToDbMapper
import app.usecase.MappedSingleUseCase
import food.repository.FoodDataSource
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId

class FoodByIdUseCase(val foodRepository: FoodDataSource) : MappedSingleUseCase<List<UnitId>, String>() {
    override fun buildUseCaseSingle(params: String): Single<List<UnitId>> {
        // The food id is passed unchanged to fetchJalnoRex, and its result goes through a mapper
        // built with this use case.
        return foodRepository.fetchJalnoRex(params).flatMap { units ->
            foodRepository.insertDietJalnoRex(FoodUnitToDbMapper().reverseMap(units)).toSingle(listOf()).map { units }
        }
    }

}
