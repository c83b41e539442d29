package exercise.usecase

import ae.m_2
import app.data.entity.ActivityLogEntity
import app.usecase.MappedSingleUseCase
import exercise.repository.ExerciseLogRepository
import ir.norrenix.diet.network.models.BaseResponse

class AddActivityLogsUseCase(private val exerciseRepository: ExerciseLogRepository) :
    MappedSingleUseCase<List<ActivityLogEntity?>, Any>() {

    /**
     * Entries in the list may be null, as the parameter type allows.
     */
    override fun buildUseCaseSingle(params: List<ActivityLogEntity?>): m_2<Any> {
        // The result is always an empty BaseResponse, whatever the repository emits.
        return exerciseRepository.addActivityLogs(params).e { BaseResponse() }
    }
}
