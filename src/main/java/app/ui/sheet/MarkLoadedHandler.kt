/*
 * No-arg callback that sets isDeleting to true, which makes the observer report a deletion and
 * dismiss.
 */
package app.ui.sheet

import ir.norrenix.diet.exercise.view.addLog.editLog.EditActivityLogViewModel

class MarkLoadedHandler(private val viewModel: EditActivityLogViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isDeleting.setValue(true)
    }
}
