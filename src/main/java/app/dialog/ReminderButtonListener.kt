/*
 * Click listener for ReminderDialog buttons. DEFAULT_ACTION calls onPositive and any other action
 * calls onNegative; either way the callback runs before the dialog is dismissed.
 */
package app.dialog

import android.view.View

class ReminderButtonListener(
    val dialog: ReminderDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action) {
            ReminderDialog.DEFAULT_ACTION -> {
                dialog.onDialogCallBack.onPositive()
                dialog.dismiss()
            }
            else -> {
                dialog.onDialogCallBack.onNegative()
                dialog.dismiss()
            }
        }
    }
}
