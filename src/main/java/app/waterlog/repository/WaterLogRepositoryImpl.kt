/*
 * Implements WaterLogRepository by forwarding each local method to WaterLogDao and each remote
 * method to WaterLogApi. Arguments and results pass through unchanged, and return types are
 * inferred from the DAO and API signatures.
 */
package app.waterlog.repository

import app.water.dao.IxlaLorInfo
import app.water.dao.WaterLogDao
import ir.norrenix.diet.waterLog.data.remote.api.WaterLogApi

class WaterLogRepositoryImpl(private val waterLogDao: WaterLogDao, private val waterLogApi: WaterLogApi) : WaterLogRepository {

    /**
     * LOCAL
     */
    override fun getFirstWaterLogBetween(start: Long, end: Long) = waterLogDao.getFirstLogBetween(start, end)
    /**
     * Whether this completes empty when nothing has been sent yet depends on the DAO query.
     */
    override fun getLastSentDate() = waterLogDao.getLastSentDate()
    override fun deleteWaterLog(waterLog: IxlaLorInfo) = waterLogDao.delete(waterLog)
    override fun insertLocalWaterLogs(waterLogs: List<IxlaLorInfo>) = waterLogDao.insertAll(waterLogs)
    override fun updateWaterLog(waterLog: IxlaLorInfo) = waterLogDao.update(waterLog)
    override fun insertWaterLog(waterLog: IxlaLorInfo) = waterLogDao.insert(waterLog)



    /**
     * REMOTE
     */

    override fun getRemoteWaterLogs(time: Long) = waterLogApi.getWaterLogs(time)
    /**
     * unit and time are forwarded in the same order to the API's addWaterLog.
     */
    override fun addRemoteWaterLog(unit: Int, time: Long) = waterLogApi.addWaterLog(unit, time)
    override fun updateRemoteWaterLog(unit: Int, id: String) = waterLogApi.updateWaterLog(unit, id)



}
