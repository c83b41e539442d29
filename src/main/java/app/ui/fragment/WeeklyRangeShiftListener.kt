package app.ui.fragment

import android.view.View

class WeeklyRangeShiftListener(
	private val fragment: WeeklyHistoryFragment,
	private val timestamp: Long,
	private val direction: Int
) : View.OnClickListener {
	override fun onClick(view: View?) {
		// Direction 0 moves one day back; any other value moves to the end of the day
		when (direction) {
			0 -> {
				// 86400000 ms is one day; the request covers 28 days going backward.
				fragment.listener?.onRangeChanged(timestamp - 86400000, 28, false)
			}
			else -> {
				// 86399999 ms is a day minus 1 ms, reaching that day's last millisecond.
				fragment.listener?.onRangeChanged(timestamp + 86399999, 28, true)
			}
		}
	}
}
