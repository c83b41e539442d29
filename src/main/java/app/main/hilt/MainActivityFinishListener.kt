/*
 * Confirmation dialog listener that finishes the main activity on confirm and does nothing on
 * cancel.
 */
package app.main.hilt

import app.dialog.ConfirmDialogListener
import ir.norrenix.diet.main.mainActivity.view.MainActivity

class MainActivityFinishListener(private val activity: MainActivity) : ConfirmDialogListener {
    override fun onPositive() {
        activity.finish()
    }

    override fun onNegative() {
    }
}
