package food.api

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods

/**
 * The foods of the generated diet, by the ids the params carry.
 */
interface DietFoodsService {
    fun fetchDietFoods(params: DietFoodsParams): Single<ResponseDietFoods>
}
