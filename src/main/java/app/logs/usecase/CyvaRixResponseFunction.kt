/*
 * Each instance runs one storage step for a ResponseCyvaRix, then flatMaps into a new instance for
 * the next step, so steps run in order 0, 1, 2 and the chain ends by emitting the response. The
 * incoming Boolean is ignored, and null or empty lists skip their work but still advance.
 */
package app.logs.usecase

import io.reactivex.Single
import io.reactivex.functions.Function
import app.exercise.mapper.ActivityLogToDbMapper
import ir.norrenix.diet.logs.data.remote.models.ResponseCyvaRix

/**
 * Stores a day's logs response step by step: step 0 inserts the exercise logs,
 * step 1 deletes the removed food logs, any other step deletes the removed exercise logs.
 */
class CyvaRixResponseFunction(
    private val useCase: GetDayFoodLogsUseCase,
    private val response: ResponseCyvaRix,
    private val step: Int
) : Function<Boolean, Single<Any>> {

    /**
     * Any step other than 0 or 1, negative values included, runs the final branch.
     */
    override fun apply(result: Boolean): Single<Any> = when (step) {
        0 -> {
            val exerciseLogs = response.exerciseLogs
            val saved: Single<Boolean> = if (exerciseLogs.isNullOrEmpty()) {
                Single.just(true)
            } else {
                val list = ActivityLogToDbMapper().reverseMap(exerciseLogs)
                // toSingle(true) turns an empty Maybe into true, so the chain still advances.
                useCase.exerciseRepository.insertActivityLogs(list).map { true }.toSingle(true)
            }
            saved.flatMap(CyvaRixResponseFunction(useCase, response, 1))
        }
        1 -> {
            val deletedFoodLogs = response.deletedFoodLogs
            val deleted: Single<Boolean> = if (deletedFoodLogs.isNullOrEmpty()) {
                Single.just(true)
            } else {
                // An error here ends the chain before step 2.
                useCase.foodLogsRepository.deleteFoodLogsByIds(deletedFoodLogs).toSingleDefault(true)
            }
            deleted.flatMap(CyvaRixResponseFunction(useCase, response, 2))
        }
        else -> {
            val deletedExerciseLogs = response.deletedExerciseLogs
            val deleted: Single<Boolean> = if (deletedExerciseLogs.isNullOrEmpty()) {
                Single.just(true)
            } else {
                useCase.exerciseRepository.deleteLocalActivityLogs(deletedExerciseLogs).toSingleDefault(true)
            }
            // GetDayFoodLogsUseCase maps this emitted response to Unit.
            deleted.map<Any> { response }
        }
    }
}
