/*
 * Carries out the sheet's click actions, chosen by the actionType passed at construction. Type 0
 * writes the typed amount into the selected food and passes the food to onFoodSaved. Type 1 passes
 * the food to onFoodDeleted, and both of these types then dismiss the sheet. Any other type opens
 * FoodFactsSheet for the food and leaves the sheet open.
 */
package app.foodedit

import android.view.View
import app.foodlog.FoodLogAndFood
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import app.food.navigation.FoodFactsSheet
import app.diet.util.DateUtils
import kotlin.math.abs

class FoodEditClickListener(private val sheet: EditObnoLiaFoodSheet, private val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // Save action
                sheet.viewModel.selectedFood.value?.food?.apply {
                        // The amount is parsed from amountText, with null treated as "0", and made
                        // non-negative before the listener sees the food.
                        this.amount = abs(
                            DateUtils.parseFloatSafe(
                                sheet.viewModel.amountText.value ?: "0"
                            )
                        )
                    }
                sheet.listener?.onFoodSaved(sheet.viewModel.selectedFood.value!!)
                sheet.dismiss()
            }
            1 -> {
                // Delete action
                sheet.listener?.onFoodDeleted(sheet.viewModel.selectedFood.value!!)
                sheet.dismiss()
            }
            else -> {
                // Default action (show food facts)
                val foodLog = FoodLog(
                    "", sheet.viewModel.selectedFood.value!!.food.amount,
                    0L, "", "",
                    sheet.viewModel.selectedFood.value!!.food.primaryFoodUnit,
                    "", ""
                )
                // The FoodLog built above carries only the food's amount and primaryFoodUnit; its
                // other fields are empty strings or 0L.
                val foodEntity = sheet.viewModel.selectedFood.value!!.food
                val foodLogAndFood = FoodLogAndFood(foodLog, foodEntity)
                val foodFactsSheet = FoodFactsSheet(foodLogAndFood)
                // Shown through the sheet's child fragment manager, so the facts sheet is nested
                // in this sheet.
                foodFactsSheet.show(sheet.childFragmentManager, foodFactsSheet.tag)
            }
        }
    }
}
