package app.diet.mealpackage

import io.reactivex.Single
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.network.models.diet.searchMeal.ReplacementPackageMealParams

class ReplacementPackageMealUseCase(val dietRepository: DietRemoteService) : MappedSingleUseCase<ReplacementPackageMealParams, PackageMealData>() {
    override fun buildUseCaseSingle(params: ReplacementPackageMealParams): Single<PackageMealData> {
        // Unlike the search and suggest use cases, this result is returned without
        // CallbackAdapter.
        return dietRepository.replacePackageMeal(params)
    }
}
