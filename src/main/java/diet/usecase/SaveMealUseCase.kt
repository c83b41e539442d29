/*
 * Maps one meal to its database form and inserts it, completing when the insert completes.
 */
package diet.usecase

import app.diet.mapper.DietRemoteService
import app.usecase.CompletableUseCase
import diet.mapper2.DietMealToDbMapper
import ir.norrenix.diet.network.models.dorlaVik.generate.Meal
import io.reactivex.Completable

class SaveMealUseCase(
    val dietRepository: DietRemoteService
) : CompletableUseCase<Meal>() {

    override fun buildUseCaseMaybe(params: Meal): Completable {
        return dietRepository.insertMeal(DietMealToDbMapper().reverseMap(params))
    }
}
