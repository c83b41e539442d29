package diet.usecase

import ae.m_2
import ir.norrenix.diet.network.models.reportProblem.ReportProblemParams
import app.diet.mapper.DietRemoteService
import app.usecase.MappedSingleUseCase

class ReportProblemUseCase(private val dietRepository: DietRemoteService):MappedSingleUseCase<ResponseProblems, ReportProblemParams>(){
    override fun buildUseCaseSingle(params: ReportProblemParams): m_2<ResponseProblems> {
        // ReportProblemParams goes to reportProblem whole, and this use case adds no mapping or
        // validation.
        return dietRepository.reportProblem(params)
    }
}
