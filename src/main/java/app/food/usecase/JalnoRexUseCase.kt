/*
 * Reads every stored JalnoRex entity and converts each to a UnitId through EntityToUnitIdMapper,
 * as a Maybe use case that takes no parameters.
 */
package app.food.usecase

import io.reactivex.Maybe
import app.usecase.SimpleMaybeUseCase
import app.data.unit.EntityToUnitIdMapper
import food.repository.FoodDataSource
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId

class JalnoRexUseCase(val foodRepository: FoodDataSource) : SimpleMaybeUseCase<List<UnitId>>() {
    override fun buildMaybe(): Maybe<List<UnitId>> {
        return foodRepository.getAllDietJalnoRex().map { units -> units.map { EntityToUnitIdMapper().reverseMap(it) } }

    }
}
