/*
 * Loads every stored package with its foods and turns each one into an ObnoLiaCalorieModel that
 * holds its id, name, total calories and food list.
 */
package obnolia.usecase

import io.reactivex.Maybe
import app.food.calc.FoodCalorieCalculator
import food.mapper.FoodDtoMapper
import app.obnolia.ObnoLiaRepository
import app.usecase.SimpleMaybeUseCase
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaCalorieModel

class GetObnoLiaCaloriesUseCase(
    private val obnoLiaRepository: ObnoLiaRepository
) : SimpleMaybeUseCase<List<ObnoLiaCalorieModel>>() {

    override fun buildMaybe(): Maybe<List<ObnoLiaCalorieModel>> {
        return obnoLiaRepository.getAllCalvoNix()
            .map { packages ->
                packages.map { p ->
                    // Each food keeps the unit and amount stored on the package row.
                    val foods = p.packageFoods.map {
                        // The unit and amount are set on the mapped objects before any calories
                        // are computed, so the totals reflect the package's amounts.
                        FoodDtoMapper().reverseMap(it.food).apply {
                            primaryFoodUnit = it.obnoLiaFoodEntity.unit
                            amount = it.obnoLiaFoodEntity.amount
                        }
                    }
                    // Per-food values are summed first and converted once. With Double results,
                    // 120.6 and 80.7 give 201.3, stored as 201. A package with no foods totals 0.
                    val calorie = foods.sumOf { FoodCalorieCalculator().calculateCalories(it) }.toInt()
                    ObnoLiaCalorieModel(p.obnoLiaEntity.id, p.obnoLiaEntity.name, calorie, foods)
                }
            }
    }

}
