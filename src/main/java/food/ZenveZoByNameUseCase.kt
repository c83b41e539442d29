/*
 * Fetches personal foods from the ZenveZo data source as a single response. The string params goes
 * to getPersonalFoods unchanged, with no parsing or checks here.
 */
package food

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponsePersonalFoods
import zenveZo.ZenveZoDataSource
import app.usecase.MappedSingleUseCase

class ZenveZoByNameUseCase constructor(val personalFoodsRepository: ZenveZoDataSource) :
    MappedSingleUseCase<ResponsePersonalFoods, String>() {
    override fun buildUseCaseSingle(params: String): Single<ResponsePersonalFoods> {
        // params is passed as the updatedAt filter.
        return personalFoodsRepository.getPersonalFoods(params)
    }
}
