package app.logs.usecase

import ae.m_2
import ee.c_2
import exercisemapper.ActivityLogToDbMapper
import ir.norrenix.diet.logs.data.remote.models.ResponseCyvaRix
import lambdas.InsertedLogsFunction
import logresult.DayLogsResultFunction

/**
 * Stores a day's logs response step by step: step 0 inserts the exercise logs,
 * step 1 deletes the removed food logs, any other step deletes the removed exercise logs.
 */
class CyvaRixResponseFunction(
    private val useCase: GetDayFoodLogsUseCase,
    private val response: ResponseCyvaRix,
    private val step: Int
) : c_2<Boolean, m_2<Any>> {

    /**
     * The incoming flag is not read. The step number alone picks the work, so the order is insert
     * exercises, delete foods, delete exercises.
     */
    override fun apply(result: Boolean): m_2<Any> = when (step) {
        0 -> {
            val exerciseLogs = response.exerciseLogs
            // A null or empty list makes no repository call, and the chain still moves on to step
            // 1.
            val saved: m_2<Boolean> = if (exerciseLogs.isNullOrEmpty()) {
                m_2.f(true)
            } else {
                val list = ActivityLogToDbMapper().reverseMap(exerciseLogs)
                le.f_2(useCase.exerciseRepository.insertActivityLogs(list), InsertedLogsFunction.INSTANCE)
            }
            // Step 1 is built here, so food deletions always follow the exercise inserts.
            ne.f_2(saved, CyvaRixResponseFunction(useCase, response, 1))
        }
        1 -> {
            val deletedFoodLogs = response.deletedFoodLogs
            val deleted: m_2<Boolean> = if (deletedFoodLogs.isNullOrEmpty()) {
                m_2.f(true)
            } else {
                useCase.foodLogsRepository.deleteFoodLogsByIds(deletedFoodLogs).j(true)
            }
            ne.f_2(deleted, CyvaRixResponseFunction(useCase, response, 2))
        }
        else -> {
            val deletedExerciseLogs = response.deletedExerciseLogs
            val deleted: m_2<Boolean> = if (deletedExerciseLogs.isNullOrEmpty()) {
                m_2.f(true)
            } else {
                useCase.exerciseRepository.deleteLocalActivityLogs(deletedExerciseLogs).j(true)
            }
            ne.f_2(deleted, DayLogsResultFunction(response))
        }
    }
}
