/*
 * Creates a personal food entry: the params go unchanged to the ZenveZo data source's addZenveZo,
 * and that call's single create response is what this use case emits.
 */
package food

import io.reactivex.Single
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.CreateZenveZoParams
import ir.norrenix.diet.foodAndLog.zenveZo.data.models.ResponseCreateZenveZo
import zenveZo.ZenveZoDataSource
import app.usecase.MappedSingleUseCase

class CreateZenveZoUseCase constructor(val personalFoodsRepository: ZenveZoDataSource) :
    MappedSingleUseCase<ResponseCreateZenveZo, CreateZenveZoParams>() {
    override fun buildUseCaseSingle(params: CreateZenveZoParams): Single<ResponseCreateZenveZo> {
        return personalFoodsRepository.addZenveZo(params)
    }
}
