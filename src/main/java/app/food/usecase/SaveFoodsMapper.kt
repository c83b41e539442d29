/*
 * Stores the units, unit ratios and facts of the foods given to SaveFoodsUseCase, after the foods
 * themselves are inserted. Each stage inserts one kind of record and chains the next stage with
 * the same params and owner through Maybe.flatMap, ignoring the insert result t. The chain ends in
 * true once the facts are inserted. If any insert completes empty, the later stages do not run and
 * the whole Maybe completes empty.
 */
package app.food.usecase

import io.reactivex.Maybe
import app.data.foodunitratio.DietJalroLorToDbMapper
import app.data.unit.FoodUnitToDbMapper
import app.database.foodfact.DietFoodFactToDbMapper
import io.reactivex.functions.Function
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId

/**
 * Stores the parts of [params] one stage at a time: stage 0 the units, stage 1 the unit ratios,
 * any other stage the food facts. Each stage chains the next one.
 */
class SaveFoodsMapper(val params: List<Food>, val owner: SaveFoodsUseCase, val step: Int) : Function<List<*>, Maybe<Boolean>> {
    override fun apply(t: List<*>): Maybe<Boolean> {
        when (step) {
            0 -> {
                val listOfUnitIdArray = arrayListOf<UnitId>()
                val listOfUnitRatio = arrayListOf<FoodUnitRatioArray>()
                params.forEach {
                    // A food whose ratio array is null is skipped here, as in stage 1.
                    it.foodUnitRatioArray?.let { ratios -> listOfUnitRatio.addAll(ratios) }
                }
                // Each ratio contributes its unitId, so units repeat when several ratios share
                // one.
                listOfUnitRatio.forEach {
                    listOfUnitIdArray.add(it.unitId)
                }
                val foodUnitMapper = FoodUnitToDbMapper()
                val foodUnitEntityList = foodUnitMapper.reverseMap(listOfUnitIdArray)
                return owner.foodRepository.insertDietJalnoRex(foodUnitEntityList).flatMap(SaveFoodsMapper(params, owner, 1))
            }
            1 -> {
                val listOfUnitRatio = arrayListOf<FoodUnitRatioArray>()
                // Each ratio is stamped with its food's id, which changes the caller's Food
                // objects.
                params.forEach {
                    it.foodUnitRatioArray?.forEach { foodUnitRatioArray ->
                        foodUnitRatioArray.foodId = it.id
                        listOfUnitRatio.add(foodUnitRatioArray)
                    }
                }
                val foodUnitRatioMapper = DietJalroLorToDbMapper()
                val listOfUnitRatioEntity = foodUnitRatioMapper.reverseMap(listOfUnitRatio)
                return owner.foodRepository.insertDietFoodRatios(listOfUnitRatioEntity).flatMap(SaveFoodsMapper(params, owner, 2))
            }
            else -> {
                val foodFacts = arrayListOf<FoodFact>()
                // Copies each food's id into its fact, and these facts are the caller's objects
                // too.
                params.forEach {
                    it.foodFact.foodId = it.id
                    foodFacts.add(it.foodFact)
                }
                val foodFactModelMapper = DietFoodFactToDbMapper()
                val listFacts = foodFactModelMapper.reverseMap(foodFacts)
                // The insert result is dropped; true only signals that every stage ran.
                return owner.foodRepository.insertDietFoodFacts(listFacts).map { true }
            }
        }
    }
}
