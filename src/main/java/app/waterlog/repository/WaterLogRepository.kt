/*
 * Contract for water log data access, split into local calls on the database model and remote
 * calls to the server. Local reads return Maybe, so they can complete empty when no row matches.
 * Local writes return Completable or Maybe, and remote calls return Single responses.
 */
package app.waterlog.repository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.water.dao.IxlaLorInfo
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.waterLog.data.remote.models.ResponseAddWaterLog
import ir.norrenix.diet.waterLog.data.remote.models.ResponseWaterLogs

interface WaterLogRepository {

    // ----- Local
    fun getFirstWaterLogBetween(start: Long, end: Long): Maybe<IxlaLorInfo>
    /**
     * Local methods take and return IxlaLorInfo rows, while remote ones return server response
     * models.
     */
    fun getLastSentDate(): Maybe<Long>
    fun deleteWaterLog(waterLog: IxlaLorInfo): Completable
    /**
     * Batch insert emits one list of Long values for the whole call instead of one value per row.
     */
    fun insertLocalWaterLogs(waterLogs: List<IxlaLorInfo>): Maybe<List<Long>>
    fun updateWaterLog(waterLog: IxlaLorInfo): Completable
    fun insertWaterLog(waterLog: IxlaLorInfo): Maybe<Long>

    // ----- Remote
    fun getRemoteWaterLogs(time: Long): Single<ResponseWaterLogs>
    fun addRemoteWaterLog(unit: Int, time: Long): Single<ResponseAddWaterLog>
    /**
     * Remote updates name the entry by a string id, while adds name it by a time value.
     */
    fun updateRemoteWaterLog(unit: Int, id: String): Single<BaseResponse>

}
