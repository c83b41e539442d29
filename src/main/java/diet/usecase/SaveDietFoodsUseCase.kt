package diet.usecase

import app.food.mapper.DietFoodToDbMapper
import diet.mapper2.DataToDietModelMapper
import diet.mapper2.DietToDbMapper
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase
import food.repository.FoodDataSource
import io.reactivex.Maybe
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.network.models.dorlaVik.generate.Data

class SaveDietFoodsUseCase(
    val dietRepository: DietRemoteService,
    val foodRepository: FoodDataSource
) :
MaybeUseCase<Any, SaveDietFoodsUseCase.Params>(){

    /**
     * The foods are batch inserted first. The handler chain then runs from step 0 (units, ratios,
     * facts), and DietCallback runs last with this use case and the original params.
     */
    override fun buildUseCaseMaybe(params: Params): Maybe<Any> {
        val foods =params.foods
        return foodRepository.insertFoodsBatch(DietFoodToDbMapper().reverseMap(foods)).flatMap(
            DietGenerationHandler(foods,this,0)
        ).flatMap {
            // The stored copy of the diet is removed first, then the diet is saved again with its
            // fasting, meal ratios, days, meals and meal foods (DietGenerationHandler from step 2).
            val data = mutableListOf(params.diet)
            dietRepository.deleteDietPlan(DataToDietModelMapper().reverseMap(params.diet))
                .andThen(dietRepository.insertFoods(DietToDbMapper().reverseMap(data)).flatMap(DietGenerationHandler(data, this, 2)))
        }

    }

    data class Params(val diet: Data,  val foods:List<Food>)
}
