/*
 * Passes the diet id, meal and count to getRecentFoods and turns each returned package into a
 * RecentlyPackageModel. Each model holds the package's mapped foods and a whole-number calorie
 * total. calorieAmount is read as calories per 100 units of amount. Each food's share is scaled
 * either by its plain amount or through the ratio of its primary unit.
 */
package diet.recent

import io.reactivex.Maybe
import app.diet.FoodAmountReader
import app.diet.FoodUnitAmountReader
import app.diet.FoodUnitMatcher
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase
import food.mapper.FoodDtoMapper
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ixravia.RecentlyPackageModel

class GetRecentMealUseCase(val dietRepository: DietRemoteService) : MaybeUseCase<List<RecentlyPackageModel>, GetRecentMealUseCase.Params>() {
    override fun buildUseCaseMaybe(params: Params): Maybe<List<RecentlyPackageModel>> {
        with(params) {
            // Each stored package becomes a model with its foods, in meal order, and the truncated
            // calorie sum of those foods.
            return dietRepository.getRecentFoods(dietId, meal, count).map { res ->
                val recentlyList = mutableListOf<RecentlyPackageModel>()
                for (recently in res) {
                    var calorie = 0.0
                    val foods = mutableListOf<Food>()
                    for (mi in recently.meals) {
                        // A fresh mapper is used per item. The stored item amount then overwrites
                        // the mapped food's amount, so calories follow the amount that was saved.
                        val food = FoodDtoMapper().reverseMap(mi.food)
                        food.amount = mi.recentlyPackageMealItem.amount
                        val primaryFoodUnit = food.primaryFoodUnit
                        // This is the first ratio entry matching the primary unit, or null when
                        // there is no ratio array or nothing matches.
                        val unit = food.foodUnitRatioArray?.firstOrNull { FoodUnitMatcher.hasUnitId(it, primaryFoodUnit) }
                        // Without a matching unit ratio, or for an empty or this specific unit id,
                        // the plain amount is used.
                        val useBaseAmount = unit == null || primaryFoodUnit == "" ||
                            primaryFoodUnit == "5e1c595d883a966e03fb4530"
                        // A negative calorieAmount adds nothing. Example: calorieAmount 250 with a
                        // base amount of 40 gives 250/100*40 = 100. With ratio 2 and a unit amount
                        // of 3 it gives 2*3*2.5 = 15.
                        calorie += if (food.foodFact.calorieAmount > -1.0) {
                            if (useBaseAmount) {
                                food.foodFact.calorieAmount / 100.0f * FoodAmountReader.requireAmount(food)
                            } else {
                                // unit is non-null on this branch, because useBaseAmount is false
                                // only when a matching unit was found.
                                val unitAmount = FoodUnitAmountReader.amountInRatioUnit(food, unit!!)
                                unit.ratio * unitAmount * (food.foodFact.calorieAmount / 100.0f)
                            }
                        } else {
                            0.0
                        }
                        foods.add(food)
                    }
                    // toInt drops the fraction, so a total of 99.9 is stored as 99.
                    recentlyList.add(RecentlyPackageModel(recently.recently, foods, calorie.toInt()))
                }
                recentlyList
            }
        }
    }

    data class Params(
        val dietId: String,
        val meal: String,
        val count: Int
    )
}
