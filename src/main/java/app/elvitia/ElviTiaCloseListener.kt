/*
 * Closes the ElviTia activity on click; every actionId, 0 or otherwise, takes the same finish
 * path.
 */
package app.elvitia

import android.view.View
import ir.norrenix.diet.main.diet.elviTia.view.ElviTiaActivity

class ElviTiaCloseListener(
    private val actionId: Int,
    private val activity: ElviTiaActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                activity!!.finish()
                return
            }

            else -> {
                activity!!.finish()
                return
            }
        }
    }
}
