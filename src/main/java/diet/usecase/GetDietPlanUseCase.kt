/*
 * Deletes the given MealLogEntity through the service's deletePackage call and returns the
 * resulting Completable unchanged.
 */
package diet.usecase

import io.reactivex.Completable
import app.model.diet.MealLogEntity
import app.diet.mapper.DietRemoteService
import app.usecase.CompletableUseCase

class GetDietPlanUseCase(private val dietRepository: DietRemoteService) : CompletableUseCase<MealLogEntity>() {
    override fun buildUseCaseMaybe(params: MealLogEntity): Completable {
        return dietRepository.deletePackage(params)
    }
}
