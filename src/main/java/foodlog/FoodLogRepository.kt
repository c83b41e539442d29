/*
 * Contract for food-log storage that pairs the local database table with the remote food-log API.
 * Local methods return RxJava Maybe or Completable; remote methods return a Single holding the
 * server response. Date ranges are passed as a Long start and end, and batch methods take whole
 * lists.
 */
package foodlog

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.foodlog2.FoodLogEntity
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseEditFoodLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogChart
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogs
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.AddFoodLogParams
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.UpdateFoodLogParams
import ir.norrenix.diet.network.models.BaseResponse

interface FoodLogRepository {
    // Local DB Operations
    fun getFoodLogIds(startDate: Long, endDate: Long): Maybe<List<String>>
    fun deleteFoodLogsByIds(idList: List<String>): Completable
    fun getFoodLogsByDate(startDate: Long, endDate: Long): Maybe<List<FoodLogEntity>>
    fun insertFoodLogs(logs: List<FoodLogEntity>): Maybe<List<Long>>
    fun getAllFoodLogs(): Maybe<List<FoodLogEntity>>
    /**
     * In the shown implementation, saveFoodLogs and updateFoodLogs both call the same DAO
     * updateAll and behave identically.
     */
    fun saveFoodLogs(log: List<FoodLogEntity>): Completable
    /**
     * Filters on the meal as well as the date range; the implementation reads through the DAO's
     * getDeletedByMeal query.
     */
    fun searchFoodLogs(startDate: Long, endDate: Long, meal: String): Maybe<List<FoodLogEntity>>
    fun updateFoodLogs(log: List<FoodLogEntity>): Completable
    fun getUnsyncedFoodLogs(): Maybe<List<FoodLogEntity>>

    // Remote API Operations
    fun deleteFoodLog(ids: List<String>): Single<BaseResponse>
    fun updateFoodLog(params: UpdateFoodLogParams): Single<ResponseEditFoodLog>
    fun addFoodLog(params: List<AddFoodLogParams>): Single<ResponseFoodLogs>
    fun getFoodLogChart(startDate: Long, endDate:Long,  segment: String): Single<ResponseFoodLogChart>
}
