/*
 * Handles add-food button clicks. Mode BACK (0) sends the host activity back and does nothing if
 * the fragment is detached. Any other mode navigates to the ZenveZo screen, carrying the meal and
 * date taken from the fragment's arguments.
 */
package app.food.navigation

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.food.view.AddFoodFragment

class AddFoodClickListener(val fragment: AddFoodFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            BACK -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                val args = fragment.args
                val date = args.date
                val meal = args.meal
                fragment.findNavController().navigate(R.id.action_addFoodFragment_to_zenveZoFragment, bundleOf("meal" to meal, "date" to date))
            }
        }
    }

    companion object {
        const val BACK = 0
    }
}
