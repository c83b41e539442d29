/*
 * On failure, prints the error's stack trace and sets the captured weight log's isSend to false.
 */
package coach

import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class WeightLogErrorCallback(
    private val weightLog: WeightLog
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
        weightLog.isSend = false
    }
}
