/*
 * Response callback that reports the captured log's weight to WebEngage as a weight_log_added
 * event.
 */
package coach

import com.webengage.sdk.android.WebEngage
import io.sentry.Sentry
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class WeightLogAnalyticsTracker(private val weightLog: WeightLog) : (BaseResponse) -> Unit {
    override fun invoke(t: BaseResponse) {
        try {
            val p = HashMap<String, Any>()
            p["weight"] = weightLog.weight
            WebEngage.get().analytics().track("weight_log_added", p)
        }catch (e:Exception){
            e.printStackTrace()
            Sentry.captureException(e)
        }
    }
}
