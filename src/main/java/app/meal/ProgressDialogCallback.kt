/*
 * Confirming shows the loading dialog, if there is one, then asks the view model to change the
 * meal status.
 */
package app.meal

import app.dialog.ConfirmDialogListener
import ir.norrenix.diet.coach.view.mealDetail.MealActivity

class ProgressDialogCallback(private val activity: MealActivity) :
    ConfirmDialogListener {
    override fun onNegative() {}
    override fun onPositive() {
        activity.loadingDialog?.show()
        activity.viewModel.changeMealStatus()
    }
}
