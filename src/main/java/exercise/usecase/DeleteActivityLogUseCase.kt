/*
 * Marks a log deleted by clearing its isDelete flag and writing it back locally, so the filter in
 * GetActivityLogsUseCase drops it. The row stays stored, and the passed object is changed in
 * place.
 */
package exercise.usecase

import io.reactivex.Completable
import app.exercise.mapper.ActivityLogToDbMapper
import app.usecase.CompletableUseCase
import exercise.repository.ExerciseLogRepository
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog

class DeleteActivityLogUseCase(private val exerciseRepository: ExerciseLogRepository) :
    CompletableUseCase<ActivityLog>() {

    override fun buildUseCaseMaybe(params: ActivityLog): Completable {
        params.isDelete = false
        return exerciseRepository.updateLocalActivityLog(ActivityLogToDbMapper().reverseMap(params))
    }
}
