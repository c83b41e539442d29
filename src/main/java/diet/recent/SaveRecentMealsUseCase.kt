/*
 * Hands a list of RecentlyPackageEntity to DietRemoteService.deleteRecentFoods and returns its
 * Completable unchanged, passing the list as given with no filtering.
 */
package diet.recent

import io.reactivex.Completable
import app.diet.mapper.DietRemoteService
import app.recent.packages.RecentlyPackageEntity
import app.usecase.CompletableUseCase

class SaveRecentMealsUseCase(val dietRepository: DietRemoteService) : CompletableUseCase<List<RecentlyPackageEntity>>() {
    override fun buildUseCaseMaybe(params: List<RecentlyPackageEntity>): Completable {
        val meals = params as List<RecentlyPackageEntity>
        return dietRepository.deleteRecentFoods(meals)
    }
}
