/*
 * Stores the unit picked in the spinner into the view model's food log and recomputes the calorie
 * text. Positions index the same list that was used to build the spinner adapter.
 */
package app.foodlog.edit

import android.view.View
import android.widget.AdapterView
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId

class UnitSelectionListener(
    private val fragment: EditFoodLogFragment,
    private val units: List<UnitId>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (fragment.viewModel.foodLogAndFood.value?.let { foodLogAndFood ->
            foodLogAndFood.foodLog
        })?.let { foodLog ->
            foodLog.unit = units[position].id
        }
        // This also runs for the delayed selection posted by setupUnitSpinner, so the initial
        // calorie line matches the preselected unit.
        fragment.updateCalorieText()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
