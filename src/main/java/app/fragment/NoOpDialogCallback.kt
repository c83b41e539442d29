/*
 * A ConfirmDialogListener that ignores both the positive and the negative answer.
 */
package app.fragment

import app.dialog.ConfirmDialogListener

class NoOpDialogCallback : ConfirmDialogListener {
    override fun onPositive() {}
    override fun onNegative() {}
}
