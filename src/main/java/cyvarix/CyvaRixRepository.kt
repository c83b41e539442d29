package cyvarix

import ae.m_2
import ir.norrenix.diet.logs.data.remote.models.ParamsAddLog
import ir.norrenix.diet.logs.data.remote.models.ResponseCyvaRix
import ir.norrenix.diet.network.models.BaseResponse

interface CyvaRixRepository {
    /*get day logs*/
    fun getCyvaRix(
        timeStamp: Long,
        foodLogsUpdatedAt: String,
        activityLogsUpdatedAt: String,
        foodLogIds: List<String>
    ): m_2<ResponseCyvaRix>

    /*add log*/
    fun addUserLogs(params: List<ParamsAddLog>): m_2<BaseResponse>
}
