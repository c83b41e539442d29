/*
 * Reacts to one kind of change in the add-food sheet, chosen by the `type` given at construction,
 * and casts the observed value to the type that branch expects. A wrong value type throws
 * `ClassCastException`. Type 0 takes a loaded food, fills the unit spinner and preselects its
 * primary unit. Type 1 takes an amount and updates progress and calories. Types 2 and 3 report
 * messages and errors. Any other type takes a Boolean and, when it is true, hands the food to the
 * listener and closes the sheet.
 */
package app.addfood

import android.os.Handler
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.lifecycle.Observer
import app.diet.util.DateUtils
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId
import kotlin.math.abs

class FoodObserver(private val fragment: AddFoodBottomSheet, private val type:Int) : Observer<Any?>
{

    override fun onChanged(v: Any?) {



        when(type){
            1 ->{

                val b = fragment
                val selectedUnit = v as String
                // Only a nonzero magnitude counts as valid. For example, "2.5" or "-3" gives 0,
                // and "0" gives -2.
                b.viewModel.progress.value = if (abs(DateUtils.parseFloatSafe(selectedUnit)) > 0)
                    0
                else
                    -2
                b.updateCalories()

            }
            2 ->{
                val b = fragment
                val message = v as String?
                b.setCancelable(true)
                Toast.makeText(b.context,message,Toast.LENGTH_SHORT).show()

            }
            3->{
                val b = fragment
                val info = v as String
                // A type 2 `FoodClickListener` falls into its `else` branch, which calls
                // `loadFoods()`, so the error view's action retries the load.
                b.binding!!.progressView.showError(info, FoodClickListener(b, 2))

            }

            0 ->{

                val b = fragment
                val food = v as Food?
                if (food != null)
                {
                    val units = food.foodUnitRatioArray
                    val id = food.primaryFoodUnit
                    val uids = ArrayList<UnitId>()
                    if (units != null)
                    {
                        // Units keep the order of the food's ratio array. A null array leaves only
                        // the unit appended below.
                        for (r: FoodUnitRatioArray in units) uids.add(r.unitId)
                    }
                    // Appending this unit last makes `uids.size - 1` its position, which the
                    // empty-id case below relies on.
                    uids.add(UnitId("", false, "5e1c595d883a966e03fb4530", "گرم", ""))
                    val spinnerArrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                        b.requireContext(),
                        R.layout.row_spinner, uids.map { unitId -> unitId.name })
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.row_spinner)
                    val spinner: Spinner? = b.view?.findViewById(R.id.spinner)
                    spinner?.adapter = spinnerArrayAdapter
                    val spinnerListener : Spinner? = b.view?.findViewById(R.id.spinner)
                    spinnerListener?.onItemSelectedListener = UnitSpinnerListener(b, uids)
                    // An empty primary id selects the last unit, the fixed gram unit. Otherwise each
                    // unit whose id matches is selected, 100 ms later.
                    when {
                        id == "" -> {
                            Handler().postDelayed({ spinner?.setSelection(uids.size - 1) }, 100L)
                        }
                        else -> {
                            for ((i, unitId) in uids.withIndex())
                                // Every matching unit posts its own selection. If several match,
                                // the last posted one runs last and wins.
                                if (unitId.id == id){
                                    Handler().postDelayed({ spinner?.setSelection(i) }, 100L)
                                }

                        }
                    }
                    var window = b.getDialog()?.window
                    // Throws if the sheet has no dialog window.
                    window!!.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    )
                    val binding = b.binding!!
                    binding.searchInput.requestFocus()
                }
            }

            else ->{
                val b = fragment
                // A false value is ignored, so only true closes the sheet.
                val add = v as Boolean

                if (add)
                {
                    b.setCancelable(true)
                    // The food must already be non-null here, or `!!` throws.
                    b.listener?.onFoodSelected(b.viewModel.food.value!!)
                    b.dismiss()
                }

            }
        }
    }
}
