package diet.usecase

import io.reactivex.Single
import app.beforeafter.DietCallback
import food.repository.FoodDataSource
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase

class GetDietsUseCase(
    val dietRepository: DietRemoteService,
    val foodRepository: FoodDataSource,
) : MappedSingleUseCase<DietsConverted, GetDietsUseCase.Params>() {

    override fun buildUseCaseSingle(params: Params): Single<DietsConverted> {
        // Only updateTime goes to getDiets, and localFoodIds reaches DietCallback inside params,
        // which here comes before this use case.
        return dietRepository.getDiets(params.updateTime).e(DietCallback(params, this))
    }

    data class Params(
         val updateTime: String,
         val localFoodIds: List<String>,
    )
}
