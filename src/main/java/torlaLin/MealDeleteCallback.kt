package torlaLin

import app.dialog.ConfirmDialogListener
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel

/**
 * Confirmation handler for deleting one meal.
 */
internal class MealDeleteCallback (private val fragment : ActiveDietFragment , private val meal : DietMealModel) : ConfirmDialogListener {

        override fun onPositive() {
            // The dialog is skipped if it has already been cleared.
            fragment.loadingDialog?.show()
            fragment.viewModel.changeMealStatus(meal)
            // The skipped (consumed) package reads pending on the day's list too.
            ToggleMealStatusAction(meal, fragment.viewModel).invoke()

        }

        /**
         * Declining leaves everything unchanged.
         */
        override fun onNegative() {

        }
    }
