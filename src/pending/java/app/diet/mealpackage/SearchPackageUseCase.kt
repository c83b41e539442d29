package app.diet.mealpackage

import io.reactivex.Single
import app.diet.mapper.DietRemoteService
import app.profile.CallbackAdapter
import app.usecase.BaseUseCase
import ir.norrenix.diet.network.models.diet.searchMeal.SearchPackageParams

class SearchPackageUseCase(val dietRepository: DietRemoteService) : BaseUseCase<SearchPackageParams, List<SearchPackage>>() {
    override fun buildUseCaseSingle(params: SearchPackageParams): Single<List<SearchPackage>> {
        // The repository result goes through e(CallbackAdapter(this)), so every search hands this
        // use case to the adapter.
        return dietRepository.searchPackages(params).e(CallbackAdapter(this))
    }
}
