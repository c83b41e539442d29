package app.diet.activitylevel

import app.dialog.ConfirmDialogListener

/**
 * Answers the overview's "give up the diet plan?" dialog: yes closes the wizard, no stays.
 */
class CancelDialogListener(private val fragment: DietOverviewFragment) : ConfirmDialogListener {
    override fun onPositive() {
        fragment.activity?.finish()
    }

    override fun onNegative() {
    }
}
