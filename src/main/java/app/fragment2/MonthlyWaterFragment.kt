/*
 * Fragment that reuses the water history layout, styles its bar chart with the legend on, sets the
 * header labels and asks a MonthlyChangeListener for history starting today. The callback is bound
 * in onAttach from the context or parent fragment and cleared in onDetach. MonthlyNavListener uses
 * the same field for later requests. View lookups are memoized in viewCache, which is cleared when
 * the view is destroyed.
 */
package app.fragment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.diet.util.DateUtils
import com.github.mikephil.charting.charts.BarChart
import ir.norrenix.diet.R

class MonthlyWaterFragment : HiltScreenFragment() {

    var callback: MonthlyChangeListener? = null
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    interface MonthlyChangeListener {
        fun requestHistory(time: Long, mode: Int, forward: Boolean)
    }

    /**
     * Returns the cached view if present, otherwise finds it in the current root view and caches
     * it. Returns null without caching when there is no view or no match.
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
        // The context takes priority over the parent fragment, and the existing value is kept when
        // neither qualifies.
        callback = when {
            context is MonthlyChangeListener -> context
            parentFragment is MonthlyChangeListener -> parentFragment as? MonthlyChangeListener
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
        // Cached children belong to the destroyed view and must not be reused by a new one.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findCachedViewById(R.id.barChart) as BarChart).legend.isEnabled = true
        (findCachedViewById(R.id.barChart) as BarChart).description.isEnabled = true
        (findCachedViewById(R.id.barChart) as BarChart).xAxis.setDrawGridLines(false)
        (findCachedViewById(R.id.barChart) as BarChart).description = null
        (findCachedViewById(R.id.barChart) as BarChart).setPinchZoom(false)
        (findCachedViewById(R.id.barChart) as BarChart).setScaleEnabled(false)
        (findCachedViewById(R.id.barChart) as BarChart).setDrawBarShadow(false)
        (findCachedViewById(R.id.barChart) as BarChart).setDrawGridBackground(false)
        (findCachedViewById(R.id.barChart) as BarChart).setTouchEnabled(false)
        (findCachedViewById(R.id.barChart) as BarChart).setExtraOffsets(10f, 0f, 0f, 16f)
        (findCachedViewById(R.id.history) as TextView).text = "تاریخچه ماهانه"
        (findCachedViewById(R.id.avg) as TextView).text = "میانگین روزانه"

        // The initial request uses today's start of day, mode 120 and forward false, and is
        // skipped when no listener was bound.
        callback?.requestHistory(DateUtils.getStartOfDay(System.currentTimeMillis()), 120, false)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
