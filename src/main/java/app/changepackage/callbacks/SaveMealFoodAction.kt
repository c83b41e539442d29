/*
 * Deferred action that captures a replace-package response together with the chosen package, diet
 * id and Persian meal name. When invoked, it passes all of them unchanged to the view model's
 * saveMealFood.
 */
package app.changepackage.callbacks

import ir.norrenix.diet.network.models.diet.searchMeal.Package
import ir.norrenix.diet.network.models.diet.searchMeal.replacePackage.ResponseReplacePackage
import ir.norrenix.diet.plan.view.changePackage.ChangePackageViewModel

class SaveMealFoodAction(
	private val viewModel: ChangePackageViewModel,
	private val response: ResponseReplacePackage,
	private val pkg: Package,
	private val dietId: String,
	private val persianMeal: String
) : () -> Unit {
	override fun invoke() {
		viewModel.saveMealFood(response, pkg, dietId, persianMeal)
	}
}
