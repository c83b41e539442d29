/*
 * Reacts to LiveData emissions for the ticket fragment, choosing its behaviour by the fixed action
 * code given at construction.
 */
package dratavik

import android.widget.Toast
import androidx.lifecycle.Observer
import ir.norrenix.diet.faq.view.reportProblem.answer.DrataVikFragment

class DrataVikObserver(
    val owner: DrataVikFragment,
    val action: Int
) : Observer<Any?> {
    // actions 0 and 1 show a message; any other action updates the ticket's read state
    override fun onChanged(o: Any?) {
        when (action) {
            0 -> {
                // o must be a String or null here; any other type throws ClassCastException.
                Toast.makeText(owner.context, o as String?, Toast.LENGTH_SHORT).show()
            }
            1 -> {
                Toast.makeText(owner.context, o as String?, Toast.LENGTH_SHORT).show()
            }
            else -> if (o as Boolean? != null) {
                owner.ticket?.readByUser = o as Boolean
            }
        }
    }

}
