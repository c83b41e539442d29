/*
 * Declares the log data contract: fetching one day's food and activity logs by timestamp, update
 * markers and known food log ids, and adding logs in bulk, each as an RxJava Single.
 */
package cyvarix

import io.reactivex.Single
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
    ): Single<ResponseCyvaRix>

    /*add log*/
    fun addUserLogs(params: List<ParamsAddLog>): Single<BaseResponse>
}
