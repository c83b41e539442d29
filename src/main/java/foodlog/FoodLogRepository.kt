package foodlog

import ae.a_2
import ae.f_2
import ae.m_2
import app.foodlog2.FoodLogEntity
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseEditFoodLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogChart
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogs
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.AddFoodLogParams
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.params.UpdateFoodLogParams
import ir.norrenix.diet.network.models.BaseResponse

/**
 * The local methods touch only the database and the remote methods only the API; none here syncs
 * one with the other.
 */
interface FoodLogRepository {
    // Local DB Operations
    fun getFoodLogIds(startDate: Long, endDate: Long): f_2<List<String>>
    /**
     * Removes local rows only; deleteFoodLog is the remote counterpart.
     */
    fun deleteFoodLogsByIds(idList: List<String>): a_2
    fun getFoodLogsByDate(startDate: Long, endDate: Long): f_2<List<FoodLogEntity>>
    fun insertFoodLogs(logs: List<FoodLogEntity>): f_2<List<Long>>
    fun getAllFoodLogs(): f_2<List<FoodLogEntity>>
    fun saveFoodLogs(log: List<FoodLogEntity>): a_2
    fun searchFoodLogs(startDate: Long, endDate: Long, meal: String): f_2<List<FoodLogEntity>>
    fun updateFoodLogs(log: List<FoodLogEntity>): a_2
    fun getUnsyncedFoodLogs(): f_2<List<FoodLogEntity>>

    // Remote API Operations
    fun deleteFoodLog(ids: List<String>): m_2<BaseResponse>
    fun updateFoodLog(params: UpdateFoodLogParams): m_2<ResponseEditFoodLog>
    fun addFoodLog(params: List<AddFoodLogParams>): m_2<ResponseFoodLogs>
    fun getFoodLogChart(startDate: Long, endDate:Long,  segment: String): m_2<ResponseFoodLogChart>
}
