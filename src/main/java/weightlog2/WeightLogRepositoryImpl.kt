package weightlog2

import ae.a_2
import ae.f_2
import ae.m_2
import app.weight3.WeightLogDao
import app.weight3.WeightLogEntity
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.weightLog.data.remote.api.WeightLogApi
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import ir.norrenix.diet.weightLog.data.remote.models.ResponseWeightLogs

/**
 * Each method forwards to exactly one DAO or API call. Nothing here writes API results into the
 * DAO, so keeping local and remote data in step is up to callers.
 */
class WeightLogRepositoryImpl(val weightLogDao: WeightLogDao, val weightLogApi: WeightLogApi) : WeightLogRepository {
    override fun getWeightLog(id: Long): f_2<WeightLogEntity?> {
        return weightLogDao.getById(id)
    }

    override fun getLatestId(): f_2<Long?> {
        // Returns latestDate from the DAO, whatever its name suggests.
        return weightLogDao.latestDate
    }

    override fun saveWeightLog(weightLog: WeightLogEntity): f_2<Long?> {
        return weightLogDao.insert(weightLog)
    }

    override fun saveWeightLogs(weightLogs: List<WeightLogEntity>): f_2<List<Long?>?> {
        // Inserts the whole list in one DAO call, with one result per entity.
        return weightLogDao.insertAll(weightLogs)
    }

    override fun fetchWeightLogs(id: Long): m_2<ResponseWeightLogs?> {
        return weightLogApi.getWeightLogs(id)
    }

    override fun modifyWeightLog(weightLog: WeightLogEntity): a_2 {
        return weightLogDao.update(weightLog)
    }

    override fun updateRemoteWeightLog(weight: Float, id: String): m_2<BaseResponse?> {
        // The server identifies the entry by a String id, unlike addRemoteWeightLog, which takes a
        // Long.
        return weightLogApi.updateWeightLog(weight, id)
    }

    override fun deleteWeightLog(weightLog: WeightLogEntity): a_2 {
        return weightLogDao.delete(weightLog)
    }

    override fun addRemoteWeightLog(weight: Float, id: Long): m_2<ResponseAddWeightLog?> {
        return weightLogApi.addWeightLog(weight, id)
    }

}
