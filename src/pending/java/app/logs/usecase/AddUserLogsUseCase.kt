package app.logs.usecase

import cyvarix.CyvaRixRepository
import ir.norrenix.diet.logs.data.remote.models.UserLogs
import app.usecase.MappedSingleUseCase

class AddUserLogsUseCase(
    val cyvaRixRepository: CyvaRixRepository
) : MappedSingleUseCase<List<UserLogs>, Unit>() {
    /**
     * Passes the whole list to the repository in one call, with no filtering or checks here.
     */
    override fun buildUseCaseSingle(params: List<UserLogs>) = cyvaRixRepository.addUserLogs(params)
}
