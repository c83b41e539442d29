/*
 * Turns food logs into per-meal calorie totals with min and max targets. With no logs, the
 * template meals in emptyAvg only get their ranges. Otherwise VelneNexStep chains the grouping,
 * summing and ranging steps. The meal objects in emptyAvg are changed in place and returned, so
 * the same instances carry both the calorie and the range.
 */
package app.diet

import app.diet.util.DateUtils
import app.usecase.MaybeUseCase
import foodlog.model.FoodLogMealCalorie
import io.reactivex.Maybe
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.network.models.dorlaVik.generate.DietMealRatio

/**
 * [calculateCalories] — calorie of a [Food] in its primary food unit.
 * [applyMealRatios] — sets min/max calorie per meal from the diet calorie and the ratio list.
 */
class GetLocalWeightLogsUseCase : MaybeUseCase<List<FoodLogMealCalorie>, Any>() {

    internal override fun buildUseCaseMaybe(params: Any): Maybe<List<FoodLogMealCalorie>> {
        // The cast throws ClassCastException for any other params type.
        params as GetLocalWeightLogsParams

        return if (params.foodLogs.isEmpty()) {
            applyMealRatios(
                dietCalorie = params.dietCalorie,
                dietMealRatios = params.dietMealRatio,
                meals = params.emptyAvg,
            )
        } else {
            Maybe.just(params.foodLogs)
                .flatMap(VelneNexStep(useCase = this, params, step = 0))
        }
    }

    fun calculateCalories(food: Food): Double {
        val foodUnitTypeId = food.primaryFoodUnit
        val ratioItem = food.foodUnitRatioArray?.firstOrNull { it.unitId.id == foodUnitTypeId }
        // Without a matching unit ratio, or for an empty or the listed unit id, the amount is used as is
        val useAmount = ratioItem == null || foodUnitTypeId == "" || foodUnitTypeId == "5e1c595d883a966e03fb4530"
        // A calorieAmount of -1 or below is returned unscaled.
        return if (food.foodFact.calorieAmount > -1) {
            val item = if (useAmount) {
                // calorieAmount is per 100 units of amount, so an amount of 150 at 250 per 100
                // gives 375.
                food.amount!! * (food.foodFact.calorieAmount.toFloat() / 100f)
            } else {
                // For example, ratio 30, amount 2 and calorieAmount 50 give 30 * 2 * 0.5 = 30.
                ratioItem!!.ratio * FoodUnitAmountReader.amountInRatioUnit(food, ratioItem) *
                        (food.foodFact.calorieAmount.toFloat() / 100f)
            }
            item.toDouble()
        } else {
            food.foodFact.calorieAmount
        }
    }

    fun applyMealRatios(
        dietCalorie: Int,
        dietMealRatios: List<DietMealRatio>?,
        meals: List<FoodLogMealCalorie>
    ): Maybe<List<FoodLogMealCalorie>> {
        meals.forEach { foodLogMeal ->
            val minRatio = dietMealRatios?.findLast { it.meal==foodLogMeal.meal}?.min
            val maxRatio = dietMealRatios?.findLast { it.meal==foodLogMeal.meal}?.max
            if(minRatio==null || maxRatio==null) {

                val ratio = DateUtils.getMealRatio(foodLogMeal.meal, dietMealRatios)
                // If no ratio is found, the meal's existing min and max are left untouched.
                if (ratio != null) {
                    // For example, dietCalorie 2000 and ratio 25 give avg 500 and a 5% margin of
                    // 25, so min is 475 and max is 525.
                    val avg = dietCalorie * ratio.toFloat() / 100f
                    val percent = 5 * avg / 100f
                    val min = (avg - percent).toInt()
                    val max = (avg + percent).toInt()
                    foodLogMeal.minCalorie = min
                    foodLogMeal.maxCalorie = max
                }
            }else{
                foodLogMeal.minCalorie = minRatio.toInt()
                foodLogMeal.maxCalorie =maxRatio.toInt()
            }
        }
        return Maybe.just(meals)
    }

    data class GetLocalWeightLogsParams(
        val foodLogs: List<FoodLog>,
        val emptyAvg: List<FoodLogMealCalorie>,
        val dietMealRatio: List<DietMealRatio>?,
        val foods: List<Food>,
        val dietCalorie: Int,
    )
}
