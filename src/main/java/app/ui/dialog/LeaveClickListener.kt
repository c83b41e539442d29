/*
 * Handles clicks for LeaveHomeFragment by index. Index 1 locks the dialog and runs the leave
 * request in the view model's scope, and every other index dismisses the dialog.
 */
package app.ui.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import home.kitchenshopping.ErrorPoster
import kotlinx.coroutines.launch

class LeaveClickListener(private val owner: LeaveHomeFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> owner.dismiss()
            1 -> {
                // The dialog stays non-cancelable until LeaveObserver receives a success or
                // message value and restores it.
                owner.isCancelable = false
                owner.viewModel.apply {
                    viewModelScope.launch {
                        // isLoading is cleared only through onComplete.
                        isLoading.value = true
                        useCaseLeaveFromHome.launch(block = { _ ->
                            isSuccess.value = true
                        }, onError = { ex ->
                            ErrorPoster.postErrorMessage(ex, message)
                        }, onComplete = {
                            isLoading.value = false
                        })
                    }
                }
            }

            else -> owner.dismiss()
        }
    }
}
