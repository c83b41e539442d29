/*
 * Shows monthly weight history: inflates the weight-history layout, makes its line chart a static
 * display with a custom marker, sets both header texts, then requests 120 days back from today.
 * The callback comes from the host context or else the parent fragment in onAttach and is cleared
 * in onDetach, so the request goes out only while an implementer is attached. Nothing here gives
 * the chart data.
 */
package app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart


import app.diet.util.DateUtils

import ir.norrenix.diet.R

class MonthlyHistoryFragment : BaseFragment() {
    /**
     * Callback for a range request: start timestamp in milliseconds, number of days, and whether
     * to move forward.
     */
    interface MonthlyRangeChangeListener {
        fun onRangeChanged(timestamp: Long, days: Int, forward: Boolean)
    }

    /**
     * Stays null when neither the context nor the parent fragment implements the callback; every
     * call through it is then skipped.
     */
    var listener: MonthlyRangeChangeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is checked first, so a host activity that implements the callback wins over
        // a parent fragment that also does.
        when {
            context is MonthlyRangeChangeListener -> listener = context
            parentFragment is MonthlyRangeChangeListener -> listener = parentFragment as MonthlyRangeChangeListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_weight_history, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Touch off makes the chart display-only; zoom and scale are switched off as well.
        requireView().findViewById<LineChart>(R.id.lineChart).setTouchEnabled(false)
        requireView().findViewById<LineChart>(R.id.lineChart).setPinchZoom(false)
        requireView().findViewById<LineChart>(R.id.lineChart).description = null
        requireView().findViewById<LineChart>(R.id.lineChart).setPinchZoom(false)
        requireView().findViewById<LineChart>(R.id.lineChart).setScaleEnabled(false)
        requireView().findViewById<LineChart>(R.id.lineChart).setDrawGridBackground(false)
        requireView().findViewById<LineChart>(R.id.lineChart)
            .setExtraOffsets(5f, 0f, 0f, 15f)
        requireView().findViewById<LineChart>(R.id.lineChart).axisRight.isEnabled = false
        requireView().findViewById<LineChart>(R.id.lineChart).axisLeft.isEnabled = true
        requireView().findViewById<LineChart>(R.id.lineChart).legend.isEnabled = false
        val mv = WeightMarkerView(
            requireContext(),
            R.layout.chart_custom_marker_view
        )

        mv.setChartView(requireView().findViewById<LineChart>(R.id.lineChart))
        requireView().findViewById<LineChart>(R.id.lineChart).marker = mv
        requireView().findViewById<TextView>(R.id.history).text = "تاریخچه ماهانه"
        requireView().findViewById<TextView>(R.id.avg).text = "آخرین وزن وارد شده"

        // Initial request: the start of today (DateUtils.getStartOfDay), 120
        // days, backward. It runs on every view creation, so a recreated view asks again.
        listener?.onRangeChanged(
            DateUtils.getStartOfDay(System.currentTimeMillis()), 120, false
        )
    }

}
