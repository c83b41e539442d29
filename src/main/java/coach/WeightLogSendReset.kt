/*
 * Response callback that marks the captured weight log as not sent, ignoring the response's
 * content.
 */
package coach

import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class WeightLogSendReset(private val weightLog: WeightLog) : (BaseResponse) -> Unit {
    override fun invoke(t: BaseResponse) {
        weightLog.isSend = false
    }
}
