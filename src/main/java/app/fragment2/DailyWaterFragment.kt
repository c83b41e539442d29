/*
 * Fragment that shows a bar chart and two header labels, styles the chart when its view is
 * created, records start-of-day timestamps and asks a DailyChangeListener for the first batch of
 * history. The listener comes from the host context or parent fragment in onAttach and is cleared
 * in onDetach, so requests outside that window are dropped by null checks. DailyNavListener reads
 * the same callback field for later requests. findCachedViewById memoizes lookups in viewCache,
 * which onDestroyView empties.
 */
package app.fragment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.diet.util.DateUtils
import com.github.mikephil.charting.charts.BarChart
import ir.norrenix.diet.R

class DailyWaterFragment : HiltFragment() {

    /**
     * Both timestamps stay 0 until onViewCreated assigns them.
     */
    var todayStart: Long? = 0
    var yesterdayStart: Long? = 0
    var callback: DailyChangeListener? = null
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    interface DailyChangeListener {
        fun requestHistory(time: Long, mode: Int, forward: Boolean)
    }

    /**
     * Returns the cached view if present, otherwise looks it up in the current root view and
     * caches it. Returns null without caching when there is no view yet or no match.
     */
    fun findCachedViewById(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is checked before the parent fragment. If neither implements the interface,
        // the existing value is kept.
        callback = when {
            context is DailyChangeListener -> context
            parentFragment is DailyChangeListener -> parentFragment as? DailyChangeListener
            else -> callback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_water_history, container, false)

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached children belong to the old view, so a recreated view must not reuse them.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findCachedViewById(R.id.barChart) as BarChart).legend.isEnabled = false
        // The chart's touch, pinch and scaling are all turned off, so it is display-only.
        if ((findCachedViewById(R.id.barChart) as BarChart).description != null) {
            (findCachedViewById(R.id.barChart) as BarChart).description.isEnabled = false
        }
        (findCachedViewById(R.id.barChart) as BarChart).xAxis.setDrawGridLines(false)
        (findCachedViewById(R.id.barChart) as BarChart).description = null
        (findCachedViewById(R.id.barChart) as BarChart).setPinchZoom(false)
        (findCachedViewById(R.id.barChart) as BarChart).setScaleEnabled(false)
        (findCachedViewById(R.id.barChart) as BarChart).setDrawBarShadow(false)
        (findCachedViewById(R.id.barChart) as BarChart).setDrawGridBackground(false)
        (findCachedViewById(R.id.barChart) as BarChart).setTouchEnabled(false)
        (findCachedViewById(R.id.barChart) as BarChart).setExtraOffsets(10f, 0f, 0f, 16f)

        val helper = DateUtils
        // todayStart passes DEFAULT_MODE (0) as the day offset and yesterdayStart passes -1, both
        // applied to the current time.
        val startTime = helper.addDaysToStartOfDay(System.currentTimeMillis(), DEFAULT_MODE)
        todayStart = startTime
        yesterdayStart = helper.addDaysToStartOfDay(System.currentTimeMillis(), -1)
        (findCachedViewById(R.id.history) as TextView).text = "تاریخچه روزانه"
        (findCachedViewById(R.id.avg) as TextView).text = "میانگین روزانه"

        // The first request starts at today's start of day with mode 4 and forward false. It is
        // skipped if onAttach found no listener.
        callback?.requestHistory(helper.getStartOfDay(System.currentTimeMillis()), 4, false)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
