/*
 * Implements FoodLogRepository by plain delegation. Local methods forward to the app.foodlog2
 * FoodLogRepository, which is imported under the alias FoodLogDao, and remote methods forward to
 * FoodLogApi. No caching, mapping or error handling is added, so each method returns the
 * delegate's stream as is.
 */
package foodlog

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.foodlog2.FoodLogRepository as FoodLogDao
import app.foodlog2.FoodLogEntity
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.api.FoodLogApi
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogChart
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.AddFoodLogParams
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.DeleteFoodLogParams
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.UpdateFoodLogParams

class FoodLogRepositoryImpl(
    val foodLogDao: FoodLogDao,
    val foodLogApi: FoodLogApi
) : FoodLogRepository {

    /**
     * The ids come from the DAO's getDeletedIds query for the given range.
     */
    override fun getFoodLogIds(startDate: Long, endDate: Long): Maybe<List<String>> =
        foodLogDao.getDeletedIds(startDate, endDate)

    override fun deleteFoodLogsByIds(idList: List<String>): Completable =
        foodLogDao.deleteEntries(idList)

    override fun getFoodLogsByDate(startDate: Long, endDate: Long): Maybe<List<FoodLogEntity>> =
        foodLogDao.getByDate(startDate, endDate)

    override fun insertFoodLogs(logs: List<FoodLogEntity>): Maybe<List<Long>> =
        foodLogDao.insertAll(logs)

    /**
     * Reads through getNotDeleted rather than an unfiltered query.
     */
    override fun getAllFoodLogs(): Maybe<List<FoodLogEntity>> =
        foodLogDao.getNotDeleted()

    override fun saveFoodLogs(log: List<FoodLogEntity>): Completable =
        foodLogDao.updateAll(log)

    /**
     * The id list is wrapped in DeleteFoodLogParams so that a single API call carries every id.
     */
    override fun deleteFoodLog(ids: List<String>) =
        foodLogApi.deleteFoodLog(DeleteFoodLogParams(ids))


    /**
     * The id is read from params and passed as its own argument, while the full params object is
     * passed as well.
     */
    override fun updateFoodLog(params: UpdateFoodLogParams) =
        foodLogApi.updateFoodLog(params.id, params)

    override fun addFoodLog(params: List<AddFoodLogParams>) =
        foodLogApi.addFoodLog(params)

    override fun getFoodLogChart(
        startDate: Long,
        endDate: Long,
        segment: String
    ): Single<ResponseFoodLogChart> {
        return foodLogApi.getFoodLogChart(startDate,endDate, segment)
    }


    override fun searchFoodLogs(startDate: Long, endDate: Long, meal: String): Maybe<List<FoodLogEntity>> =
        foodLogDao.getDeletedByMeal(startDate, endDate, meal)

    override fun updateFoodLogs(log: List<FoodLogEntity>): Completable {

        return foodLogDao.updateAll(log)
    }

    /**
     * Unsynced entries are whatever the DAO's getNotSent query returns.
     */
    override fun getUnsyncedFoodLogs(): Maybe<List<FoodLogEntity>> =
        foodLogDao.getNotSent()
}
