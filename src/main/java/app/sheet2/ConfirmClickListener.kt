/*
 * Routes a click by the type fixed at construction. Type 1 locks the sheet and starts
 * JoinFenveVexCoroutine on the view model's scope; 0 and any other value dismiss the sheet.
 */
package app.sheet2

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ConfirmClickListener(private val fragment: FenveVexConfirmFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {

            0 -> {
                fragment.dismiss()
            }

            1 -> {
                // Blocks dismissal while the request runs; ConfirmObserver makes the sheet
                // cancelable again on both success and error.
                fragment.isCancelable = false

                val model = fragment.viewModel
                model.viewModelScope.launch { JoinFenveVexCoroutine(model).execute() }
            }

            else -> {
                fragment.dismiss()
            }
        }

    }
}
