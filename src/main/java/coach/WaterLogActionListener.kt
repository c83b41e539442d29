/*
 * Handles the add-water view's three events on the coach screen. A new log goes straight to the
 * view model. A pending log is removed locally, and its follow-up runs through AddWaterLogLambda.
 * A sent log is updated on the server with its amount and id. Every event first logs the same
 * analytics event.
 */
package coach

import com.webengage.sdk.android.WebEngage
import io.sentry.Sentry
import ir.norrenix.diet.application.App
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import ir.norrenix.diet.waterLog.view.AddWaterView
import app.waterlog.usecase.UpdateWaterLogRemoteUseCase
import app.diet.util.AnalyticsTracker

class WaterLogActionListener(private val fragment: CoachFragment) : AddWaterView.WaterLogListener {
    override fun onPendingWaterLogUpdated(waterLog: WaterLog) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_water_changed")

        val viewModel = fragment.coachViewModel
        // Only the third callback does work, handing the view model and this log to
        // AddWaterLogLambda; the other two are empty.
        viewModel.removeWaterLogLocalUseCase.execute(
            { },
            { },
            AddWaterLogLambda(viewModel, waterLog), waterLog
        )
    }

    override fun onWaterLogAdded(waterLog: WaterLog) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_water_changed")
        fragment.coachViewModel.addWaterLog(waterLog)
    }

    override fun onSentWaterLogUpdated(waterLog: WaterLog) {
        AnalyticsTracker.getInstance(App.context)?.logEvent("diary_water_changed")
        val viewModel = fragment.coachViewModel
        viewModel.updateWaterLogRemoteUseCase.execute(
            {
                // Tracking failures are reported to Sentry and swallowed, so they cannot break the
                // update.
                try {
                    val p = HashMap<String, Any>()
                    p["amount"] = waterLog.amount
                    WebEngage.get().analytics().track("water_log_added", p)
                } catch (e: Exception) {
                    Sentry.captureException(e)
                }
            },
            {
                waterLog.isSend = false
            },
            {
                // Saves the log locally with whatever isSend value it holds at that moment, which
                // is false if the second callback ran first.
                viewModel.updateWaterLogLocal(waterLog)
            },
            UpdateWaterLogRemoteUseCase.UpdateWaterLogRemoteParams(
                waterLog.amount,
                waterLog.id
            )
        )
    }

}
