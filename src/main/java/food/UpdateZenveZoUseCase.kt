/*
 * Wraps the data source's personal-food update as a use case: buildUseCaseSingle turns Params into
 * the repository's Single, and the MappedSingleUseCase base class runs it.
 */
package food

import io.reactivex.Single
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.CreateZenveZoParams
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponseCreateZenveZo
import zenveZo.ZenveZoDataSource

class UpdateZenveZoUseCase(private val personalFoodsRepository: ZenveZoDataSource) : MappedSingleUseCase<ResponseCreateZenveZo, UpdateZenveZoUseCase.Params>() {


    /**
     * Pairs the target food's id with a payload of the same type used for creation, since update
     * reuses CreateZenveZoParams.
     */
    data class Params(
            val id: String,
            val createZenveZoParams: CreateZenveZoParams
    )

    /**
     * Calls updateZenveZo, not a create call: params.id selects the existing personal food
     * that receives createZenveZoParams.
     */
    override fun buildUseCaseSingle(params: Params): Single<ResponseCreateZenveZo> {
        return (personalFoodsRepository.updateZenveZo(params.id, params.createZenveZoParams))
    }


}
