/*
 * Sends a problem report to the remote service and emits its BaseResponse; the ReportProblemParams
 * are passed through unchanged with no mapping or extra steps.
 */
package diet.usecase

import io.reactivex.Single
import ir.norrenix.diet.network.models.reportProblem.ReportProblemParams
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase
import ir.norrenix.diet.network.models.BaseResponse

class ReportProblemUseCase(private val dietRepository: DietRemoteService):MappedSingleUseCase<BaseResponse, ReportProblemParams>(){
    override fun buildUseCaseSingle(params: ReportProblemParams): Single<BaseResponse> {
        return dietRepository.reportProblem(params)
    }
}
