/*
 * Passes a list of ParamsAddLog entries to CyvaRixRepository.addUserLogs and exposes the resulting
 * BaseResponse Single as a use case.
 */
package app.logs.usecase

import cyvarix.CyvaRixRepository
import ir.norrenix.diet.logs.data.remote.models.ParamsAddLog
import ir.norrenix.diet.network.models.BaseResponse
import app.usecase.MappedSingleUseCase

class AddUserLogsUseCase(
    val cyvaRixRepository: CyvaRixRepository
) : MappedSingleUseCase<BaseResponse, List<ParamsAddLog>>() {
    override fun buildUseCaseSingle(params: List<ParamsAddLog>) = cyvaRixRepository.addUserLogs(params)
}
