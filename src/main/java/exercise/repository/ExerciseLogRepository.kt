/*
 * Declares the data access contract for exercise activity logs, recently used exercises and
 * exercise search. It mixes server calls with local database reads and writes. Each method stands
 * alone, and nothing here enforces an order between the remote and local calls.
 */
package exercise.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import app.data.entity.ActivityLogEntity
import app.data.entity.RecentlyExerciseEntity
import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.EditActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.ResponseAddActivityLog
import ir.norrenix.diet.exercise.data.remote.models.ResponseSearchExercise
import ir.norrenix.diet.exercise.data.remote.models.ResponseUpdateActivityLog
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Remote calls return io.reactivex.Single, and local database operations return Maybe or Completable, as the
 * implementation's delegation shows.
 */
interface ExerciseLogRepository {
    fun getAllActivityLogs(): Maybe<List<ActivityLogEntity>>
    fun getPendingActivityLogs(): Maybe<List<ActivityLogEntity>>
    fun addActivityLogs(params: List<AddActivityLogParams>): io.reactivex.Single<ResponseAddActivityLog>
    fun deleteActivityLogs(ids: List<String>): io.reactivex.Single<BaseResponse>
    fun updateActivityLog(params: EditActivityLogParams): io.reactivex.Single<ResponseUpdateActivityLog>
    fun saveActivityLogs(log: List<ActivityLogEntity>): Completable
    /**
     * In the shown implementation the returned list comes straight from the log DAO's insertAll.
     */
    fun insertActivityLogs(logs: List<ActivityLogEntity>): Maybe<List<Long>>
    /**
     * Both bounds go unchanged to the DAO's fetchBetween, so their unit and whether they are
     * inclusive depend on that query.
     */
    fun getActivityLogsInRange(startTime: Long, endTime: Long): Maybe<List<ActivityLogEntity>>
    fun deleteLocalActivityLogs(idList: List<String>): Completable
    fun updateLocalActivityLog(log: ActivityLogEntity): Completable
    fun insertRecentExercise(entity: RecentlyExerciseEntity): Maybe<Long>
    fun updateRecentExercise(entity: RecentlyExerciseEntity): Completable
    /**
     * count goes to the recently-used DAO's fetchByCount without any check for zero or negative
     * values.
     */
    fun getTalsaLor(count: Int): Maybe<List<RecentlyExerciseEntity>>
    fun saveTalsaLor(entities: List<RecentlyExerciseEntity>): Completable
    fun searchExercise(name: String): io.reactivex.Single<ResponseSearchExercise>
}
