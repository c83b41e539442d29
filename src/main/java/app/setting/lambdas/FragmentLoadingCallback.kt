/*
 * Confirm-dialog listener for logout: a positive answer shows a non-cancelable progress dialog and
 * runs the view model's logout use case, and a negative answer does nothing.
 */
package app.setting.lambdas

import app.dialog.ConfirmDialogListener
import app.dialog.ProgressDialog
import ir.norrenix.diet.main.dashboard.setting.view.main.SettingMainFragment

/** Confirm-dialog callback that shows a progress dialog and starts the logout. */
class FragmentLoadingCallback(
    private val fragment: SettingMainFragment,
) : ConfirmDialogListener {
    override fun onPositive() {
        // Stored on the fragment so that MainFragmentObserver can later make it cancelable and
        // dismiss it.
        fragment.progressDialog = ProgressDialog(fragment.requireActivity())
        fragment.progressDialog?.setCancelable(false)
        fragment.progressDialog?.show()
        val viewModel = fragment.viewModel
        viewModel.logoutUserUseCase.execute(
            NoOpResponseConsumer,
            NoOpResponseHandler,
            SettingsFlagSetter(viewModel),
        )
    }

    override fun onNegative() = Unit
}
