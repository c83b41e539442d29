/*
 * Returns, as a Maybe, the meal count the service reports for the given diet id string.
 */
package diet.usecase

import io.reactivex.Maybe
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase

class GetDietDetailUseCase(private val dietRepository: DietRemoteService) : MaybeUseCase<Int, String>() {
    override fun buildUseCaseMaybe(params: String): Maybe<Int> {
        return dietRepository.getMealsCount(params)
    }
}
