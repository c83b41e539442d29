/*
 * Keeps the calorie note in step with the unit spinner: each selection writes the chosen unit's id
 * into the loaded food's primaryFoodUnit, then has the sheet recompute the note.
 */
package app.addfood

import android.view.View
import android.widget.AdapterView
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId

class UnitSpinnerListener(private val fragment: AddFoodBottomSheet, private val units:List<UnitId>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.viewModel.food.value?.primaryFoodUnit = units[position].id
        fragment.updateCalories()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
