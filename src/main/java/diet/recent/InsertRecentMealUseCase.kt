/*
 * Hands one RecentlyPackageEntity to DietRemoteService.deleteMeal and returns that Completable
 * unchanged, so its completion and errors are those of that call.
 */
package diet.recent

import io.reactivex.Completable
import app.diet.mapper.DietRemoteService
import app.recent.packages.RecentlyPackageEntity
import app.usecase.CompletableUseCase

class InsertRecentMealUseCase(val dietRepository: DietRemoteService) : CompletableUseCase<RecentlyPackageEntity>() {
    override fun buildUseCaseMaybe(params: RecentlyPackageEntity): Completable {
        val meal = params as RecentlyPackageEntity
        return dietRepository.deleteMeal(meal)
    }
}
