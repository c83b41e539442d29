/*
 * Implements CyvaRixRepository by returning the API's Single as is, so subscribing and error
 * handling stay with the caller.
 */
package cyvarix

import io.reactivex.Single
import ir.norrenix.diet.logs.data.remote.api.CyvaRixApi
import ir.norrenix.diet.logs.data.remote.models.ParamsAddLog
import ir.norrenix.diet.logs.data.remote.models.ResponseCyvaRix
import ir.norrenix.diet.network.models.BaseResponse

/**
 * Passes every call straight to CyvaRixApi, with no caching or mapping.
 */
class CyvaRixRepositoryImpl(
    private val api: CyvaRixApi
) :
    CyvaRixRepository {


    override fun getCyvaRix(
        timeStamp: Long,
        foodLogsUpdatedAt: String,
        activityLogsUpdatedAt: String,
        foodLogIds: List<String>,
    ): Single<ResponseCyvaRix> {
        // The API receives activityLogsUpdatedAt second and foodLogsUpdatedAt third, the reverse
        // of this method's own parameter order.
        return api.getCyvaRix(timeStamp, activityLogsUpdatedAt, foodLogsUpdatedAt, foodLogIds)
    }


    override fun addUserLogs(params: List<ParamsAddLog>): Single<BaseResponse> {
        return api.addUserLogs(params)
    }


}
