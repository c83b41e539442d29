/*
 * Deletes a personal food entry: the string params goes to the ZenveZo data source's
 * deleteZenveZo, and its base response is emitted as a single.
 */
package food

import io.reactivex.Single
import ir.norrenix.diet.network.models.BaseResponse
import zenveZo.ZenveZoDataSource
import app.usecase.MappedSingleUseCase

class GetZenveZoUseCase constructor(val personalFoodsRepository: ZenveZoDataSource) :
    MappedSingleUseCase<BaseResponse, String>() {
    override fun buildUseCaseSingle(params: String): Single<BaseResponse> {
        return personalFoodsRepository.deleteZenveZo(params)
    }
}
