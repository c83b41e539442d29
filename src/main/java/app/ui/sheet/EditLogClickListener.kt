/*
 * Handles the sheet's two buttons, picked by action. Action 0 writes the edited calorie and
 * duration into the view model's log and runs the update use case, and any other value runs the
 * delete use case. Results come back only through view model LiveData, which EditLogObserver turns
 * into toasts, listener calls and dismissal.
 */
package app.ui.sheet

import android.view.View
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException
import app.diet.util.DateUtils
import kotlin.math.abs

class EditLogClickListener(private val fragment: EditActivityLogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The sheet cannot be dismissed while saving; the observer branches for title,
                // isSaving and isDeleting make it cancelable again.
                fragment.setCancelable(false)
                val viewModel = fragment.viewModel
                viewModel.duration.setValue(50)
                viewModel.activityLog.value?.calorie = viewModel.calorie.value!!
                // Duration is taken from durationText as a positive whole number, so "-30" gives
                // 30; a missing text counts as "1".
                viewModel.activityLog.value?.duration =
                    abs(DateUtils.parseIntSafe(viewModel.durationText.value ?: "1"))
                viewModel.updateActivityLogUseCase.execute(
                    { viewModel.isSaving.setValue(true) },
                    { e ->
                        if (e is RetrofitException) {
                            // A server error puts its response message into title, which observer
                            // action 2 shows as a toast.
                            setResponseMessage(e.getErrorResponse(BaseResponse::class.java), viewModel.title)
                        } else {
                            viewModel.title.setValue("\u0639\u062f\u0645 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
                        }
                        viewModel.duration.setValue(0)
                    },
                    NoOpOnCancel,
                    viewModel.activityLog.value!!
                )
            }
            else -> {
                fragment.setCancelable(true)
                val viewModel = fragment.viewModel
                // durationMinutes is the delete button's progress (50 shows it loading).
                viewModel.durationMinutes.setValue(50)
                // A local delete (CompletableUseCase): its error comes first, its completion second.
                viewModel.deleteActivityLogUseCase.execute(
                    { viewModel.setActivityLogDeletedIsFalse(viewModel.activityLog.value!!) },
                    { viewModel.isDeleting.setValue(true) },
                    NoOpOnSuccess,
                    viewModel.activityLog.value!!
                )
            }
        }
    }
}
