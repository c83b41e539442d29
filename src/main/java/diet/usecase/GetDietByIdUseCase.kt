/*
 * Deletes the meals stored under the given diet id through deleteMealsByDietId and returns the
 * service's Completable unchanged.
 */
package diet.usecase

import io.reactivex.Completable
import app.diet.mapper.DietRemoteService
import app.usecase.CompletableUseCase

class GetDietByIdUseCase(private val dietRepository: DietRemoteService) : CompletableUseCase<String>() {
    override fun buildUseCaseMaybe(params: String): Completable {
        return dietRepository.deleteMealsByDietId(params)
    }
}
