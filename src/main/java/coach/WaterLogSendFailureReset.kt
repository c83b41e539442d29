/*
 * Error callback that marks the captured water log as not sent, ignoring the throwable.
 */
package coach

import ir.norrenix.diet.waterLog.data.remote.models.WaterLog

class WaterLogSendFailureReset(private val waterLog: WaterLog) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        waterLog.isSend = false
    }
}
