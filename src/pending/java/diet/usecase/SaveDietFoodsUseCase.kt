package diet.usecase

import app.beforeafter.DietCallback
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase
import food.mapper.DietFoodToDbMapper
import food.repository.FoodDataSource
import io.reactivex.rxjava3.core.Maybe
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

class SaveDietFoodsUseCase(
    val dietRepository: DietRemoteService,
    val foodRepository: FoodDataSource
) :
MaybeUseCase<SaveDietFoodsUseCase.Params>(){

    /**
     * The foods are batch inserted first. The handler chain then runs from step 0 (units, ratios,
     * facts), and DietCallback runs last with this use case and the original params.
     */
    override fun buildUseCaseMaybe(params: Params): Maybe<out Any> {
        val foods =params.foods
        return foodRepository.insertFoodsBatch(DietFoodToDbMapper().reverseMap(foods)).flatMap(
            DietGenerationHandler(foods,this,0)
        ).flatMap(DietCallback(this,params))

    }

    data class Params(val diet: Data,  val foods:List<Food>)
}
