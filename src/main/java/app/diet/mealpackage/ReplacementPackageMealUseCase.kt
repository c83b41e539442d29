/*
 * Wraps DietRemoteService.replacePackageMeal as a mapped single use case: buildUseCaseSingle
 * passes the given params straight to the service and returns its Single of ResponseReplacePackage
 * unchanged.
 */
package app.diet.mealpackage

import io.reactivex.Single
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.network.models.diet.searchMeal.ReplacementPackageMealParams
import ir.norrenix.diet.network.models.diet.searchMeal.replacePackage.ResponseReplacePackage

class ReplacementPackageMealUseCase(val dietRepository: DietRemoteService) : MappedSingleUseCase<ResponseReplacePackage, ReplacementPackageMealParams>() {
    override fun buildUseCaseSingle(params: ReplacementPackageMealParams): Single<ResponseReplacePackage> {
        return dietRepository.replacePackageMeal(params)
    }
}
