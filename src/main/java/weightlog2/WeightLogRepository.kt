package weightlog2

import ae.a_2
import ae.f_2
import ae.m_2
import app.weight3.WeightLogEntity
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.weightLog.data.remote.models.ResponseAddWeightLog
import ir.norrenix.diet.weightLog.data.remote.models.ResponseWeightLogs

/**
 * Local operations go through the DAO and remote ones through the API. Remote ids differ in type:
 * String for updates, Long for adds and fetches.
 */
interface WeightLogRepository {
    fun getWeightLog(id: Long): f_2<WeightLogEntity?>
    /**
     * Backed by the DAO's latestDate, not by a query on ids.
     */
    fun getLatestId(): f_2<Long?>
    fun saveWeightLog(weightLog: WeightLogEntity): f_2<Long?>
    fun saveWeightLogs(weightLogs: List<WeightLogEntity>): f_2<List<Long?>?>
    fun fetchWeightLogs(id: Long): m_2<ResponseWeightLogs?>
    fun modifyWeightLog(weightLog: WeightLogEntity): a_2
    fun updateRemoteWeightLog(weight: Float, id: String): m_2<BaseResponse?>
    fun deleteWeightLog(weightLog: WeightLogEntity): a_2
    fun addRemoteWeightLog(weight: Float, id: Long): m_2<ResponseAddWeightLog?>

}
