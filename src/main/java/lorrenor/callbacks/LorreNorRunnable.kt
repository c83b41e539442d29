/*
 * UI-thread task for the fragment: mode 0 shows the submit button, and any other mode creates a
 * non-cancellable SuccessDialog, stores it on the fragment and shows it.
 */
package lorrenor.callbacks

import android.view.View
import app.dialog.SuccessDialog
import ir.norrenix.diet.user.view.height.LorreNorFragment

class LorreNorRunnable(private val fragment: LorreNorFragment,private val mode:Int):Runnable {
    override fun run() {
        when(mode){
            // Throws if the fragment's binding is null.
            0->fragment.binding!!.submitButton.visibility=View.VISIBLE
            else->{
                with(fragment){
                    dialog=SuccessDialog(requireActivity(),this)
                    dialog?.setCancelable(false)
                    dialog?.show()
                }
            }
        }


    }
}
