/*
 * Runs the package deletion when the dialog is confirmed. onPositive sets count to 50, then
 * deletes the current packageID remotely and locally. Success sets isDeleted and logs analytics,
 * while failure shows the message and resets count to 0. onNegative does nothing.
 */
package obnolia.callbacks

import app.dialog.ConfirmDialogListener
import app.diet.util.AnalyticsTracker
import ir.norrenix.diet.application.App
import ir.norrenix.diet.foodAndLog.obnoLia.view.create.CreateObnoLiaFragment

class PackageDeleteDialogListener(val fragment: CreateObnoLiaFragment):ConfirmDialogListener{
    override fun onPositive() {
        fragment.viewModel.run {
            count.value = 50
            deleteRemoteAndLocalObnoLiaUseCase.execute({
                isDeleted.value = true
                AnalyticsTracker.getInstance(App.context)?.logEvent("diary_personal_package_deleted")
            }, {
                message.value = it.message
                count.value = 0
            }, {

            }, packageID.value!!)
        }
    }

    override fun onNegative() {

    }
}
