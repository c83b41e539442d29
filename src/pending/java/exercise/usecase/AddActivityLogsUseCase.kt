package exercise.usecase

import io.reactivex.Single
import app.data.entity.ActivityLogEntity
import app.usecase.MappedSingleUseCase
import exercise.repository.ExerciseLogRepository
import ir.norrenix.diet.network.models.BaseResponse

class AddActivityLogsUseCase(private val exerciseRepository: ExerciseLogRepository) :
    MappedSingleUseCase<List<ActivityLogEntity?>, Any>() {

    /**
     * Entries in the list may be null, as the parameter type allows.
     */
    override fun buildUseCaseSingle(params: List<ActivityLogEntity?>): Single<Any> {
        // The result is always an empty BaseResponse, whatever the repository emits.
        return exerciseRepository.addActivityLogs(params).e { BaseResponse() }
    }
}
