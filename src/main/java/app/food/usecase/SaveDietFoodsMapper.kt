/*
 * Stores the units, unit ratios and facts of foods fetched for CheckFoodsExistsMapper, then hands
 * control back to it. Each stage inserts one kind of record, and its flatMapSingle builds the next
 * stage with the same response, owner and params. The input t, the result of the previous insert,
 * is unused. The inserts act only as triggers, so if any insert's Maybe completes empty,
 * flatMapSingle signals an error and the foods are never read back.
 */
package app.food.usecase

import io.reactivex.Single
import app.data.foodunitratio.DietJalroLorToDbMapper
import app.data.unit.FoodUnitToDbMapper
import app.database.foodfact.DietFoodFactToDbMapper
import io.reactivex.functions.Function
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.ResponseDietFoods
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId

/**
 * Stores the parts of the fetched foods one stage at a time: stage 0 the units, stage 1 the unit ratios,
 * any other stage the food facts, after which the stored foods are read back.
 */
class SaveDietFoodsMapper(val response: ResponseDietFoods, val owner: CheckFoodsExistsUseCase, val params: List<String>, val step: Int) : Function<List<*>, Single<List<Food>>> {
    override fun apply(t: List<*>): Single<List<Food>> {
        when (step) {
            0 -> {
                val listOfUnitIdArray = arrayListOf<UnitId>()
                val listOfUnitRatio = arrayListOf<FoodUnitRatioArray>()
                response.foods.forEach {
                    // A fetched food whose ratio array is null is skipped, as in stage 1.
                    it.foodUnitRatioArray?.let { ratios -> listOfUnitRatio.addAll(ratios) }
                }
                // Every ratio of every food contributes its unitId, so a unit shared by two ratios
                // appears twice in the list passed to the insert.
                listOfUnitRatio.forEach {
                    listOfUnitIdArray.add(it.unitId)
                }
                val foodUnitMapper = FoodUnitToDbMapper()
                val foodUnitEntityList = foodUnitMapper.reverseMap(listOfUnitIdArray)
                return owner.foodRepository.insertDietJalnoRex(foodUnitEntityList).flatMapSingle(SaveDietFoodsMapper(response, owner, params, 1))
            }
            1 -> {
                val listOfUnitRatio = arrayListOf<FoodUnitRatioArray>()
                // Stamps each ratio with its owning food's id before storing it, mutating the
                // response's objects in place.
                response.foods.forEach {
                    it.foodUnitRatioArray?.forEach { foodUnitRatioArray ->
                        foodUnitRatioArray.foodId = it.id
                        listOfUnitRatio.add(foodUnitRatioArray)
                    }
                }
                val foodUnitRatioMapper = DietJalroLorToDbMapper()
                val listOfUnitRatioEntity = foodUnitRatioMapper.reverseMap(listOfUnitRatio)
                return owner.foodRepository.insertDietFoodRatios(listOfUnitRatioEntity).flatMapSingle(SaveDietFoodsMapper(response, owner, params, 2))
            }
            else -> {
                val foodFacts = arrayListOf<FoodFact>()
                response.foods.forEach {
                    // Links each fact to its food by copying the food id into it, again mutating
                    // the response's objects.
                    it.foodFact.foodId = it.id
                    foodFacts.add(it.foodFact)
                }
                val foodFactModelMapper = DietFoodFactToDbMapper()
                val listFacts = foodFactModelMapper.reverseMap(foodFacts)
                // Step 2 makes CheckFoodsExistsMapper read the stored foods by the original ids.
                return owner.foodRepository.insertDietFoodFacts(listFacts).flatMapSingle(CheckFoodsExistsMapper(owner, params, 2))
            }
        }
    }
}
