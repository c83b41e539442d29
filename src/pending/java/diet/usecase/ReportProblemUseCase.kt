package diet.usecase

import io.reactivex.Single
import ir.norrenix.diet.network.models.reportProblem.ReportProblemParams
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase

class ReportProblemUseCase(private val dietRepository: DietRemoteService):MappedSingleUseCase<ResponseProblems, ReportProblemParams>(){
    override fun buildUseCaseSingle(params: ReportProblemParams): Single<ResponseProblems> {
        // ReportProblemParams goes to reportProblem whole, and this use case adds no mapping or
        // validation.
        return dietRepository.reportProblem(params)
    }
}
