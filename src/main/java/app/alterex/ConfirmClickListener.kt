/*
 * Handles the three buttons of ConfirmRemoveMemberBottomSheet by index: index 1 starts
 * RemoveMemberCoroutine in the view model scope, and any other index dismisses the sheet.
 */
package app.alterex

import android.view.View
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
internal class ConfirmClickListener(
    private val owner: ConfirmRemoveMemberBottomSheet,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 1: confirm the removal, otherwise close
        when (index) {
            1 -> {
                // Stays non-cancelable until ConfirmObserverListener sets it back on success or
                // error.
                owner.setCancelable(false)
                val viewModel = owner.viewModel
                viewModel.viewModelScope.launch(block = RemoveMemberCoroutine(viewModel))
            }
            else -> owner.dismiss()
        }
    }

}
