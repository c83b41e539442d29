package app.ui.fragment

import android.view.View

class MonthlyRangeShiftListener(
	private val fragment: MonthlyHistoryFragment,
	private val timestamp: Long,
	private val direction: Int
) : View.OnClickListener {
	override fun onClick(view: View?) {
		// Direction 0 moves one day back; any other value moves to the end of the day
		when (direction) {
			0 -> {
				// 86400000 ms is 24 hours; for a day-start timestamp this gives the previous day's
				// start.
				fragment.listener?.onRangeChanged(timestamp - 86400000, 120, false)
			}
			else -> {
				// 86399999 ms is 24 hours minus 1 ms, so a day-start timestamp becomes that day's
				// last millisecond.
				fragment.listener?.onRangeChanged(timestamp + 86399999, 120, true)
			}
		}
	}
}
