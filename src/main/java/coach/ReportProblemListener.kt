/*
 * When problem text is submitted, marks the rate popup as handled, sends the text as a rating
 * report, and schedules a fragment runnable.
 */
package coach

import android.os.Handler
import app.dialog.TextEntryListener
import ir.norrenix.diet.network.models.reportProblem.ReportProblemParams

class ReportProblemListener(private val fragment: CoachFragment) : TextEntryListener {
    override fun onTextEntered(text: String) {
        fragment.coachViewModel.bentoMainPreferences.prefs.edit().putBoolean("ratePopup", true).apply()
        // All three callbacks are empty, so the report's outcome has no effect here.
        fragment.coachViewModel.reportProblemUseCase.execute(
            { },
            { },
            { },
            ReportProblemParams(text, "rating")
        )
        val handler: Handler = fragment.handler
        // Runs after 250 ms whatever the report's result.
        handler.postDelayed(CoachFragmentRunnable(fragment, 2), 250L)
    }

    override fun onCleared() {

    }
}
