/*
 * List-taking callback with the same branch as RecentUpdateAction; the list argument itself is
 * ignored.
 */
package app.changepackage.callbacks

import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class RecentUpdateCallback(
    private val viewModel: ChangePackageViewModel,
    private val packageItem: Package,
    private val mealId: String,
    private val foodId: String
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // changeEnabled must be exactly true for updateRecent; null or false calls addToRecent
        // with the same three values.
        if (viewModel.changeEnabled.value == true) {
            viewModel.updateRecent(packageItem, mealId, foodId)
        } else {
            viewModel.addToRecent(packageItem, mealId, foodId)
        }
    }
}
