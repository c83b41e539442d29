/*
 * Implements ConfirmDialogListener so that both dialog buttons do nothing.
 */
package app.sharepost.ui

import app.dialog.ConfirmDialogListener

class EmptyCallback : ConfirmDialogListener{
    override fun onNegative() {

    }

    override fun onPositive() {

    }

}
