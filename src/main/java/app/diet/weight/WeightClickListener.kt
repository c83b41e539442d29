/*
 * Handles clicks from the weight fragment. Mode 0 asks the hosting activity to go back, and does
 * nothing if the fragment is detached and activity is null. Any other mode opens
 * WeightDaysBottomSheet with the reminder's days, inside the fragment's child fragment manager.
 */
package app.diet.weight

import android.view.View
import ir.norrenix.diet.main.dashboard.setting.view.weight.WeightFragment
import reminder2.WeightDaysBottomSheet

class WeightClickListener(
    private val fragment: WeightFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            else -> {
                // toMutableList makes a copy, so changes in the sheet leave reminder.days untouched.
                val days = fragment.reminder.days.toMutableList()
                val weightDaysBottomSheet = WeightDaysBottomSheet(days)
                // A newly created fragment has no tag until it is added, so the sheet is shown
                // with a null tag.
                weightDaysBottomSheet.show(fragment.getChildFragmentManager(), weightDaysBottomSheet.tag)
            }
        }
    }
}
