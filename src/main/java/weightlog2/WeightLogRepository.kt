/*
 * Declares weight log operations split between local storage of WeightLogEntity rows and remote
 * calls, all exposed as RxJava Maybe, Single or Completable streams.
 */
package weightlog2

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.weight3.WeightLogEntity
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import ir.norrenix.diet.weightLog.data.remote.models.ResponseWeightLogs

interface WeightLogRepository {
    /**
     * A Maybe can complete with no value, so callers must handle the empty case as well as success
     * and error.
     */
    fun getWeightLog(id: Long): Maybe<WeightLogEntity>
    fun getLatestId(): Maybe<Long>
    fun saveWeightLog(weightLog: WeightLogEntity): Maybe<Long>
    fun saveWeightLogs(weightLogs: List<WeightLogEntity>): Maybe<List<Long>>
    fun fetchWeightLogs(id: Long): Single<ResponseWeightLogs>
    fun modifyWeightLog(weightLog: WeightLogEntity): Completable
    /**
     * The remote update identifies a record by a String id, while the remote add takes a Long id.
     */
    fun updateRemoteWeightLog(weight: Float, id: String): Single<BaseResponse>
    fun deleteWeightLog(weightLog: WeightLogEntity): Completable
    fun addRemoteWeightLog(weight: Float, id: Long): Single<ResponseAddWeightLog>

}
