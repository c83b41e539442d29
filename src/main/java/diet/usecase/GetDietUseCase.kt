/*
 * Inserts the given MealLogEntity through insertPackage and emits the Long the service returns for
 * that insert.
 */
package diet.usecase

import io.reactivex.Maybe
import app.model.diet.MealLogEntity
import app.diet.mapper.DietRemoteService
import app.usecase.MaybeUseCase

class GetDietUseCase(private val dietRepository: DietRemoteService) : MaybeUseCase<Long, MealLogEntity>() {
    override fun buildUseCaseMaybe(params: MealLogEntity): Maybe<Long> {
        return dietRepository.insertPackage(params)
    }
}
