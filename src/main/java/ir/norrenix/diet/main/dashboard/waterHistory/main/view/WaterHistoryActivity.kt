/*
 * Shows the user's water-intake history on three pager tabs (daily, weekly, monthly), each backed
 * by one fragment instance held in a field of this activity. onCreate applies the stored locale,
 * reuses any fragments the fragment manager restored, and wires the tab layout to the pager
 * through TabLayoutMediator. requestHistory loads logs on the io scheduler and passes them, on the
 * main thread, to WaterLogLocalObserver. showWaterLogs, showWeeklyLogs and showMonthlyLogs then
 * write directly into the matching fragment's views: header range, previous and next listeners,
 * average label and bar chart. Those views must already exist when the show methods run.
 */
package ir.norrenix.diet.main.dashboard.waterHistory.main.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.waterLog.data.remote.models.WaterLog
import coach.DispatchingClickListener
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import persiandate.PersianDate
import app.diet.util.AnalyticsTracker
import app.diet.util.DateUtils
import app.hilt.waterhistory.CallbackDispatcher
import app.hilt.waterhistory.WaterHistoryActivityBase
import app.hilt.waterhistory.WaterLogLocalObserver
import app.hilt.waterhistory.WaterLogPresenter
import app.fragment2.DailyNavListener
import app.fragment2.DailyWaterFragment
import app.fragment2.GlassCountAxisFormatter
import app.fragment2.GlassCountFormatter
import app.fragment2.GlassCountLabelFormatter
import app.fragment2.GlassCountValueFormatter
import app.fragment2.MonthlyNavListener
import app.fragment2.MonthlyWaterFragment
import app.fragment2.WaterLogDateComparator
import app.fragment2.WaterLogDateOrderComparator
import app.fragment2.WaterLogDateSortComparator
import app.fragment2.WeeklyNavListener
import app.fragment2.WeeklyWaterFragment
import app.locale.LocaleHelper
import waterlog.data.WaterLogView
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class WaterHistoryActivity :
  WaterHistoryActivityBase<WaterLogView, WaterLogPresenter>(),
  WaterLogView,
  DailyWaterFragment.DailyChangeListener,
  WeeklyWaterFragment.WeeklyChangeListener,
  MonthlyWaterFragment.MonthlyChangeListener {

  /**
   * createPresenter returns this field, so it must be assigned before createPresenter runs;
   * reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var waterHistoryPresenter: WaterLogPresenter

  companion object {

    const val DEFAULT_TAB_INDEX = 0
  }

  /**
   * The pager adapter hands out these same instances, and the show methods write into their views,
   * so a page and its data target are always the same object. onCreate may swap each one for a
   * restored fragment.
   */
  var dayFragment = DailyWaterFragment()
  var weekFragment = WeeklyWaterFragment()
  var monthFragment = MonthlyWaterFragment()

  val tabTitles = arrayOf("روزانه", "هفتگی", "ماهانه")
  /**
   * Maps a view id to its view. findCachedViewById fills it lazily and nothing in this class
   * clears it.
   */
  var viewCache: MutableMap<Int, View> = LinkedHashMap()

  /**
   * Tries the cache first, then the activity's delegate. Only non-null results are stored, so a
   * lookup made before setContentView returns null and is retried on the next call.
   */
  fun findCachedViewById(id: Int): View? {
    var view = viewCache[id]
    if (view == null) {
      view = delegate.findViewById(id)
      if (view != null) {
        viewCache[id] = view
      }
    }
    return view
  }

  /**
   * Wraps the base context with ViewPumpContextWrapper before anything else uses it.
   */
  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
  }

  override fun onCreate(savedInstanceState: Bundle?) {

    // Locale is read and applied before super.onCreate so views inflated from here on use it. It
    // comes from the preferences file named after LocaleHelper's class; a missing language or country
    // falls back to "fa" / "IR".
    val sharedPref =
      this.getSharedPreferences(LocaleHelper::class.java.name, Context.MODE_PRIVATE)
    val language = sharedPref.getString("Locale.Helper.Selected.Language", "fa")
    val state = sharedPref.getString("Locale.Helper.Selected.Country", "IR")
    setLocale(Locale(language ?: "fa", state ?: "IR"))
    super.onCreate(savedInstanceState)
    // After recreation the pager shows the fragments restored by the fragment manager, so use those.
    for (fragment in supportFragmentManager.fragments) {
      // Fragments of other types are ignored. When nothing was restored, the instances created by
      // the field initializers stay in place.
      when (fragment) {
        is DailyWaterFragment -> dayFragment = fragment
        is WeeklyWaterFragment -> weekFragment = fragment
        is MonthlyWaterFragment -> monthFragment = fragment
      }
    }
    // Every findCachedViewById lookup below depends on this layout being set first. An earlier
    // lookup returns null, and the non-null casts that follow would throw.
    setContentView(R.layout.activity_water_history)

    ((findCachedViewById(R.id.tabLayout) as TabLayout).getChildAt(0) as LinearLayout).apply {
      // The TabLayout's first child is the strip that holds one view per tab. A 1x1 grey drawable
      // draws a divider between neighbouring tabs, inset 10 pixels at each end.
      showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
      dividerDrawable =
        GradientDrawable().apply {
          setColor(Color.GRAY)
          setSize(1, 1)
        }
      dividerPadding = 10
    }

    (findCachedViewById(R.id.view_pager) as ViewPager2).adapter = WaterHistoryPagerAdapter(this)
    // The adapter is set on the line above because TabLayoutMediator.attach throws when the
    // ViewPager2 has no adapter. CallbackDispatcher is passed as the strategy that configures each
    // tab as the mediator creates it.
    TabLayoutMediator(
        findCachedViewById(R.id.tabLayout) as TabLayout,
        findCachedViewById(R.id.view_pager) as ViewPager2,
        CallbackDispatcher(this)
      )
      .attach()

    (findCachedViewById(R.id.view_pager) as ViewPager2).offscreenPageLimit = 3
    (findCachedViewById(R.id.view_pager) as ViewPager2).isUserInputEnabled = true
    // With three pages, the offscreen limit of 3 set above keeps every page created, so all three
    // fragments keep their views while another tab is showing. The strip is read only after attach
    // has filled it with tab views, which lets the loop reach their TextViews.
    val tabLayout = (findCachedViewById(R.id.tabLayout) as TabLayout).getChildAt(0) as ViewGroup

    // Apply the Vazir font to every tab title
    for (i in 0 until tabLayout.childCount) {

      val tabView = tabLayout.getChildAt(i) as ViewGroup

      for (j in 0 until tabView.childCount) {
        val tabChildView = tabView.getChildAt(j)
        if (tabChildView is TextView) {
          // Only direct TextView children of each tab view are restyled. Any text nested deeper
          // keeps its default typeface.
          tabChildView.typeface = Typeface.createFromAsset(this.assets, "fonts/Vazir.ttf")
        }
      }
    }

    (findCachedViewById(R.id.back) as ImageView).setOnClickListener(DispatchingClickListener(this))

    // getInstance may return null, in which case the event is simply not logged.
    AnalyticsTracker.getInstance(App.context)?.logEvent("profile_water_history_visited")
  }

  /**
   * The count is fixed at 3, so the else branch is never reached. A null activity throws
   * NullPointerException at the !! before the superclass is built.
   */
  inner class WaterHistoryPagerAdapter(
    activity: FragmentActivity?
  ) :
    FragmentStateAdapter(activity!!) {
    override fun getItemCount(): Int = 3
    override fun createFragment(position: Int): Fragment = when (position) {
      0 -> dayFragment
      1 -> weekFragment
      2 -> monthFragment
      else -> DailyWaterFragment()
    }
  }

  /**
   * Reads the base class's presenter and casts it, so that presenter must be a WaterLogPresenter.
   * The query runs on the io scheduler and the result is delivered on the main thread to
   * WaterLogLocalObserver, together with the same period, count and direction.
   */
  override fun requestHistory(period: Long, dayCount: Int, forward: Boolean) {
    val waterLogPresenter = presenter as WaterLogPresenter
    Log.d("TGA", "getWaterLogLocal from:$period dayCount: $dayCount forward: $forward")
    waterLogPresenter.interactor.getWaterLogs(period, dayCount, forward).toMaybe()
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(WaterLogLocalObserver(dayCount, waterLogPresenter, forward, period))
  }

  override fun createPresenter(): WaterLogPresenter {
    return waterHistoryPresenter
  }

  /**
   * Fills the daily page. The list must be non-empty, because first(), last() and entries.last()
   * throw NoSuchElementException on an empty list.
   */
  override fun showWaterLogs(waters: List<WaterLog>) {
    // The empty placeholder is hidden before any data is drawn. The !! throws if the fragment has
    // no view yet.
    dayFragment.findCachedViewById(R.id.emptyView)!!.visibility = View.GONE
    // Sorts the caller's list in place, so the caller sees the new order. A list of one element is
    // left as it is.
    if (waters.size > 1) (waters as MutableList<WaterLog>).sortWith(WaterLogDateComparator())
    // The header runs from the first sorted log to the last one, each truncated to the start of
    // its day. Those same two instants seed the previous and next listeners below.
    val startDate = DateUtils.getStartOfDay(waters.first().date)
    val endDate = DateUtils.getStartOfDay(waters.last().date)
    val startDateCalendar = Calendar.getInstance()
    startDateCalendar.timeInMillis = startDate
    val startDateFarsi = PersianDate(startDateCalendar)
    val endDateCalendar = Calendar.getInstance()
    endDateCalendar.timeInMillis = endDate
    val endDateFarsi = PersianDate(endDateCalendar)

    (dayFragment.findCachedViewById(R.id.textView) as TextView?)?.text =
      "${startDateFarsi.dayOfMonth} ${startDateFarsi.dayText()} ${startDateFarsi.monthName} - ${endDateFarsi.dayOfMonth} ${endDateFarsi.dayText()} ${endDateFarsi.monthName}"

    (dayFragment.findCachedViewById(R.id.previous) as ImageView?)
      ?.setOnClickListener(DailyNavListener(dayFragment, startDate, 0))

    (dayFragment.findCachedViewById(R.id.next) as ImageView)
      .setOnClickListener(DailyNavListener(dayFragment, endDate, 1))

    // The labels are collected in the same order as the entries, so IndexAxisValueFormatter can
    // map bar x = i to farsiDays[i].
    var farsiDays = mutableListOf<String>()
    // asReversed makes index 0 the last log in sorted order. Each bar's x value is its index and
    // its height is the amount.
    val entries = waters.asReversed().mapIndexed { index, water ->
      val instance = Calendar.getInstance()
      instance.timeInMillis = water.date
      val date = PersianDate(instance)

      // The two fixed labels need an exact match with the fragment's todayStart and
      // yesterdayStart, so a log date that is not at the start of its day gets the dated label
      // instead.
      val label =
        if (water.date == dayFragment.todayStart) "امروز" else if (water.date == dayFragment.yesterdayStart) "دیروز" else "${date.dayOfMonth} ${date.dayText()}"
      val column = if (water.amount == 0) 0f else water.amount.toFloat()
      farsiDays.add(label)
      BarEntry(index.toFloat(), column)
    }

    // Zero days are left out of the average. For amounts [0,3,5,0,8], [3,5,8] averages 5.33, which
    // shows as 5. For [2,3], 2.5 rounds to 3. With no non-zero amount the label shows 0.
    val avgCount =
      waters.filter { it.amount > 0 }.map { it.amount }.let {
        if (it.isNotEmpty()) it.average()
          .toFloat()
          .roundToInt()
        else 0
      }

    (dayFragment.findCachedViewById(R.id.avgAmount) as TextView).text = "${avgCount.toString()} لیوان"

    var allZeros = true
    var color =
      ContextCompat.getColor(dayFragment.requireContext(), R.color.blue)

    for (water in entries) {
      // A bar counts as data only at a height of 1 or more.
      if (water.y >= 1f) {
        allZeros = false
      }
    }

    // Without any logged glass, show a grey placeholder bar
    if (allZeros) {
      color = ContextCompat.getColor(dayFragment.requireContext(), R.color.rowColor)
      // The placeholder height of 6 is applied to the bar at the highest index, which is the first
      // log in sorted order.
      val lastItem = entries.last()
      lastItem.y = 6f
    }

    val dataSet = BarDataSet(entries, "").apply {
      setDrawValues(false)
      setColor(color, )
    }
    val barData = BarData(dataSet)
    (dayFragment.findCachedViewById(R.id.barChart) as BarChart).animateY(800)
    // Bar width is in x-axis units: each bar covers 15% of the one-unit gap between neighbouring
    // entries.
    barData.barWidth = 0.15f
    Log.d("TAG", "barWidth: ${barData.barWidth}")

    (dayFragment.findCachedViewById(R.id.barChart) as BarChart).data = barData

    (dayFragment.findCachedViewById(R.id.barChart) as BarChart).xAxis.apply {
      granularity = 1f
      isGranularityEnabled = true
      setCenterAxisLabels(false)
      setAvoidFirstLastClipping(false)
      setDrawGridLines(false)
      setDrawAxisLine(false)
      position = XAxis.XAxisPosition.BOTTOM
      // Granularity 1 plus one label per entry gives every bar exactly one label, and no label
      // falls between bars.
      setLabelCount(farsiDays.size)
      valueFormatter = IndexAxisValueFormatter(farsiDays)
      textColor =
        ContextCompat.getColor(dayFragment.requireContext(), R.color.primary_text)
      textSize = 12f
      typeface = Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
    }

    (dayFragment.findCachedViewById(R.id.barChart) as BarChart).legend.apply {
      // These legend settings have no visible effect, because the legend is disabled at the end of
      // this block.
      verticalAlignment = Legend.LegendVerticalAlignment.TOP
      horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
      orientation = Legend.LegendOrientation.HORIZONTAL
      setDrawInside(true)
      yOffset = 20f
      xOffset = 0f
      yEntrySpace = 0f
      textSize = 8f
      isEnabled = false
    }
    (dayFragment.findCachedViewById(R.id.barChart) as BarChart).axisRight.apply {
      // The right axis is disabled after the left axis is set up, so only the left axis labels
      // from GlassCountLabelFormatter are drawn.
      valueFormatter = GlassCountFormatter()
      setDrawGridLines(false)
      spaceTop = 10f
      setDrawAxisLine(false)
      typeface = Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
      textSize = 12f
      textColor = ContextCompat.getColor(
        dayFragment.requireContext(),
        R.color.secondary_text
      )
      isGranularityEnabled = true
      granularity = 1f
    }

    (dayFragment.findCachedViewById(R.id.barChart) as BarChart).axisLeft.apply {
      valueFormatter = GlassCountLabelFormatter()
      setDrawGridLines(false)
      spaceTop = 10f
      setDrawAxisLine(false)
      typeface = Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
      textSize = 12f
      isGranularityEnabled = true
      granularity = 1f
      textColor = ContextCompat.getColor(
        dayFragment.requireContext(),
        R.color.secondary_text
      )
    }

    (dayFragment.findCachedViewById(R.id.barChart) as BarChart).axisRight.isEnabled = false
    (dayFragment.findCachedViewById(R.id.barChart) as BarChart).axisRight.setDrawAxisLine(false)
    (dayFragment.findCachedViewById(R.id.barChart) as BarChart).invalidate()
  }

  override fun showWeeklyLogs(waters: List<WaterLog>) {
    // As on the daily page, the list must be non-empty and the fragment's view must exist.
    weekFragment.findCachedViewById(R.id.emptyView)!!.visibility = View.GONE
    // Sorting with WaterLogDateSortComparator fixes which logs fall into each 7-log window below
    // and which dates the header uses.
    if (waters.size > 1) (waters as MutableList<WaterLog>).sortWith(WaterLogDateSortComparator())
    val startDate = DateUtils.getStartOfDay(waters.first().date)
    val endDate = DateUtils.getStartOfDay(waters.last().date)
    val startDateCalendar = Calendar.getInstance()
    startDateCalendar.timeInMillis = startDate
    val startDateFarsi = PersianDate(startDateCalendar)
    val endDateCalendar = Calendar.getInstance()
    endDateCalendar.timeInMillis = endDate
    val endDateFarsi = PersianDate(endDateCalendar)

    (weekFragment.findCachedViewById(R.id.textView) as TextView).text =
      "${startDateFarsi.dayOfMonth} ${startDateFarsi.dayText()} ${startDateFarsi.monthName} - ${endDateFarsi.dayOfMonth} ${endDateFarsi.dayText()} ${endDateFarsi.monthName}"

    (weekFragment.findCachedViewById(R.id.previous) as ImageView)
      .setOnClickListener(WeeklyNavListener(weekFragment, startDate, 0))

    (weekFragment.findCachedViewById(R.id.next) as ImageView)
      .setOnClickListener(WeeklyNavListener(weekFragment, endDate, 1))

    // One bar per 7 logs, holding the average of the non-zero amounts
    val weeklyItems =
      waters.windowed(7, 7, true).map { waterLogs ->
        val date = waterLogs.map { it.date }
        // windowed(7, 7, true) keeps the final partial window. For 16 logs the windows hold 7, 7
        // and 2 logs, giving three bars. Each bar is a synthetic WaterLog built from the window's
        // rounded non-zero average and the date of the window's last log.
        WaterLog("", waterLogs.filter { it.amount > 0 }.map { it.amount }.run {
          if (isNotEmpty()) average().toFloat().roundToInt()
          else 0
        }, "", "", true, date.last())
      }

    val farsiDays = mutableListOf<String>()
    // Labels show the day of month and dayText of each window's last date. The today and yesterday
    // labels are not used here.
    val entries = weeklyItems.asReversed().mapIndexed { index, water ->
      val instance = Calendar.getInstance()
      instance.timeInMillis = water.date
      val date = PersianDate(instance)
      val label =
        "${date.dayOfMonth} ${date.dayText()}"
      val column = if (water.amount == 0) 0f else water.amount.toFloat()
      farsiDays.add(label)
      BarEntry(index.toFloat(), column)
    }

    // This averages the window averages, not the individual days. Windows with non-zero averages 4
    // and 6 give 5, even if the first had one non-zero day and the second three days of 6, which
    // would average 5.5 per day.
    val avgCount =
      weeklyItems.filter { it.amount > 0 }.map { it.amount }.let {
        if (it.isNotEmpty()) it.average()
          .toFloat()
          .roundToInt()
        else 0
      }

    (weekFragment.findCachedViewById(R.id.avgAmount) as TextView).text = "${avgCount.toString()} لیوان"

    var allZeros = true
            var color =
      ContextCompat.getColor(weekFragment.requireContext(), R.color.blue)

    for (water in entries) {
      if (water.y >= 1f) {
        allZeros = false
      }
    }

    // The placeholder bar goes on the highest-index entry, the first window in sorted order.
    if (allZeros) {
      color = ContextCompat.getColor(weekFragment.requireContext(), R.color.rowColor)
      val lastItem = entries.last()
      lastItem.y = 6f
    }

    val dataSet = BarDataSet(entries, "").apply {
      setDrawValues(false)
      setColor(color,)
    }
    val barData = BarData(dataSet)
    (weekFragment.findCachedViewById(R.id.barChart) as BarChart).animateY(800)
    barData.barWidth = 0.15f
    (weekFragment.findCachedViewById(R.id.barChart) as BarChart).data = barData

    (weekFragment.findCachedViewById(R.id.barChart) as BarChart).xAxis.apply {
      granularity = 1f
      isGranularityEnabled = true
      setCenterAxisLabels(false)
      setAvoidFirstLastClipping(false)
      setDrawGridLines(false)
      setDrawAxisLine(false)
      position = XAxis.XAxisPosition.BOTTOM
      valueFormatter = IndexAxisValueFormatter(farsiDays)
      setLabelCount(farsiDays.size)
      textColor =
        ContextCompat.getColor(weekFragment.requireContext(), R.color.primary_text)
      textSize = 12f
      typeface = Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
      // Adds 0.9 x-units of padding before the first bar and after the last, so the edge bars and
      // their labels are not flush with the chart edges.
      spaceMin = 0.9f
      spaceMax = 0.9f
    }

    (weekFragment.findCachedViewById(R.id.barChart) as BarChart).legend.apply {
      verticalAlignment = Legend.LegendVerticalAlignment.TOP
      horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
      orientation = Legend.LegendOrientation.HORIZONTAL
      setDrawInside(true)
      yOffset = 20f
      xOffset = 0f
      yEntrySpace = 0f
      textSize = 8f
      isEnabled = false
    }

    (weekFragment.findCachedViewById(R.id.barChart) as BarChart).axisRight.isEnabled = false
    (weekFragment.findCachedViewById(R.id.barChart) as BarChart).axisRight.setDrawAxisLine(false)

    (weekFragment.findCachedViewById(R.id.barChart) as BarChart).axisLeft.apply {
      // Only the left axis is drawn on this page, since the right axis was disabled just above.
      valueFormatter = GlassCountValueFormatter()
      setDrawGridLines(false)
      spaceTop = 10f
      setDrawAxisLine(false)
      typeface = Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
      textSize = 12f
      textColor = ContextCompat.getColor(
        weekFragment.requireContext(),
        R.color.secondary_text
      )
      isGranularityEnabled = true
      granularity = 1f
    }
    (weekFragment.findCachedViewById(R.id.barChart) as BarChart).invalidate()
  }

  override fun showMonthlyLogs(waters: List<WaterLog>) {
    // The same rules hold here: a non-empty list and an existing fragment view. The header leaves
    // out the day of month and shows only dayText and the month name.
    monthFragment.findCachedViewById(R.id.emptyView)!!.visibility = View.GONE
    // Sorting with WaterLogDateOrderComparator fixes which logs fall into each 30-log window and
    // which dates the header uses.
    if (waters.size > 1) (waters as MutableList<WaterLog>).sortWith(WaterLogDateOrderComparator())
    val startDate = DateUtils.getStartOfDay(waters.first().date)
    val endDate = DateUtils.getStartOfDay(waters.last().date)
    val startDateCalendar = Calendar.getInstance()
    startDateCalendar.timeInMillis = startDate
    val startDateFarsi = PersianDate(startDateCalendar)
    val endDateCalendar = Calendar.getInstance()
    endDateCalendar.timeInMillis = endDate
    val endDateFarsi = PersianDate(endDateCalendar)

    (monthFragment.findCachedViewById(R.id.textView) as TextView).text =
      "${startDateFarsi.dayText()} ${startDateFarsi.monthName} - ${endDateFarsi.dayText()} ${endDateFarsi.monthName}"

    (monthFragment.findCachedViewById(R.id.previous) as ImageView)
      .setOnClickListener(MonthlyNavListener(monthFragment, startDate, 0))

    (monthFragment.findCachedViewById(R.id.next) as ImageView)
      .setOnClickListener(MonthlyNavListener(monthFragment, endDate, 1))

    // One bar per 30 logs, holding the average of the non-zero amounts
    val monthlyItems =
      waters.windowed(30, 30, true).map { waterLogs ->
        val date = waterLogs.map { it.date }
        // windowed(30, 30, true) keeps the final partial window. For 65 logs the windows hold 30,
        // 30 and 5 logs, giving three bars. Each window's date is that of its last log.
        WaterLog("", waterLogs.filter { it.amount > 0 }.map { it.amount }.run {
          if (isNotEmpty()) average().toFloat().roundToInt()
          else 0
        }, "", "", true, date.last())
      }

    val farsiDays = mutableListOf<String>()
    val entries = monthlyItems.asReversed().mapIndexed { index, water ->
      val instance = Calendar.getInstance()
      instance.timeInMillis = water.date
      val date = PersianDate(instance)
      // Each bar is labelled only with dayText of its window's last date.
      val label =
        date.dayText()
      val column = if (water.amount == 0) 0f else water.amount.toFloat()
      farsiDays.add(label)
      BarEntry(index.toFloat(), column)
    }

    // As on the weekly page, this averages the window averages. Windows averaging 7 and 0 give 7,
    // because zero windows are dropped.
    val avgCount =
      monthlyItems.filter { it.amount > 0 }.map { it.amount }.let {
        if (it.isNotEmpty()) it.average()
          .toFloat()
          .roundToInt()
        else 0
      }

    (monthFragment.findCachedViewById(R.id.avgAmount) as TextView).text =
      "${avgCount.toString()} لیوان"

    var allZeros = true
            var color =
      ContextCompat.getColor(monthFragment.requireContext(), R.color.blue)

    for (water in entries) {
      if (water.y >= 1f) {
        allZeros = false
      }
    }

    // The placeholder bar goes on the highest-index entry, the first window in sorted order.
    if (allZeros) {
      color = ContextCompat.getColor(monthFragment.requireContext(), R.color.rowColor)
      entries.last().y = 6f
    }

    val dataSet = BarDataSet(entries, "").apply {
      setDrawValues(false)
      setColor(color, )
    }
    val barData = BarData(dataSet)
    (monthFragment.findCachedViewById(R.id.barChart) as BarChart).animateY(800)
    barData.barWidth = 0.15f
    (monthFragment.findCachedViewById(R.id.barChart) as BarChart).data = barData

    (monthFragment.findCachedViewById(R.id.barChart) as BarChart).xAxis.apply {
      granularity = 1f
      isGranularityEnabled = true
      setCenterAxisLabels(false)
      setAvoidFirstLastClipping(false)
      setDrawGridLines(false)
      setDrawAxisLine(false)
      textColor =
        ContextCompat.getColor(monthFragment.requireContext(), R.color.primary_text)
      position = XAxis.XAxisPosition.BOTTOM
      valueFormatter = IndexAxisValueFormatter(farsiDays)
      setLabelCount(farsiDays.size)
      textSize = 12f
      typeface = Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
      // The same 0.9-unit end padding as the weekly chart keeps the few monthly bars away from the
      // edges.
      spaceMin = 0.9f
      spaceMax = 0.9f
    }

    (monthFragment.findCachedViewById(R.id.barChart) as BarChart).legend.apply {
      verticalAlignment = Legend.LegendVerticalAlignment.TOP
      horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
      orientation = Legend.LegendOrientation.HORIZONTAL
      setDrawInside(true)
      yOffset = 20f
      xOffset = 0f
      yEntrySpace = 0f
      textSize = 8f
      isEnabled = false
    }

    (monthFragment.findCachedViewById(R.id.barChart) as BarChart).axisRight.isEnabled =
      false
    (monthFragment.findCachedViewById(R.id.barChart) as BarChart).axisRight.setDrawAxisLine(false)

    (monthFragment.findCachedViewById(R.id.barChart) as BarChart).axisLeft.apply {
      // This is the only visible value axis on the monthly chart. Granularity 1 keeps its labels
      // at whole glass counts.
      valueFormatter = GlassCountAxisFormatter()
      setDrawGridLines(false)
      spaceTop = 10f
      setDrawAxisLine(false)
      typeface = Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf")
      textSize = 12f
      textColor = ContextCompat.getColor(
        monthFragment.requireContext(),
        R.color.secondary_text
      )
      isGranularityEnabled = true
      granularity = 1f
    }
    (monthFragment.findCachedViewById(R.id.barChart) as BarChart).invalidate()
  }

}
