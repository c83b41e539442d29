/*
 * Callback taking a list it never reads; on each call it passes its captured replace response,
 * package, meal id and food id to deleteOldMealFood.
 */
package app.changepackage.callbacks

import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.network.models.diet.searchMeal.replacePackage.ResponseReplacePackage
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class DeleteOldMealFoodCallback(
    private val viewModel: ChangePackageViewModel,
    private val replaceResponse: ResponseReplacePackage,
    private val packageItem: Package,
    private val mealId: String,
    private val foodId: String
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // An empty list gives the same call as a full one, because the list is not read.
        viewModel.deleteOldMealFood(replaceResponse, packageItem, mealId, foodId)
    }
}
