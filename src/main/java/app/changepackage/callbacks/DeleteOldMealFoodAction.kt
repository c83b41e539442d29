/*
 * Zero-argument action that, when run, passes the replace response, package, id and food id
 * captured at construction to ChangePackageViewModel.deleteOldMealFood.
 */
package app.changepackage.callbacks

import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.network.models.diet.searchMeal.replacePackage.ResponseReplacePackage
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class DeleteOldMealFoodAction(
    private val viewModel: ChangePackageViewModel,
    private val replaceResponse: ResponseReplacePackage,
    private val packageItem: Package,
    private val id: String,
    private val foodId: String
) : () -> Unit {
    override fun invoke() {
        // Running it twice calls deleteOldMealFood twice with the same arguments.
        viewModel.deleteOldMealFood(replaceResponse, packageItem, id, foodId)
    }
}
