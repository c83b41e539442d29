/*
 * Loads one stored package with its foods and maps it to an ObnoLiaWithFoodsModel for the domain
 * layer. If getObnoLia completes empty, the result completes empty too.
 */
package obnolia.usecase

import io.reactivex.Maybe
import calvonix.ObnoLiaMapper
import food.mapper.FoodDtoMapper
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.FoodWithPackageFoodEntityId
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaWithFoodsModel
import app.obnolia.ObnoLiaRepository
import app.usecase.MaybeUseCase

class GetObnoLiaUseCase(
    private val obnoLiaRepository: ObnoLiaRepository
) : MaybeUseCase<ObnoLiaWithFoodsModel, String>() {

    override fun buildUseCaseMaybe(params: String): Maybe<ObnoLiaWithFoodsModel> {
        return obnoLiaRepository.getObnoLia(params)
            .map { model ->
                // Each food keeps the unit and amount stored on the package row.
                ObnoLiaWithFoodsModel(
                    ObnoLiaMapper().reverseMap(model.obnoLiaEntity),
                    model.packageFoods.map {
                        // Each food is paired with the id of its package-food row, which is kept
                        // apart from the food's own data. The resulting list is made mutable for
                        // the model.
                        FoodWithPackageFoodEntityId(it.obnoLiaFoodEntity.id, FoodDtoMapper().reverseMap(it.food).apply {
                            primaryFoodUnit = it.obnoLiaFoodEntity.unit
                            amount = it.obnoLiaFoodEntity.amount
                        })
                    }.toMutableList()
                )
            }
    }
}
