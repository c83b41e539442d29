/*
 * Turns food ids into Food models, reading stored foods when enough exist and otherwise fetching
 * them first. Instances chain by step: step 0 takes the stored count, and step 1 takes the fetched
 * response, inserts the foods and hands on to SaveDietFoodsMapper. That mapper's last stage
 * returns here at step 2 to read the foods back.
 */
package app.food.usecase

import io.reactivex.Single
import app.food.mapper.DietFoodToDbMapper
import io.reactivex.functions.Function
import food.mapper.FoodDtoMapper
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.DietFoodsParams
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods

/**
 * Stage 0 takes the stored food count and either reads the foods or fetches the missing ones,
 * stage 1 stores a fetched response, any other stage reads the stored foods back.
 */
class CheckFoodsExistsMapper(val owner: CheckFoodsExistsUseCase, val params: List<String>, val step: Int) : Function<Any, Single<List<Food>>> {

    /**
     * Entry point for the use case; it starts at step 0, where t is the stored-food count.
     */
    constructor(params: List<String>, owner: CheckFoodsExistsUseCase) : this(owner, params, 0)

    override fun apply(t: Any): Single<List<Food>> {
        when (step) {
            0 -> {
                val dbCount = t as Int
                val result: Single<List<Food>>
                // The count is compared with the number of distinct ids, so ids [a, a, b] are
                // satisfied by a count of 2, though the read below still receives all three; an
                // empty read becomes an empty list.
                if (dbCount >= params.distinct().size) {
                    result = owner.foodRepository.getFoodsByIds(params).map { foods -> foods.map { FoodDtoMapper().reverseMap(it) } }.toSingle(listOf())
                } else {
                    val dietFoodsParams = DietFoodsParams(params.toMutableList(), "2010-03-25T07:35:48.193Z")
                    result = owner.foodRepository.fetchDietFoods(dietFoodsParams).flatMap(CheckFoodsExistsMapper(owner, params, 1))
                }
                return result
            }
            1 -> {
                val response = t as ResponseDietFoods
                val foodEntityList = DietFoodToDbMapper().reverseMap(response.foods)
                return owner.foodRepository.insertFoodsBatch(foodEntityList).flatMapSingle(SaveDietFoodsMapper(response, owner, params, 0))
            }
            else -> {
                return owner.foodRepository.getFoodsByIds(params).map { foods -> foods.map { FoodDtoMapper().reverseMap(it) } }.toSingle(listOf())
            }
        }
    }
}
