/*
 * Stores the parts of a batch of foods as a chain of repository steps, one per kind. Kind 0
 * inserts the unit records of every food's ratio array. Kind 1 writes the foods' unit ratios. Kind
 * 2, or any other kind, inserts their food facts. Each step flat-maps the repository's Maybe into
 * a new instance with the next kind, so units are written before ratios and ratios before facts.
 * All steps share the same Food list and the owner's foodRepository, and they write food ids into
 * the Food models in place.
 */
package food

import io.reactivex.functions.Function
import app.database.foodfact.DietFoodFactToDbMapper
import app.data.foodunitratio.DietJalroLorToDbMapper
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import io.reactivex.Maybe
import app.data.unit.FoodUnitToDbMapper

class FoodChainFunction(val params: List<Food>, val owner: SaveFoodsUseCase, val kind: Int) :
    Function<Any, Maybe<*>> {
    override fun apply(value: Any): Maybe<*> {
        when (kind) {
            0 -> {
                val value = value as List<*>
                val units = ArrayList<UnitId>()
                val foodUnitRatio = ArrayList<FoodUnitRatioArray>()
                // Units are gathered from every ratio of every food and duplicates are kept. For
                // example, two foods with 2 and 1 ratios give a list of 3 unit ids.
                for (i in params) {
                    // A food with a null foodUnitRatioArray is skipped here, as in step 1.
                    i.foodUnitRatioArray?.let { foodUnitRatio.addAll(it) }
                }
                for (i in foodUnitRatio) {
                    units.add(i.unitId)
                }
                val t = owner
                return t.foodRepository.insertDietJalnoRex(
                        FoodUnitToDbMapper().reverseMap(
                            units
                        )
                    ).flatMap(
                    FoodChainFunction(params, owner, 1)
                )
            }
            1 -> {
                val value = value as List<*>
                val ratios = ArrayList<FoodUnitRatioArray>()
                for (food in params) {
                    food.foodUnitRatioArray?.map {
                        // Each ratio is stamped with its food's id in place before mapping, so
                        // every inserted ratio row points at its food.
                        it.foodId = food.id
                        ratios.add(it)
                    }
                }

                val foods = params.map { it.id }
                val t = owner
                // The id list is empty only when params is empty, so no ratios exist either. The
                // chain then inserts the empty list and moves to kind 2 without a delete.
                return if (foods.isEmpty()) {
                    t.foodRepository.insertDietFoodRatios(DietJalroLorToDbMapper().reverseMap(ratios)).flatMap(
                        FoodChainFunction(params, owner, 2)
                    )
                } else {
                    // Old ratios of these foods are deleted before the new ones are inserted.
                    val deleteOld = t.foodRepository.deleteDietFoodRatiosByIds(foods.toMutableList())
                    // andThen starts the insert only after the delete completes, so a failed
                    // delete stops the chain before any ratio or fact is written.
                    deleteOld.andThen(
                        t.foodRepository.insertDietFoodRatios(
                                DietJalroLorToDbMapper().reverseMap(
                                    ratios
                                )
                            ).flatMap(
                            FoodChainFunction(params, owner, 3)
                        )
                    )
                }
            }
            // Kind 2 and the else branch build the same list: each food's foodFact gets the food's
            // id, and the facts are inserted. This Maybe ends the chain.
            2 -> {
                val value = value as List<*>
                val facts = ArrayList<FoodFact>()
                for (_i in params) {
                    _i.foodFact.foodId = _i.id
                    facts.add(_i.foodFact)
                }
                val t = owner
                return t.foodRepository.insertDietFoodFacts(DietFoodFactToDbMapper().reverseMap(facts))
            }
            else -> {
                val value = value as List<*>
                val facts = ArrayList<FoodFact>()
                for (_i in params) {
                    _i.foodFact.foodId = _i.id
                    facts.add(_i.foodFact)
                }
                val t = owner
                return t.foodRepository.insertDietFoodFacts(DietFoodFactToDbMapper().reverseMap(facts))
            }
        }
    }
}
