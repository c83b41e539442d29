/*
 * Gives each meal food a new id, then inserts the mapped list and returns the stored ids.
 */
package diet.usecase

import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase
import diet.mapper2.DietFoodMealToDbMapper
import io.reactivex.Maybe
import ir.norrenix.diet.network.models.dorlaVik.generate.MealFood

class SaveDietFoodMealsUseCase(
    val dietRepository: DietRemoteService
) : MaybeUseCase<List<Long>, List<@JvmSuppressWildcards MealFood>>() {

    override fun buildUseCaseMaybe(params: List<MealFood>): Maybe<List<Long>> {
        // Each id is the millisecond time text followed by the index, so time 1000 and index 2
        // give "10002".
        params.forEachIndexed { index, t -> t._id =(System.currentTimeMillis().toString()+index) }
        return dietRepository.insertFoodMeals(DietFoodMealToDbMapper().reverseMap(params))
    }

}
