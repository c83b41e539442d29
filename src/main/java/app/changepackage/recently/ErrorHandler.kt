/*
 * On failure, prints the stack trace and sets the view model's isEmpty flag to true.
 */
package app.changepackage.recently

import ir.norrenix.diet.plan.view.changePackage.recently.RecentlyPackageViewModel

class ErrorHandler(private val viewModel: RecentlyPackageViewModel): (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
        viewModel.isEmpty.setValue(true)
    }

}
