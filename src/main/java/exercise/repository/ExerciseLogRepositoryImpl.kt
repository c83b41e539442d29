/*
 * Implements the exercise log repository by passing each call to one of three collaborators. The
 * exercise API handles server work, a FoodLogService instance handles activity log rows, and a
 * FoodItemService instance handles recently used exercises. No method adds threading, caching,
 * mapping or error handling, so schedulers and failures are left to whoever subscribes to the
 * returned Rx types. Arguments are reshaped only in deleteActivityLogs and updateActivityLog.
 */
package exercise.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import app.db.dao2.FoodItemService
import app.db.dao2.FoodLogService
import app.data.entity.ActivityLogEntity
import app.data.entity.RecentlyExerciseEntity
import ir.norrenix.diet.exercise.data.remote.ExerciseApi
import ir.norrenix.diet.exercise.data.remote.models.AddActivityLogParams
import ir.norrenix.diet.exercise.data.remote.models.EditActivityLogParams
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.DeleteFoodLogParams

class ExerciseLogRepositoryImpl(
    val exerciseApi: ExerciseApi,
    val activityLogDao: FoodLogService,
    val recentlyExerciseDao: FoodItemService,
) : ExerciseLogRepository {
    override fun getAllActivityLogs() = activityLogDao.fetchAll()

    override fun getPendingActivityLogs() = activityLogDao.fetchPending()

    override fun addActivityLogs(params: List<AddActivityLogParams>) =
        exerciseApi.addActivityLog(params)

    /**
     * The id list is wrapped in DeleteFoodLogParams, the request type from the food log package,
     * before it is sent.
     */
    override fun deleteActivityLogs(ids: List<String>) =
        exerciseApi.deleteActivityLogs(DeleteFoodLogParams(ids))

    /**
     * The id is passed as its own argument, and the whole params object, id included, also goes as
     * the activity body.
     */
    override fun updateActivityLog(params: EditActivityLogParams) =
        exerciseApi.updateActivityLog(
            id = params.id,
            activity = params,
        )

    /**
     * Saving goes through the DAO's updateAll, while insertActivityLogs uses insertAll. Callers
     * choose between the two.
     */
    override fun saveActivityLogs(log: List<ActivityLogEntity>) =
        activityLogDao.updateAll(log)

    override fun insertActivityLogs(logs: List<ActivityLogEntity>): Maybe<List<Long>> {
        return activityLogDao.insertAll(logs)
    }

    override fun getActivityLogsInRange(startTime: Long, endTime: Long): Maybe<List<ActivityLogEntity>> {
        return activityLogDao.fetchBetween(startTime, endTime)
    }

    /**
     * Local deletion goes to the DAO's syncItems with the same id list.
     */
    override fun deleteLocalActivityLogs(idList: List<String>): Completable {
        return activityLogDao.syncItems(idList)
    }


    override fun updateLocalActivityLog(log: ActivityLogEntity): Completable {
        return activityLogDao.update(log)
    }

    override fun insertRecentExercise(entity: RecentlyExerciseEntity): Maybe<Long> {
        return recentlyExerciseDao.insert(entity)
    }

    override fun updateRecentExercise(entity: RecentlyExerciseEntity) = recentlyExerciseDao.update(entity)

    override fun getTalsaLor(count: Int) = recentlyExerciseDao.fetchByCount(count)

    override fun saveTalsaLor(entities: List<RecentlyExerciseEntity>): Completable =
        recentlyExerciseDao.updateAll(entities)

    override fun searchExercise(name: String) = exerciseApi.search(name)
}
