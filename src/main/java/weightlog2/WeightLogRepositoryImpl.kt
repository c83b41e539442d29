/*
 * Implements the weight log repository by forwarding each call unchanged to either the DAO or the
 * network API, with no caching, threading or error handling of its own.
 */
package weightlog2

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import app.weight3.WeightLogDao
import app.weight3.WeightLogEntity
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.weightLog.data.remote.api.WeightLogApi
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import ir.norrenix.diet.weightLog.data.remote.models.ResponseWeightLogs

/**
 * Local and remote paths never call each other, so callers that need both must chain them, for
 * example a fetch followed by saveWeightLogs.
 */
class WeightLogRepositoryImpl(val weightLogDao: WeightLogDao, val weightLogApi: WeightLogApi) : WeightLogRepository {
    override fun getWeightLog(id: Long): Maybe<WeightLogEntity> {
        return weightLogDao.getById(id)
    }

    override fun getLatestId(): Maybe<Long> {
        // getLatestId is answered by the DAO's getLatestDate query.
        return weightLogDao.getLatestDate()
    }

    override fun saveWeightLog(weightLog: WeightLogEntity): Maybe<Long> {
        return weightLogDao.insert(weightLog)
    }

    override fun saveWeightLogs(weightLogs: List<WeightLogEntity>): Maybe<List<Long>> {
        return weightLogDao.insertAll(weightLogs)
    }

    override fun fetchWeightLogs(id: Long): Single<ResponseWeightLogs> {
        return weightLogApi.getWeightLogs(id)
    }

    /**
     * Changes only the local row; the server copy is changed through updateRemoteWeightLog.
     */
    override fun modifyWeightLog(weightLog: WeightLogEntity): Completable {
        return weightLogDao.update(weightLog)
    }

    override fun updateRemoteWeightLog(weight: Float, id: String): Single<BaseResponse> {
        return weightLogApi.updateWeightLog(weight, id)
    }

    override fun deleteWeightLog(weightLog: WeightLogEntity): Completable {
        return weightLogDao.delete(weightLog)
    }

    override fun addRemoteWeightLog(weight: Float, id: Long): Single<ResponseAddWeightLog> {
        return weightLogApi.addWeightLog(weight, id)
    }

}
