/*
 * Reacts to the shared view model's LiveData for the confirmation sheet, with the branch chosen by
 * the index given in onViewCreated.
 */
package app.alterex

import android.widget.Toast
import androidx.lifecycle.Observer

internal class ConfirmObserverListener(
    private val owner: ConfirmRemoveMemberBottomSheet,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        // 0: removal succeeded, otherwise an error message arrived
        when (index) {
            0 -> {
                owner.setCancelable(true)
                // The listener is notified before dismissing; the safe call skips it once onDetach
                // has cleared it.
                owner.listener?.onRemoveConfirmed()
                owner.dismiss()
            }
            else -> {
                // The value is cast to String?, so anything other than a string or null throws
                // ClassCastException.
                Toast.makeText(owner.context, response as String?, Toast.LENGTH_SHORT).show()
                owner.setCancelable(true)
            }
        }
    }

}
