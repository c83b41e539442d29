package exercise.repository

import ae.a_2
import ae.f_2
import app.data.entity.ActivityLogEntity
import app.data.entity.RecentlyExerciseEntity
import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.EditActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.ResponseAddActivityLog
import ir.norrenix.diet.exercise.data.remote.models.ResponseSearchExercise
import ir.norrenix.diet.exercise.data.remote.models.ResponseUpdateActivityLog
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Remote calls return ae.m_2, and local database operations return ae.f_2 or ae.a_2, as the
 * implementation's delegation shows.
 */
interface ExerciseLogRepository {
    fun getAllActivityLogs(): ae.f_2<List<ActivityLogEntity>>
    fun getPendingActivityLogs(): ae.f_2<List<ActivityLogEntity>>
    fun addActivityLogs(params: List<AddActivityLogParams>): ae.m_2<ResponseAddActivityLog>
    fun deleteActivityLogs(ids: List<String>): ae.m_2<BaseResponse>
    fun updateActivityLog(params: EditActivityLogParams): ae.m_2<ResponseUpdateActivityLog>
    /**
     * saveActivityLogs updates existing local rows, while insertActivityLogs adds new ones and
     * yields a List<Long>.
     */
    fun saveActivityLogs(log: List<ActivityLogEntity>): ae.a_2
    fun insertActivityLogs(logs: List<ActivityLogEntity>): f_2<List<Long>>
    fun getActivityLogsInRange(startTime: Long, endTime: Long): f_2<List<ActivityLogEntity>>
    /**
     * Local counterpart of deleteActivityLogs, taking the same string ids.
     */
    fun deleteLocalActivityLogs(idList: List<String>): a_2
    fun updateLocalActivityLog(log: ActivityLogEntity): ae.a_2
    fun insertRecentExercise(entity: RecentlyExerciseEntity): ae.f_2<Long>
    fun updateRecentExercise(entity: RecentlyExerciseEntity): ae.a_2
    fun getTalsaLor(count: Int): ae.f_2<List<RecentlyExerciseEntity>>
    fun saveTalsaLor(entities: List<RecentlyExerciseEntity>): ae.a_2
    fun searchExercise(name: String): ae.m_2<ResponseSearchExercise>
}
