/*
 * Stores a generated diet as a chain of RxJava steps: each step maps a list of models to database
 * form, inserts it, then flatMaps into a new handler of the next kind. Foods run through kinds 0,
 * 1 and 3 (unit ids, unit ratios, food facts), and the diet runs through 2, 4, 5, 6 and the final
 * branch (fasting, meal ratios, days, meals, meal foods). The list passed to apply is never read;
 * each step uses only the items given to its constructor. Every step except 0 first writes parent
 * ids into those models.
 */
package diet.usecase

import app.data.foodunitratio.DietJalroLorToDbMapper
import app.data.unit.FoodUnitToDbMapper
import app.database.foodfact.DietFoodFactToDbMapper
import diet.mapper2.DietDayToDbMapper
import diet.mapper2.DietFoodMealToDbMapper
import diet.mapper2.DietMealRatioToDbMapper
import diet.mapper2.DietMealToDbMapper
import diet.mapper2.FastingMapper
import io.reactivex.Maybe
import io.reactivex.functions.Function
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodFact
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.dorlaVik.generate.Day
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet
import ir.norrenix.diet.network.models.dorlaVik.generate.Meal
import ir.norrenix.diet.network.models.dorlaVik.generate.MealFood

/**
 * Saves one part of a generated diet, chosen by [kind], and chains to the step that saves the next part.
 */
class DietGenerationHandler(
    val items: List<Any>,
    val useCase: SaveDietFoodsUseCase,
    val kind: Int
) : Function<List<*>, Maybe<out Any>> {
    override fun apply(t: List<*>): Maybe<out Any> {
        when (kind) {
            0 ->{
                val params=items as List<Food>
                val jalnoRex = mutableListOf<UnitId>()
                val ratioList = mutableListOf<FoodUnitRatioArray>()
                params.forEach {
                    // Every food must have a ratio array here; a null one throws
                    // NullPointerException, whereas step 1 skips it.
                    ratioList.addAll(it.foodUnitRatioArray!!)
                }
                ratioList.forEach {
                    jalnoRex.add(it.unitId)
                }
                // The same foods go on to step 1, and unit ids shared by several foods are not
                // deduplicated here.
                return useCase.foodRepository.insertDietJalnoRex(FoodUnitToDbMapper().reverseMap(jalnoRex)).flatMap(DietGenerationHandler(params, useCase, 1))
            }
            1 -> {
                val params=items as List<Food>
                val ratioList = mutableListOf<FoodUnitRatioArray>()
                params.forEach {
                    // Each ratio takes its owning food's id so the stored row links back to that
                    // food.
                    it.foodUnitRatioArray?.forEach { ratioObj ->
                        ratioObj.foodId = it.id
                        ratioList.add(ratioObj)
                    }
                }
                // This goes to step 3, not 2, because kind 2 starts the separate diet chain.
                return useCase.foodRepository.insertDietFoodRatios(DietJalroLorToDbMapper().reverseMap(ratioList)).flatMap(DietGenerationHandler(params, useCase, 3))
            }
            2->{
                val params=items as List<Data>
                val fastingList = mutableListOf<FastingDiet>()
                params.forEach {
                    // Diets without fasting are skipped, and each fasting entry takes its diet's
                    // id.
                    it.fasting?.let { fasting ->
                        fasting.dietId= it.id
                        fastingList.add(fasting)
                    }

                }
                return useCase.dietRepository.insertMealFoods(FastingMapper().map(fastingList)).flatMap(DietGenerationHandler(params, useCase, 4))
            }
            3 -> {
                val params=items as List<Food>
                val foodFactList = mutableListOf<FoodFact>()
                params.forEach {
                    // Each food's fact takes the food id; unlike the ratio arrays, it is read
                    // without a null check.
                    it.foodFact.foodId = it.id
                    foodFactList.add(it.foodFact)
                }

                // This is the last step of the food chain, and its insert result is returned as
                // is.
                return useCase.foodRepository.insertDietFoodFacts(DietFoodFactToDbMapper().reverseMap(foodFactList))
            }
            4->{
                val params=items as List<Data>
                val fastingList = mutableListOf<DietMealRatio>()
                // A diet whose type or meal ratio array is null adds nothing. Each ratio takes the
                // diet id and the type of the group that holds it, so a group of type T with three
                // ratios adds three rows of type T.
                params.forEach { data ->
                    data.type?.mealRatioArray?.let { mealratios->
                        mealratios.forEach {type->
                            type.mealRatios.forEach {
                                it.dietId = data.id
                                it.type = type.type

                            }
                            fastingList.addAll(type.mealRatios)
                        }
                    }
                }
                return useCase.dietRepository.insertDietFoodWithFactList(DietMealRatioToDbMapper().reverseMap(fastingList)).flatMap(DietGenerationHandler(params, useCase, 5))
            }
            5 -> {
                // This cast allows null diets, which are skipped below.
                val params = items as List<Data?>
                val dietDays = mutableListOf<Day>()
                params.forEach {data->
                    if (data == null) return@forEach
                    data.days?.forEach { day->
                        day.dietId = data.id
                        dietDays.add(day)
                    }

                }

                // Step 6 receives the collected days rather than the diets, so it can write each
                // day's id onto its meals.
                return useCase.dietRepository.insertDiets(DietDayToDbMapper().reverseMap(dietDays)).flatMap(DietGenerationHandler(dietDays, useCase, 6))
            }
            6 -> {
                val params = items as List<Day>
                val dietMeals = mutableListOf<Meal>()
                params.forEach {day ->
                    day.meals.forEach { meal ->
                        meal.dayId = day.id
                        dietMeals.add(meal)
                    }

                }

                // The final step receives these meals so that each meal food can take its meal id.
                return useCase.dietRepository.insertMeals(DietMealToDbMapper().reverseMap(dietMeals)).flatMap(DietGenerationHandler(dietMeals, useCase, 7))
            }
            else -> {
                val params = items as List<Meal>
                val dietFoods = mutableListOf<MealFood>()
                // Each food id is the millisecond time text, then the food index, then the meal
                // index, with the two indexes separated by "_". For example, time 1000, food 1 and
                // meal 2 give "10001_2". The time is read again for every food.
                params.forEachIndexed { indexParent, meal ->
                    meal.foods.forEachIndexed { index, food ->
                        food._id = (System.currentTimeMillis().toString() + index + "_" + indexParent)
                        food.mealId = meal.id
                        dietFoods.add(food)
                    }
                }

                // The diet cache is cleared before the meal foods are inserted, and the trailing
                // flatMap passes the inserted ids through unchanged.
                return useCase.dietRepository.clearDietCache()
                    .andThen(useCase.dietRepository.insertFoodMeals(DietFoodMealToDbMapper().reverseMap(dietFoods)).flatMap { ids -> Maybe.just(ids) })
            }
        }
    }
}
