/*
 * Receives the result of a one-shot WeightLog lookup and then starts the presenter's weight-log
 * load with the same timestamp, count and direction in every outcome. Only the starting weight
 * differs. A found log supplies its own weight, while an empty result or an error falls back to
 * the weight stored in UserPreferences, with 0 as the default.
 */
package app.ui.listeners

import android.util.Log
import app.prefs.UserPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import ir.norrenix.diet.application.App
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog

class LatestWeightObserver(
    val presenter: WeightHistoryPresenter,
    val timestamp: Long,
    val count: Int,
    val backward: Boolean
) : io.reactivex.observers.DisposableMaybeObserver<WeightLog>() {
    override fun onComplete() {
        presenter.loadWeightLogs(
            UserPreferences.getInstance(App.context).getWeight(0f),
            timestamp,
            count,
            backward
        )
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        presenter.loadWeightLogs(
            UserPreferences.getInstance(App.context).getWeight(0f),
            timestamp,
            count,
            backward
        )
    }

    override fun onSuccess(weightLog: WeightLog) {
        Log.d(
            "TGA",
            "getWeightLogonSuccess " + ObjectMapper().writeValueAsString(weightLog) + " "
        )
        presenter.loadWeightLogs(
            weightLog.weight,
            timestamp,
            count,
            backward
        )
    }
}
