/*
 * Reacts to HomeLeaveViewModel LiveData. Index 0 notifies the host and dismisses, and other
 * indexes show the message as a toast. Both paths make the sheet cancelable again.
 */
package app.ui.dialog

import android.widget.Toast
import androidx.lifecycle.Observer

class LeaveObserver(private val owner: LeaveHomeFragment, private val index: Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (index) {
            0 -> {
                // Only the type is checked, and the value itself is not read.
                t as Boolean
                owner.isCancelable = true
                owner.listener?.onLeaveConfirmed()
                owner.dismiss()
            }

            else -> {
                t as String
                Toast.makeText(owner.requireContext(), t, Toast.LENGTH_SHORT).show()
                owner.isCancelable = true
            }
        }
    }
}
