/*
 * Records one activity log on the device only. It builds an ActivityLog from the request and
 * stores it through the repository in database form. It then answers with a ResponseAddActivityLog
 * that wraps the same in-memory log, so callers get the log itself rather than the insert result.
 */
package exercise.usecase

import io.reactivex.Maybe
import app.usecase.MaybeUseCase
import exercise.repository.ExerciseLogRepository
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog
import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.ExerciseName
import ir.norrenix.diet.exercise.data.remote.models.ResponseAddActivityLog
import app.exercise.mapper.ActivityLogToDbMapper
import app.diet.util.DateUtils

class AddActivityLogUseCase(private val exerciseRepository: ExerciseLogRepository) :
    MaybeUseCase<Any, AddActivityLogParams>() {

    override fun buildUseCaseMaybe(params: AddActivityLogParams): Maybe<Any> {
        val date = DateUtils.convertMilliSecondToDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", params.date)
        // With no exercise on the request, the log carries a null activity.
        val activity = params.exercise?.let {
            ExerciseName(
                it, params.name.toString()
            )
        }
        val dietActivityLog = ActivityLog(
            (System.currentTimeMillis()).toString(),
            params.name,
            activity,
            params.calorie,
            params.duration,
            params.date,
            date,
            date,
            false,
            true
        )

        // If the insert completes without a value, map never runs and the returned Maybe ends
        // empty.
        return exerciseRepository.insertActivityLogs(mutableListOf(ActivityLogToDbMapper().reverseMap(dietActivityLog))).map<Any> {
            ResponseAddActivityLog(
                listOf(dietActivityLog)
            )
        }
    }
}
