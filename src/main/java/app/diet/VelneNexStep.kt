/*
 * Runs the calorie pipeline of GetLocalWeightLogsUseCase as chained RxJava flatMap steps, each a
 * new instance with the next step number. Step 0 receives the raw log list, step 1 the meal-keyed
 * map and step 2 the emptyAvg meals. The untyped input is cast according to the step, so a
 * mismatched step throws.
 */
package app.diet

import app.diet.GetLocalWeightLogsUseCase.GetLocalWeightLogsParams
import foodlog.model.FoodLogMealCalorie
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog

/**
 * Steps of [GetLocalWeightLogsUseCase]: 0 groups the logs by meal, 1 sums each meal's calories,
 * any other applies the meal ratios.
 */
internal class VelneNexStep(private val useCase: GetLocalWeightLogsUseCase, private val params: GetLocalWeightLogsParams, val step: Int) : Function<Any, MaybeSource<List<FoodLogMealCalorie>>> {
    override fun apply(t: Any): MaybeSource<List<FoodLogMealCalorie>> {
        return when (step) {
            0 -> {
                val logs = t as List<FoodLog>
                // Logs with a null meal form their own group, keyed by null.
                val grouped = logs.groupBy(keySelector = { it.meal })
                Maybe.just(grouped).flatMap(VelneNexStep(useCase, params, step = 1))
            }
            1 -> {
                val grouped = t as Map<String?, List<FoodLog>>
                val foods = params.foods
                val emptyAvg = params.emptyAvg
                for (entry in grouped) {
                    var calorieSum = 0.0
                    for (foodLog in entry.value) {
                        val calorie = when {
                            foodLog.food != null -> {
                                val food = foods.findLast { it.id == foodLog.food }?.copy()
                                // A log whose food id is absent adds nothing to the sum.
                                if (food == null) continue
                                if (food.user == null) {
                                    // This sets the log's values on a copy, so each log starts
                                    // from the food's own unit in params.foods.
                                    food.amount = foodLog.amount
                                    foodLog.unit?.let { food.primaryFoodUnit = it }
                                    useCase.calculateCalories(food = food)
                                } else {
                                    // Foods with a user accept only a unit that is null, the
                                    // listed unit id, or present in their ratio list, the same
                                    // rule FoodLogMerger applies.
                                    if (!(foodLog.unit == null || foodLog.unit == "5e1c595d883a966e03fb4530")) {
                                        if (food.foodUnitRatioArray?.find { it.unitId.id == foodLog.unit } == null) {
                                            continue
                                        }
                                    }
                                    food.amount = foodLog.amount
                                    foodLog.unit?.let { food.primaryFoodUnit = it }
                                    useCase.calculateCalories(food = food)
                                }
                            }
                            // Logs without a food fall back to their own calorie, truncated to a
                            // whole number, so 120.7 becomes 120.
                            foodLog.calorie != null -> foodLog.calorie!!.toInt().toDouble()
                            else -> continue
                        }
                        calorieSum += calorie
                    }
                    // Every template meal with this key gets the sum. A group with no matching
                    // meal is dropped, and meals with no logs keep whatever calorie they already
                    // had.
                    val matches = emptyAvg.filter { it.meal == entry.key }
                    for (meal in matches) {
                        meal.calorie = calorieSum
                    }
                }
                Maybe.just(emptyAvg)
                    .flatMap(VelneNexStep(useCase, params, step = 2))
            }
            else -> {
                val input = t as List<FoodLogMealCalorie>
                // Min and max are then set per meal from the diet calorie.
                useCase.applyMealRatios(params.dietCalorie, params.dietMealRatio, input)
            }
        }
    }
}
