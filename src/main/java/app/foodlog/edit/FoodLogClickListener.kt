/*
 * Handles taps in the edit sheet: index 0 saves, index 1 deletes, and any other index opens the
 * food's facts sheet. Save and delete either start the request at once, locking the sheet, or
 * first ask through showConfirmDialog.
 */
package app.foodlog.edit

import android.view.View
import app.food.navigation.FoodFactsSheet
import ir.norrenix.diet.R

class FoodLogClickListener(
    private val fragment: EditFoodLogFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Outside edit mode, and unless the user chose not to be asked again, the user confirms first;
                // the code 2 tells ConfirmDialogCallback to update.
                if (!fragment.editMode!! && !fragment.viewModel.bentoMainPreferences.isPreDefinedChangeMeal)
                    fragment.showConfirmDialog(fragment.getString(R.string.editMeal), fragment.foodLogId!!, 2)
                else {
                    fragment.isCancelable = false
                    fragment.viewModel.updateFoodLog()
                }
            }
            1 -> {
                // Deletion follows the same rule as saving and passes code 3, which
                // ConfirmDialogCallback maps to a delete.
                if (!fragment.editMode!! && !fragment.viewModel.bentoMainPreferences.isPreDefinedChangeMeal)
                    fragment.showConfirmDialog(fragment.getString(R.string.deleteFood), fragment.foodLogId!!, 3)
                else {
                    fragment.isCancelable = false
                    fragment.viewModel.deleteFoodLog()
                }
            }
            else -> fragment.viewModel.foodLogAndFood.value!!.let { foodLogAndFood ->
                FoodFactsSheet(foodLogAndFood).let { sheet ->
                    sheet.show(fragment.parentFragmentManager, "foodFacts")
                }
            }
        }
    }

}
