/*
 * Reacts to the edit sheet's view-model results by index. Update and delete results unlock the
 * sheet and, only when true, notify the host and dismiss it. Errors unlock the sheet and show a
 * toast. Other indexes treat the value as the typed amount.
 */
package app.foodlog.edit

import android.widget.Toast
import androidx.lifecycle.Observer
import app.diet.util.DateUtils
import kotlin.math.abs

class FoodLogObserver(
    private val fragment: EditFoodLogFragment,
    private val index: Int
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (index) {
            0 -> {
                fragment.isCancelable = true
                // A false result leaves the sheet open and cancelable.
                if (t as Boolean) {
                    fragment.listener?.onFoodEdited(fragment.viewModel.foodLogAndFood.value!!)
                    fragment.dismiss()
                }
            }
            1 -> {
                fragment.isCancelable = true
                if (t as Boolean) {
                    fragment.listener?.onFoodDeleted(fragment.viewModel.foodLogAndFood.value!!)
                    fragment.dismiss()
                }
            }
            2 -> {
                fragment.isCancelable = true
                Toast.makeText(fragment.context, t as String?, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // A positive amount sets updateProgress to 0; zero sets it to -2, then the calorie
                // line is recomputed.
                fragment.viewModel.updateProgress.value =
                    if (abs(DateUtils.parseFloatSafe(t as String?)) > 0) 0 else -2
                fragment.updateCalorieText()
            }
        }
    }

}
