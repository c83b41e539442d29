package diet.recent

import io.reactivex.Maybe
import app.beforeafter.DietCallback
import app.diet.mapper.DietRemoteService
import app.recent.packages.RecentlyPackageEntity
import app.usecase.MaybeUseCase
import ir.norrenix.diet.network.models.diet.searchMeal.Package

class AddRecentMealUseCase(val dietRepository: DietRemoteService) : MaybeUseCase() {

    /**
     * params must be Params; anything else, including null, throws ClassCastException.
     */
    override fun buildUseCaseMaybe(params: Any?): Maybe {
        with(params as Params) {
            // epochTime is taken when the Maybe is built, not when it is subscribed.
            val entity = RecentlyPackageEntity(
                id = packages.id,
                dietId = dietId,
                meal = packages.meal,
                persianMeal = persianMeal,
                epochTime = System.currentTimeMillis()
            )
            // DietCallback receives both the Params and this use case.
            return dietRepository.insertDietEntity(entity).e(DietCallback(this, this@AddRecentMealUseCase))
        }
    }

    data class Params(
        val dietId: String,
        val persianMeal: String,
        val packages: Package
    )
}
