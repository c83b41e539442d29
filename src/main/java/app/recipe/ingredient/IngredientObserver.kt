/*
 * Consumes the adapter's streams for the sheet. With i 0 it casts the value to Ingredient and
 * shows an IngredientEditBottomSheet on the sheet's child fragment manager. Otherwise it ignores
 * the value and recomputes the view model's selected ingredients from the adapter.
 */
package app.recipe.ingredient

import io.reactivex.functions.Consumer
import ingredientedit.IngredientEditBottomSheet
import ir.norrenix.diet.recipe.data.remote.models.detail.Ingredient

class IngredientObserver(val sheet: AddRecipeFoodToShoppingListSheet, val i: Int) :
    Consumer<Any?> {
    override fun accept(value: Any?) {
        when (i) {
            0 -> {
                val ingredient = value as Ingredient
                val editSheet = IngredientEditBottomSheet(ingredient)
                editSheet.show(
                    sheet.childFragmentManager,
                    editSheet.tag
                )
            }
            else -> {
                @Suppress("UNUSED_VARIABLE") val kitchenChanged = value as Boolean?
                sheet.viewModel.setSelectedIngredients(
                    sheet.adapter.getNotInKitchenIngredients()
                )
            }
        }
    }
}
