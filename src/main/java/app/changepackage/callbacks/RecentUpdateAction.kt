/*
 * Zero-argument action that records the captured package, meal id and food id in the view model's
 * recent list, by updating or by adding.
 */
package app.changepackage.callbacks

import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class RecentUpdateAction(
    private val viewModel: ChangePackageViewModel,
    private val packageItem: Package,
    private val mealId: String,
    private val foodId: String
) : () -> Unit {
    override fun invoke() {
        // Only a value of exactly true picks updateRecent; false or an unset null value falls
        // through to addToRecent.
        if (viewModel.changeEnabled.value == true) {
            viewModel.updateRecent(packageItem, mealId, foodId)
        } else {
            viewModel.addToRecent(packageItem, mealId, foodId)
        }
    }
}
