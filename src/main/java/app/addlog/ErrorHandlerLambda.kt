/*
 * Handles a failed save. It prints the stack trace, posts a fixed message to the view model's time
 * value, and sets status back to 0.
 */
package app.addlog

import ir.norrenix.diet.exercise.view.addLog.AddActivityLogViewModel

/**
 * Lambda to handle errors with Throwable parameter
 */
class ErrorHandlerLambda(
    private val viewModel: AddActivityLogViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        viewModel.time.setValue("\u062e\u0637\u0627 \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
        viewModel.status.setValue(0)
    }
}
