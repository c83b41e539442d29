package app.diet.mealpackage

import io.reactivex.Single
import app.diet.mapper.DietRemoteService
import app.profile.CallbackAdapter
import app.usecase.BaseUseCase
import ir.norrenix.diet.network.models.diet.searchMeal.SuggestPackageParams

class SuggestPackageUseCase(val dietRepository: DietRemoteService) : BaseUseCase<SuggestPackageParams, SuggestPackageData>() {
    override fun buildUseCaseSingle(params: SuggestPackageParams): Single<SuggestPackageData> {
        // Same wrapping as the search use case: e(CallbackAdapter(this)) is applied to every
        // suggestion request.
        return dietRepository.suggestPackages(params).e(CallbackAdapter(this))
    }

}
