/*
 * Fetches meal packages from DietRemoteService and, inside the Single's map, fills in each
 * package's totalCalorie before emitting the same response object. For each food, the package's
 * amount at the food's index is copied onto the food. The calorie is then taken per 100 of that
 * amount, or per 100 of the unit ratio times the amount read in the matched unit.
 */
package app.diet.mealpackage

import io.reactivex.Single
import app.diet.FoodAmountReader
import app.diet.FoodUnitAmountReader
import app.diet.FoodUnitMatcher
import app.diet.mapper.DietRemoteService
import app.usecase.BaseUseCase
import ir.norrenix.diet.network.models.diet.searchMeal.ResponseSearchPackage
import ir.norrenix.diet.network.models.diet.searchMeal.SearchPackageParams

class SearchPackageUseCase(val dietRepository: DietRemoteService) : BaseUseCase<ResponseSearchPackage, SearchPackageParams>() {
    override fun buildUseCaseSingle(params: SearchPackageParams): Single<ResponseSearchPackage> {
        // Every found package gets its total calorie before the result is handed on.
        return dietRepository.searchPackages(params).map { rsp ->
            for (pkg in rsp.packages) {
                var total = 0.0
                // pkg.amounts is read by the food's index, so it needs at least as many entries as
                // there are foods.
                for ((idx, mf) in pkg.foods.withIndex()) {
                    mf.foodId.amount = pkg.amounts[idx].amount
                    val food = mf.foodId
                    val primaryFoodUnit = food.primaryFoodUnit
                    val unit = food.foodUnitRatioArray?.firstOrNull { FoodUnitMatcher.hasUnitId(it, primaryFoodUnit) }
                    // Without a matching unit ratio, or for an empty or this specific unit id, the plain amount is used.
                    val useBaseAmount = unit == null || primaryFoodUnit == "" ||
                        primaryFoodUnit == "5e1c595d883a966e03fb4530"
                    // calorieAmount counts per 100: 250 with amount 40 adds 100, and with ratio 30
                    // and unit amount 2 it adds 150. Values of -1 or less are added unchanged.
                    total += if (food.foodFact.calorieAmount > -1.0) {
                        if (useBaseAmount) {
                            food.foodFact.calorieAmount / 100.0f * FoodAmountReader.requireAmount(food)
                        } else {
                            val caloriePerGram = food.foodFact.calorieAmount / 100.0f
                            val unitAmount = FoodUnitAmountReader.amountInRatioUnit(food, unit!!)
                            caloriePerGram * (unit.ratio * unitAmount)
                        }
                    } else {
                        food.foodFact.calorieAmount
                    }
                }
                // toInt truncates toward zero, so 149.9 becomes 149.
                pkg.totalCalorie = total.toInt()
            }
            rsp
        }
    }
}
