/*
 * Callback for a ResponseReplacePackage result that passes it to saveFoodData, along with the
 * package, meal id and food id captured at construction.
 */
package app.changepackage.callbacks

import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.network.models.diet.searchMeal.replacePackage.ResponseReplacePackage
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class SaveFoodDataCallback(
    private val viewModel: ChangePackageViewModel,
    private val packageItem: Package,
    private val mealId: String,
    private val foodId: String
) : (ResponseReplacePackage) -> Unit {
    override fun invoke(response: ResponseReplacePackage) {
        // The argument order differs from the constructor's: the response goes second, after the
        // package.
        viewModel.saveFoodData(packageItem, response, mealId, foodId)
    }
}
