package app.diet.mealpackage

import io.reactivex.Single
import app.diet.FoodUnitAmountReader
import app.diet.FoodUnitMatcher
import app.diet.mapper.DietRemoteService
import app.usecase.BaseUseCase
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSuggestPackage
import ir.norrenix.diet.network.models.diet.searchMeal.SuggestPackageParams

class SuggestPackageUseCase(val dietRepository: DietRemoteService) : BaseUseCase<ResponseSuggestPackage, SuggestPackageParams>() {
    override fun buildUseCaseSingle(params: SuggestPackageParams): Single<ResponseSuggestPackage> {
        // Every suggested package gets its total calorie before the result is handed on.
        return dietRepository.suggestPackages(params).map { rsp ->
            for (pkg in rsp.packages) {
                var total = 0.0
                for ((idx, mf) in pkg.foods.withIndex()) {
                    mf.foodId.amount = pkg.amounts[idx].amount
                    val food = mf.foodId
                    val primaryFoodUnit = food.primaryFoodUnit
                    val unit = food.foodUnitRatioArray?.firstOrNull { FoodUnitMatcher.hasUnitId(it, primaryFoodUnit) }
                    // Without a matching unit ratio, or for an empty or this specific unit id, the plain amount is used.
                    val useBaseAmount = unit == null || primaryFoodUnit == "" ||
                        primaryFoodUnit == "5e1c595d883a966e03fb4530"
                    // The sum is made in Float before widening, so totals can differ slightly from
                    // the search's for the same input. The base path reads food.amount directly.
                    total += if (food.foodFact.calorieAmount > -1.0) {
                        val caloriePerGram = food.foodFact.calorieAmount.toFloat() / 100.0f
                        val calorie = if (useBaseAmount) {
                            food.amount!! * caloriePerGram
                        } else {
                            val unitAmount = FoodUnitAmountReader.amountInRatioUnit(food, unit!!)
                            caloriePerGram * (unit.ratio * unitAmount)
                        }
                        calorie.toDouble()
                    } else {
                        food.foodFact.calorieAmount
                    }
                }
                pkg.totalCalorie = total.toInt()
            }
            rsp
        }
    }

}
