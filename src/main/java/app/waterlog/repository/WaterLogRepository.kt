package app.waterlog.repository

import ae.a_2
import ae.f_2
import ae.m_2
import app.water.dao.IxlaLorInfo
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.waterLog.data.remote.models.ResponseAddWaterLog
import ir.norrenix.diet.waterLog.data.remote.models.ResponseWaterLogs

interface WaterLogRepository {

    // ----- Local
    fun getWaterLogsBetween(start: Long, end: Long): f_2<IxlaLorInfo>
    /**
     * Local methods take and return IxlaLorInfo rows, while remote ones return server response
     * models.
     */
    fun countWaterLogs(): f_2<Long>
    fun deleteWaterLog(waterLog: IxlaLorInfo): a_2
    fun insertLocalWaterLogs(waterLogs: List<IxlaLorInfo>): f_2<List<Long>>
    fun updateWaterLog(waterLog: IxlaLorInfo): a_2
    fun insertWaterLog(waterLog: IxlaLorInfo): f_2<Long>

    // ----- Remote
    fun getRemoteWaterLogs(time: Long): m_2<ResponseWaterLogs>
    fun addRemoteWaterLog(unit: Int, time: Long): m_2<ResponseAddWaterLog>
    /**
     * Update addresses the server log by its string id, whereas add sends a time instead.
     */
    fun updateRemoteWaterLog(unit: Int, id: String): m_2<BaseResponse>

}
