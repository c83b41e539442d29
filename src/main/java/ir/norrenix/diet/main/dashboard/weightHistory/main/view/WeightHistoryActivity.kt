/*
 * Shows the user's weight history as two swipeable tabs, a weekly and a monthly line chart, each
 * drawn inside its own fragment. The fragments ask for a date window through onRangeChanged, which
 * starts an RxJava fetch on an IO thread and hands the result to a LatestWeightObserver on the
 * main thread. The WeightLogView callbacks then send pending logs to the weekly chart and final
 * logs to the monthly chart. Each chart routine collapses the logs into buckets of 7 or 30
 * entries, plots one point per bucket, sets the header and arrows, and fits both y axes around the
 * ideal-weight limit line. The two fragment fields are shared state: the pager adapter hands them
 * out, onCreate swaps in restored instances, and onDestroy nulls them so late chart callbacks
 * return early.
 */
package ir.norrenix.diet.main.dashboard.weightHistory.main.view

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.weightLog.data.remote.models.WeightLog
import app.base.BaseMvpActivity
import app.ui.listeners.AverageAmountUpdater
import app.ui.listeners.WeightHistoryPresenter
import app.ui.listeners.LatestWeightObserver
import app.prefs.UserPreferences
import app.ui.fragment.KilogramLabelFormatter
import app.ui.fragment.KilogramLabelFormatterB
import app.ui.fragment.KilogramLabelFormatterD
import app.ui.fragment.KilogramLabelFormatterC
import app.ui.fragment.MonthlyHistoryFragment
import app.ui.fragment.MonthlyHistoryFragment.MonthlyRangeChangeListener
import app.ui.fragment.MonthlyRangeShiftListener
import app.ui.fragment.WeeklyHistoryFragment
import app.ui.fragment.WeeklyHistoryFragment.WeeklyRangeChangeListener
import app.ui.fragment.WeeklyRangeShiftListener
import app.weightlog.WeightLogView
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.locale.LocaleHelper
import persiandate.PersianDate
import androidx.core.content.ContextCompat
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Implements WeightLogView and both range-change listeners so that the presenter and the two
 * fragments can push data and range requests back into this activity.
 */
class WeightHistoryActivity : WeightHistoryBaseActivity(), WeightLogView, WeeklyRangeChangeListener, MonthlyRangeChangeListener {

    /**
     * Tab titles indexed by pager position in the TabLayoutMediator, so their order must match
     * createFragment: 0 is the weekly page and 1 the monthly page.
     */
    private val tabTitles = arrayOf("هفتگی", "ماهانه")

    /**
     * Created with the activity and returned as-is by the pager adapter, so the chart methods draw
     * into the very fragments on screen; nullable so onDestroy can drop them.
     */
    var weekFragment: WeeklyHistoryFragment? = WeeklyHistoryFragment()
    var monthFragment: MonthlyHistoryFragment? = MonthlyHistoryFragment()

    /**
     * Returned by createPresenter, so it must be assigned before the base class asks for the
     * presenter; reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var weightHistoryPresenter: WeightHistoryPresenter

    /**
     * Set in onCreate from the intent extra or the stored weight and passed once to
     * AverageAmountUpdater.
     */
    private var userWeight: Float? = null

    /**
     * Wrapping the base context with ViewPump before attaching lets ViewPump interceptors take
     * part in every view this activity inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = ViewPumpContextWrapper.wrap(newBase)
        super.attachBaseContext(context)
    }

    /**
     * Reads the language and country saved under the LocaleHelper keys; the defaults fa and IR are
     * used when a key is missing, and the elvis fallbacks repeat them because getString is typed
     * as nullable.
     */
    private fun getLocale(sharedPreferences: SharedPreferences): Locale {
        val language = sharedPreferences.getString("Locale.Helper.Selected.Language", "fa")
        val countryCode = sharedPreferences.getString("Locale.Helper.Selected.Country", "IR")
        return Locale(language ?: "fa", countryCode ?: "IR")
    }


    /**
     * Hands back the existing presenter instead of building a new one.
     */
    override fun createPresenter(): WeightHistoryPresenter {
        return weightHistoryPresenter;
    }

    /**
     * Final logs feed the monthly chart.
     */
    override fun showLogs(weights: List<WeightLog>) {
        showFinalLogs(weights)
    }

    /**
     * Pending logs feed the weekly chart.
     */
    override fun showPendingLogs(weights: List<WeightLog>) {
        showWeeklyLogs(weights)
    }

    override fun showSentLogs(weights: List<WeightLog>) {

    }


    /**
     * Turns one anchor day into a window of daysToRead days and fetches logs from its earlier end.
     * With isShownPreviousMonth the window runs forward from the anchor; otherwise it ends at the
     * anchor. The anchor, length and direction go on to LatestWeightObserver, which receives the
     * fetched result.
     */
    override fun onRangeChanged(from: Long, daysToRead: Int, isShownPreviousMonth: Boolean) {
        // The base class holds the presenter under a wider type, so it is cast here to reach its
        // interactor.
        val presenter = presenter as WeightHistoryPresenter
        Log.d("TGA", "getWeightLog from:${from} ")
        var next: Long = 0
        // Example, anchor day D and daysToRead 7: forward gives D+7, backward gives D-(7-1) = D-6,
        // so the backward window covers D-6 through D, seven days.
        if (isShownPreviousMonth) {
            next = DateUtils.addDaysToStartOfDay(from, daysToRead)
        } else {
            next = DateUtils.addDaysToStartOfDay(from, -(daysToRead - 1))
        }
        // Sorting puts the earlier day first whichever way the window runs, so props[0] is the
        // start passed to getWeightLog.
        val props = listOf(from, next).sorted();
        Log.d("TGA", "getWeightLog from:${props} ")


        // Subscribing on the IO scheduler keeps the fetch off the main thread, and observing on
        // the main thread lets the observer and the chart code touch views.
        presenter.interactor.getWeightLog(props[0])
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LatestWeightObserver(presenter, from, daysToRead, isShownPreviousMonth))
    }


    /**
     * Draws the monthly chart. weights must be non-empty, since first(), last() and the
     * maxOrNull()!! checks throw on an empty list, and the month fragment's view must already
     * exist, since requireView throws when it is null.
     */
    private fun showFinalLogs(weights: List<WeightLog>) {

        // Returns quietly once onDestroy has cleared the field, so results that arrive late do
        // nothing.
        val fragment = monthFragment ?: return
        // Data has arrived, so the empty-state placeholder is hidden.
        fragment.requireView().findViewById<View>(R.id.emptyView).visibility = View.GONE
        // Both ends are cut to the start of their day so that the comparison with today's start
        // below and the shift listeners work on whole days.
        val timeMillisFirst = DateUtils.getStartOfDay(weights.first().date)
        val timeMillisLast = DateUtils.getStartOfDay(weights.last().date)
        val firstDate = PersianDate(Calendar.getInstance().apply { timeInMillis = timeMillisFirst })
        val lastDate = PersianDate(Calendar.getInstance().apply { timeInMillis = timeMillisLast })
        // Header built from Persian-calendar month names and years of the first and last log, in
        // the form month year - month year.
        fragment.requireView().findViewById<TextView>(R.id.textView).text =
            "${firstDate.monthName()} ${firstDate.year} - ${lastDate.monthName()} ${lastDate.year}"
        // The previous arrow is anchored on the first day with direction 0 and the next arrow on
        // the last day with direction 1; each click hands the fragment that anchor.
        fragment.requireView().findViewById<ImageView>(R.id.previous)
            .setOnClickListener(
                MonthlyRangeShiftListener(
                    fragment,
                    timeMillisFirst,
                    0
                )
            )
        fragment.requireView().findViewById<ImageView>(R.id.next)
            .setOnClickListener(
                MonthlyRangeShiftListener(
                    fragment,
                    timeMillisLast,
                    1
                )
            )
        // Hides the next arrow when the shown range already reaches today or later, and shows it
        // again otherwise, since the same view is reused across redraws.
        if (timeMillisLast >= DateUtils.getStartOfDay(System.currentTimeMillis())) fragment.requireView()
            .findViewById<ImageView>(
                R.id.next
            ).visibility = View.GONE
        else fragment.requireView().findViewById<ImageView>(R.id.next).visibility = View.VISIBLE
        // Index / 30 puts entries 0–29 in bucket 0, 30–59 in bucket 1 and so on, so 45 logs give
        // two buckets of 30 and 15. Each bucket is represented by its last entry heavier than 1.0,
        // or by its last entry when none is.
        val groups = weights.withIndex()
            .groupBy { (index, item) -> index / 30 } // گروه‌بندی بر اساس بخش ۳۰ تایی
            .map { entry ->
                val groupItems = entry.value.map { it.value } // دی کپسوله کردن مقدار
                val latestLog =
                    groupItems.lastOrNull { it.weight > 1.0 } // جستجو از آخر به اول برای اولین مقدار نه صفر اعشاری
                        ?: groupItems.last()
                // A fresh log with blank string fields and true as its flag; only weight and date
                // are read from it below.
                return@map WeightLog(
                    "",
                    latestLog.weight,
                    latestLog.date,
                    "",
                    latestLog.updatedAt,
                    true
                ) // ایجاد WeightLog
            }
            .toMutableList()
        val labels = ArrayList<String>()
        val list = ArrayList<Entry>()

        // Reversing gives the last bucket x = 0; labels and entries are filled in the same pass,
        // so labels[i] belongs to the point at x = i, which IndexAxisValueFormatter depends on.
        groups.reversed().mapIndexed { index, item ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = item.date
            val date = PersianDate(calendar)
            // A bucket reaches 0 only when none of its entries exceeds 1.0; the monthly chart then
            // plots 0.01 instead of 0, while the weekly chart keeps the raw value.
            val weight = if (item.weight == 0.0f) 0.01f else item.weight
            labels.add(date.monthName())
            // BarEntry is a subclass of Entry, so it fits the line chart's entry list.
            list.add(BarEntry(index.toFloat(), weight))

        }
        val llXAxis = LimitLine(10f, "Index 10")
        llXAxis.lineWidth = 4f

        llXAxis.enableDashedLine(10f, 10f, 0f)
        llXAxis.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        llXAxis.textSize = 12f

        // Granularity 1 with integer x positions yields one tick per bucket, and labelCount equal
        // to the label count asks for every label to be drawn.
        val xAxis1 = fragment.requireView().findViewById<LineChart>(R.id.lineChart).xAxis
        xAxis1.granularity = 1f

        xAxis1.isGranularityEnabled = true

        xAxis1.setDrawLimitLinesBehindData(true)
        xAxis1.avoidFirstLastClipping = true
        xAxis1.setDrawGridLines(false)
        xAxis1.setDrawAxisLine(false)
        xAxis1.position = XAxis.XAxisPosition.BOTTOM
        xAxis1.valueFormatter = IndexAxisValueFormatter(labels)
        xAxis1.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.primary_text)
        xAxis1.textSize = 12f
        // The font is loaded from assets anew on each redraw and for each axis.
        xAxis1.typeface =
            Typeface.createFromAsset(App.context.getAssets(), "fonts/Vazir.ttf")
        xAxis1.labelCount = labels.size

        // ideal weight for a BMI of 21.75, with the height stored in centimetres
        val heightInMetres = UserPreferences.getInstance(App.context).getHeight(0) / 100.0f
        // Height squared in metres times 21.75. Example: a stored height of 170 gives 1.7 × 1.7 ×
        // 21.75 ≈ 62.86, so the limit line sits at 63 labelled 63.0. A missing height defaults to
        // 0 and puts the line at 0.
        val res3 = UserPreferences.getInstance(App.context).getHeight(0) / 100.0f * heightInMetres * 21.75
        val ll1 =
            LimitLine(res3.roundToInt().toFloat(), "ایده\u200cآل: ${res3.roundToInt().toFloat()}")
        ll1.lineWidth = 1f
        ll1.enableDashedLine(10f, 10f, 0f)
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        ll1.textSize = 12f

        ll1.typeface =
            Typeface.createFromAsset(App.context.getAssets(), "fonts/Vazir.ttf")
        ll1.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.blue)
        ll1.lineColor = ContextCompat.getColor(fragment.requireContext(), R.color.blue)

        val leftAxis1: YAxis =
            fragment.requireView().findViewById<LineChart>(R.id.lineChart).axisLeft
        leftAxis1.isGranularityEnabled = true
        leftAxis1.granularity = 1f

        // Clearing the axis first keeps repeated redraws from stacking copies of the ideal line.
        leftAxis1.removeAllLimitLines()
        leftAxis1.addLimitLine(ll1)

        // The axis spans the data and the ideal weight with 1 kg of margin on each side. Example:
        // ideal 62.86 and weights 70–75 give a maximum of 76 and a minimum of 61.86. The bounds
        // use the unrounded ideal, but rounding moves the line by at most 0.5, so the 1 kg margin
        // keeps it in view.
        if (res3.toFloat() < list.map { it.y }.maxOrNull()!!) {
            leftAxis1.axisMaximum = list.map { it.y }.maxOrNull()!! + 1f
        } else {
            leftAxis1.axisMaximum = res3.toFloat() + 1f

        }
        if (res3.toFloat() < list.map { it.y }.minOrNull()!!) {
            leftAxis1.axisMinimum = res3.toFloat() - 1f
        } else {
            leftAxis1.axisMinimum = list.map { it.y }.minOrNull()!! - 1f

        }
        leftAxis1.enableGridDashedLine(10f, 10f, 0f)
        leftAxis1.setDrawZeroLine(false)
        leftAxis1.setDrawLimitLinesBehindData(false)
        leftAxis1.textSize = 12f
        leftAxis1.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.secondary_text)
        // Left and right axes get different label formatters; everything else about them is the
        // same.
        leftAxis1.valueFormatter = KilogramLabelFormatterB()
        leftAxis1.typeface =
            Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
        leftAxis1.setDrawGridLines(false)
        leftAxis1.spaceTop = 0f
        leftAxis1.setDrawAxisLine(false)
        // The right axis repeats the left axis's ideal line and bounds so both sides show the same
        // range.
        val rightAxis1: YAxis =
            fragment.requireView().findViewById<LineChart>(R.id.lineChart).axisRight
        rightAxis1.granularity = 1f
        rightAxis1.isGranularityEnabled = true

        rightAxis1.granularity = 1f
        rightAxis1.removeAllLimitLines()
        rightAxis1.addLimitLine(ll1)

        if (res3.toFloat() < list.map { it.y }.maxOrNull()!!) {
            rightAxis1.axisMaximum = list.map { it.y }.maxOrNull()!! + 1f
        } else {
            rightAxis1.axisMaximum = res3.toFloat() + 1f

        }
        if (res3.toFloat() < list.map { it.y }.minOrNull()!!) {
            rightAxis1.axisMinimum = res3.toFloat() - 1f
        } else {
            rightAxis1.axisMinimum = list.map { it.y }.minOrNull()!! - 1f

        }
        rightAxis1.enableGridDashedLine(10f, 10f, 0f)
        rightAxis1.setDrawZeroLine(false)
        rightAxis1.setDrawLimitLinesBehindData(false)
        rightAxis1.textSize = 12f
        rightAxis1.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.secondary_text)
        rightAxis1.valueFormatter = KilogramLabelFormatter()
        rightAxis1.typeface =
            Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
        rightAxis1.setDrawGridLines(false)
        rightAxis1.spaceTop = 0f
        rightAxis1.setDrawAxisLine(false)
        // A single blue series with solid circles and no value text or icons, built from the
        // bucket points.
        val set1 = LineDataSet(list, "Sample Data")
        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        set1.color = ContextCompat.getColor(fragment.requireContext(), R.color.blue)
        set1.setCircleColor(ContextCompat.getColor(fragment.requireContext(), R.color.blue))
        set1.lineWidth = 1f
        set1.circleRadius = 4f
        set1.setDrawCircleHole(false)
        set1.valueTextSize = 9f
        set1.setDrawFilled(false)
        set1.formLineWidth = 1f
        set1.formSize = 0f
        set1.fillColor = Color.WHITE

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)

        val data = LineData(dataSets)

        // Assigning new data replaces the previous series, and invalidate makes the chart redraw
        // with it.
        fragment.requireView().findViewById<LineChart>(R.id.lineChart).data = data
        fragment.requireView().findViewById<LineChart>(R.id.lineChart).invalidate()
    }

    /**
     * Draws the weekly chart the same way as the monthly one, with the same non-empty and
     * view-exists preconditions. It differs in 7-entry buckets, day-and-month header and labels,
     * zero weights left as they are, its own formatters and WeeklyRangeShiftListener.
     */
    private fun showWeeklyLogs(weights: List<WeightLog>) {

        // Returns quietly once onDestroy has cleared the field.
        val fragment = weekFragment ?: return
        fragment.requireView().findViewById<View>(R.id.emptyView).visibility = View.GONE
        val timeMillisFirst = DateUtils.getStartOfDay(weights.first().date)
        val timeMillisLast = DateUtils.getStartOfDay(weights.last().date)
        val firstDate = PersianDate(Calendar.getInstance().apply { timeInMillis = timeMillisFirst })
        val lastDate = PersianDate(Calendar.getInstance().apply { timeInMillis = timeMillisLast })
        val textView = fragment.requireView().findViewById<TextView>(R.id.textView)
        val builder = StringBuilder()
        builder.append(firstDate.day).append(' ').append(firstDate.monthName).append(' ')
        builder.append(firstDate.year)
        builder.append(" - ")
        builder.append(lastDate.day).append(' ').append(lastDate.monthName).append(' ')
        textView.text = builder.append(lastDate.year).toString()
        fragment.requireView().findViewById<ImageView>(R.id.previous)
            .setOnClickListener(
                WeeklyRangeShiftListener(
                    fragment,
                    timeMillisFirst,
                    0
                )
            )
        fragment.requireView().findViewById<ImageView>(R.id.next)
            .setOnClickListener(
                WeeklyRangeShiftListener(
                    fragment,
                    timeMillisLast,
                    1
                )
            )
        if (timeMillisLast >= DateUtils.getStartOfDay(System.currentTimeMillis())) fragment.requireView()
            .findViewById<ImageView>(
                R.id.next
            ).visibility = View.GONE
        else fragment.requireView().findViewById<ImageView>(R.id.next).visibility = View.VISIBLE
        // Example: 14 daily logs give buckets 0–6 and 7–13, so the chart shows two points, each
        // from the last entry above 1.0 in its bucket.
        val groups = weights.withIndex()
            .groupBy { (index, item) -> index / 7 } // گروه‌بندی بر اساس بخش ۷ تایی
            .map { entry ->
                val groupItems = entry.value.map { it.value } // دی کپسوله کردن مقدار
                val latestLog =
                    groupItems.lastOrNull { it.weight > 1.0 } // جستجو از آخر به اول برای اولین مقدار نه صفر اعشاری
                        ?: groupItems.last()
                return@map WeightLog(
                    "",
                    latestLog.weight,
                    latestLog.date,
                    "",
                    latestLog.updatedAt,
                    true
                ) // ایجاد WeightLog
            }
            .toMutableList()
        val labels = ArrayList<String>()
        val list = ArrayList<Entry>()

        groups.reversed().mapIndexed { index, item ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = item.date
            val date = PersianDate(calendar)
            // Unlike the monthly chart, a bucket with no entry above 1.0 is plotted at its raw
            // weight, 0 included.
            val weight = item.weight
            // Labels carry the day as well as the month because consecutive weekly buckets often
            // fall in the same month.
            labels.add("${date.day} ${date.monthName}")
            list.add(BarEntry(index.toFloat(), weight))

        }
        val llXAxis = LimitLine(10f, "Index 10")
        llXAxis.lineWidth = 4f

        llXAxis.enableDashedLine(10f, 10f, 0f)
        llXAxis.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        llXAxis.textSize = 12f

        val xAxis1 = fragment.requireView().findViewById<LineChart>(R.id.lineChart).xAxis
        xAxis1.granularity = 1f

        xAxis1.isGranularityEnabled = true

        xAxis1.setDrawLimitLinesBehindData(true)
        xAxis1.avoidFirstLastClipping = true
        xAxis1.setDrawGridLines(false)
        xAxis1.setDrawAxisLine(false)
        xAxis1.position = XAxis.XAxisPosition.BOTTOM
        xAxis1.valueFormatter = IndexAxisValueFormatter(labels)
        xAxis1.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.primary_text)
        xAxis1.textSize = 12f
        xAxis1.typeface =
            Typeface.createFromAsset(App.context.getAssets(), "fonts/Vazir.ttf")
        xAxis1.labelCount = labels.size

        // ideal weight for a BMI of 21.75, with the height stored in centimetres
        val heightInMetres = UserPreferences.getInstance(App.context).getHeight(0) / 100.0f
        // Same ideal-weight rule as the monthly chart: 170 cm gives a line at 63.
        val res3 = UserPreferences.getInstance(App.context).getHeight(0) / 100.0f * heightInMetres * 21.75
        val ll1 =
            LimitLine(res3.roundToInt().toFloat(), "ایده\u200cآل: ${res3.roundToInt().toFloat()}")
        ll1.lineWidth = 1f
        ll1.enableDashedLine(10f, 10f, 0f)
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        ll1.textSize = 12f

        ll1.typeface =
            Typeface.createFromAsset(App.context.getAssets(), "fonts/Vazir.ttf")
        ll1.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.blue)
        ll1.lineColor = ContextCompat.getColor(fragment.requireContext(), R.color.blue)

        val leftAxis1: YAxis =
            fragment.requireView().findViewById<LineChart>(R.id.lineChart).axisLeft
        leftAxis1.isGranularityEnabled = true
        leftAxis1.granularity = 1f

        leftAxis1.removeAllLimitLines()
        leftAxis1.addLimitLine(ll1)

        // Same bounds rule as the monthly chart: the range covers both the data and the ideal
        // weight, padded by 1 kg.
        if (res3.toFloat() < list.map { it.y }.maxOrNull()!!) {
            leftAxis1.axisMaximum = list.map { it.y }.maxOrNull()!! + 1f
        } else {
            leftAxis1.axisMaximum = res3.toFloat() + 1f

        }
        if (res3.toFloat() < list.map { it.y }.minOrNull()!!) {
            leftAxis1.axisMinimum = res3.toFloat() - 1f
        } else {
            leftAxis1.axisMinimum = list.map { it.y }.minOrNull()!! - 1f

        }
        leftAxis1.enableGridDashedLine(10f, 10f, 0f)
        leftAxis1.setDrawZeroLine(false)
        leftAxis1.setDrawLimitLinesBehindData(false)
        leftAxis1.textSize = 12f
        leftAxis1.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.secondary_text)
        // The weekly chart uses its own pair of label formatters, C on the left and D on the
        // right.
        leftAxis1.valueFormatter = KilogramLabelFormatterC()
        leftAxis1.typeface =
            Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
        leftAxis1.setDrawGridLines(false)
        leftAxis1.spaceTop = 0f
        leftAxis1.setDrawAxisLine(false)
        val rightAxis1: YAxis =
            fragment.requireView().findViewById<LineChart>(R.id.lineChart).axisRight
        rightAxis1.granularity = 1f
        rightAxis1.isGranularityEnabled = true

        rightAxis1.granularity = 1f
        rightAxis1.removeAllLimitLines()
        rightAxis1.addLimitLine(ll1)

        if (res3.toFloat() < list.map { it.y }.maxOrNull()!!) {
            rightAxis1.axisMaximum = list.map { it.y }.maxOrNull()!! + 1f
        } else {
            rightAxis1.axisMaximum = res3.toFloat() + 1f

        }
        if (res3.toFloat() < list.map { it.y }.minOrNull()!!) {
            rightAxis1.axisMinimum = res3.toFloat() - 1f
        } else {
            rightAxis1.axisMinimum = list.map { it.y }.minOrNull()!! - 1f

        }
        rightAxis1.enableGridDashedLine(10f, 10f, 0f)
        rightAxis1.setDrawZeroLine(false)
        rightAxis1.setDrawLimitLinesBehindData(false)
        rightAxis1.textSize = 12f
        rightAxis1.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.secondary_text)
        rightAxis1.valueFormatter = KilogramLabelFormatterD()
        rightAxis1.typeface =
            Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
        rightAxis1.setDrawGridLines(false)
        rightAxis1.spaceTop = 0f
        rightAxis1.setDrawAxisLine(false)
        val set1 = LineDataSet(list, "Sample Data")
        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        set1.color = ContextCompat.getColor(fragment.requireContext(), R.color.blue)
        set1.setCircleColor(ContextCompat.getColor(fragment.requireContext(), R.color.blue))
        set1.lineWidth = 1f
        set1.circleRadius = 4f
        set1.setDrawCircleHole(false)
        set1.valueTextSize = 9f
        set1.setDrawFilled(false)
        set1.formLineWidth = 1f
        set1.formSize = 0f
        set1.fillColor = Color.WHITE

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)

        val data = LineData(dataSets)

        fragment.requireView().findViewById<LineChart>(R.id.lineChart).data = data
        fragment.requireView().findViewById<LineChart>(R.id.lineChart).invalidate()
    }

    /**
     * The saved locale is read from the preference file named after LocaleHelper and applied
     * before super.onCreate and before the layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
        val locale = getLocale(sharedPreferences)
        setLocale(locale)

        super.onCreate(savedInstanceState)
        // Pages restored by the fragment manager replace the fresh instances above.
        for (restored in supportFragmentManager.fragments) {
            // This has to come after super.onCreate, where the fragment manager recreates saved
            // fragments, so the chart methods draw into the pages that are actually shown rather
            // than into unattached fresh instances.
            if (restored is WeeklyHistoryFragment) weekFragment = restored
            if (restored is MonthlyHistoryFragment) monthFragment = restored
        }
        setContentView(R.layout.activity_weight_history);
        // The intent extra wins; otherwise the stored weight is used, with 0.0 as its default.
        // getFloatExtra returns a non-null float, so userWeight is set here and the later let
        // block runs.
        userWeight = intent.getFloatExtra(
            "userWeight",
            UserPreferences.getInstance(applicationContext).getWeight(0.0f)
        )
        // The tab strip is the TabLayout's first child; a 1×1 gray drawable with 10 px padding is
        // shown as a divider between the two tabs.
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        val tabStrip = tabs.getChildAt(0) as LinearLayout
        tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val drawable = GradientDrawable()
        drawable.setColor(Color.GRAY)
        drawable.setSize(1, 1)
        tabStrip.dividerPadding = 10
        tabStrip.dividerDrawable = drawable
        // The adapter returns weekFragment and monthFragment, so these fields must already hold
        // the restored or fresh fragments.
        val pagerAdapter = WeightHistoryPagerAdapter(this)
        findViewById<ViewPager2>(R.id.view_pager).adapter = pagerAdapter
        TabLayoutMediator(findViewById(R.id.tabLayout), findViewById(R.id.view_pager))
        { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // A limit of 3 keeps both pages created, so the page not on screen still has a view when
        // its data arrives and requireView does not throw.
        findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = 3
        findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = true
        // Walks each tab's child views and gives every TextView the Vazir font.
        val tabsV = tabs.getChildAt(0) as ViewGroup
        for (j in 0 until tabsV.childCount) {
            val tabViewChild = tabsV.getChildAt(j) as ViewGroup
            for (i in 0 until tabViewChild.childCount) {
                val tabViewChildChild = tabViewChild.getChildAt(i)
                if (tabViewChildChild is TextView) {
                    tabViewChildChild.typeface = Typeface.createFromAsset(assets, "fonts/Vazir.ttf")
                }
            }
        }
        // The back icon goes through the back-pressed dispatcher, the same path as the system back
        // action.
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        userWeight?.let {
            // Handler() binds to the main looper here, so AverageAmountUpdater runs on the main
            // thread 300 ms after onCreate, with this activity and the weight.
            Handler().postDelayed(AverageAmountUpdater(this, it), 300)


        }
        // getInstance may return null, so the event is logged only when a tracker exists.
        AnalyticsTracker.getInstance(App.context)
            ?.logEvent("profile_weight_history_visited");
    }

    /**
     * Clearing the fragment fields makes late Rx results stop at the chart methods' early-return
     * guards instead of touching the destroyed fragments.
     */
    override fun onDestroy() {
        super.onDestroy()
        weekFragment = null
        monthFragment = null
        userWeight = null

    }

    companion object {

        const val DEFAULT_INDEX = 0

    }


    /**
     * Serves two pages from the activity's fragment fields. Positions other than 0 and 1 get a new
     * weekly fragment. The activity argument must be non-null, and both fields must still be set
     * when the pager asks for a page.
     */
    inner class WeightHistoryPagerAdapter(activity: FragmentActivity?) :
        FragmentStateAdapter(activity!!) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {

            return when (position) {
                // Returns the field itself rather than a new fragment, so the chart methods and
                // the pager share the same instance.
                0 -> weekFragment!!
                1 -> monthFragment!!
                else -> WeeklyHistoryFragment()
            }
        }
    }
}
