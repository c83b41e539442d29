package jalnorex

import android.widget.Toast
import androidx.lifecycle.Observer
import coach.DispatchingClickListener
import ir.norrenix.diet.foodAndLog.food.data.remote.models.UnitId

/**
 * Observer shared by the bottom sheet's live data; [kind] selects the handler:
 * 0 shows an error message, 1 handles an empty result, anything else shows the unit list.
 */
class JalnoRexObserver(val owner: JalnoRexBottomSheet, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> owner.binding!!.progressView.showError(value as String?, DispatchingClickListener(owner))
            // Only a true value acts: it shows a toast and closes the sheet. False leaves the
            // sheet open.
            1 -> if (value as Boolean) {
                Toast.makeText(owner.context, "واحدی یافت نشد", Toast.LENGTH_SHORT).show()
                owner.dismiss()
            }
            else -> {
                // The whole list is replaced and every row redrawn, so an empty list simply clears
                // the rows.
                val jalnoRex = value as List<UnitId>
                val manip = owner.adapter
                manip.units = jalnoRex
                manip.notifyDataSetChanged()
            }
        }
    }
}
