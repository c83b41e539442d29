/*
 * Invoking it sets isUpdated, which ObserverHandler reports as a deletion before closing the
 * sheet.
 */
package app.hilt.bottomsheet

import ir.norrenix.diet.exercise.view.ixriLin.edit.QuickAddActivityLogEditViewModel

class SetFlagAction(private val viewModel: QuickAddActivityLogEditViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.isUpdated.setValue(true)
    }
}
