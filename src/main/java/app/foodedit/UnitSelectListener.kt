/*
 * Keeps the selected unit in step with the spinner: the chosen entry's id becomes the food's
 * primaryFoodUnit, then the calorie label is recomputed. units must match the spinner adapter's
 * order.
 */
package app.foodedit

import android.view.View
import android.widget.AdapterView
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId

class UnitSelectListener(private val sheet: EditObnoLiaFoodSheet, private val units: List<UnitId>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        sheet.viewModel.selectedFood.value?.food?.primaryFoodUnit = units[position].id
        sheet.updateCalorieLabel()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }
}
