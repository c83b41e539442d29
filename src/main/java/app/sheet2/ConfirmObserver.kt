/*
 * Reacts to the confirm sheet's LiveData by type. Type 0 treats any emission as success, notifies
 * the listener and closes the sheet; other types show the value as a toast.
 */
package app.sheet2

import android.widget.Toast
import androidx.lifecycle.Observer

class ConfirmObserver(private val fragment: FenveVexConfirmFragment, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {

            0 -> {
                fragment.isCancelable = true
                fragment.listener?.onConfirmed()
                fragment.dismiss()
            }

            else -> {
                // The value is cast to String?, so this branch must only observe a text-valued
                // source.
                Toast.makeText(
                    fragment.context,
                    t as String?,
                    Toast.LENGTH_SHORT
                ).show()

                // Re-enables dismissal so the user can close the sheet after an error.
                fragment.isCancelable = true

            }
        }
    }
}
