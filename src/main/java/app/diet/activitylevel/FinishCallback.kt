/*
 * Confirm-dialog listener: a negative answer does nothing, and a positive one finishes the
 * fragment's activity if it is attached.
 */
package app.diet.activitylevel

import app.dialog.ConfirmDialogListener

class FinishCallback(private val owner: DietOverviewFragment) : ConfirmDialogListener {
  override fun onNegative() {
  }

  override fun onPositive() {
    if (owner.getActivity() != null) {
      owner.activity!!.finish()
    }
  }
}
