/*
 * Handles taps in the edit sheet by index and drives the sheet's view model. It either closes the
 * sheet, writes the typed calorie into the log and calls the update use case, or calls the delete
 * use case. Both request branches first stop the user from cancelling the sheet, and
 * ObserverHandler allows cancelling again once isLoading, isUpdated or errorText changes.
 */
package app.hilt.bottomsheet

import android.view.View
import app.diet.util.DateUtils
import app.ui.sheet.setResponseMessage
import ir.norrenix.diet.network.models.BaseResponse
import ir.norrenix.diet.network.retrofit.handleRxExeption.RetrofitException

// 0 dismisses the sheet, 1 saves the edited calorie, any other index deletes the log
class ActionClickListener(
    private val owner: QuickAddActivityLogEditDialog,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(index) {
            0 -> owner.dismiss()
            1 ->
                with(owner) {
                    // Blocks back-press and outside-tap dismissal while the request runs.
                    isCancelable = (false)
                    viewModel.apply {
                        duration.setValue(50)
                        isDeleted.setValue(true)

                        // If parseIntSafe yields -250, the calorie is 250, and 0 becomes 1, so the
                        // saved value is at least 1.
                        val calories = Math.abs(DateUtils.parseIntSafe(description.value ?: "0")).let { if (it <= 0) it + 1 else it }

                        // Changes the log held by the LiveData in place, and the same object is
                        // then passed to the use case.
                        activityLog.value?.calorie = calories
                        updateActivityLogUseCase.execute(
                            { isLoading.setValue(true) },
                            {
                                // A RetrofitException shows the message from the server's error
                                // body, any other error shows a fixed text, and both then reset
                                // duration to 0.
                                when (it) {
                                    is RetrofitException -> errorText.setValue(it.getErrorResponse(BaseResponse::class.java).message!!)
                                    else ->
                                        errorText.setValue("عدم اتصال به اینترنت، " +
                                            "لطفا دوباره تلاش کنید")
                                }

                                duration.setValue(0)
                            },
                            { },
                            activityLog.value!!
                        )
                    }
                }
            else ->
                with(owner) {
                    isCancelable = (false)
                    viewModel.apply {
                        calories.setValue(50)
                        isDeleted.setValue(true)

                        // The first callback sets isUpdated, which ObserverHandler reports to the
                        // listener as a deletion before dismissing the sheet.
                        deleteActivityLogUseCase.execute(
                            { isUpdated.setValue(true) },
                            { setActivityLogDeletedIsFalse(activityLog.value!!) },
                            { },
                            mutableListOf(activityLog.value!!)
                        )
                    }
                }
        }
    }
}
