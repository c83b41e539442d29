/*
 * Gathers many picker, Rx, LiveData, Mosby, tab and activity-result callbacks into one object that
 * acts on a single captured target. Each constructor stores the target and fixes a kind number for
 * its type. Most callback methods switch on kind, cast target back to the expected screen or
 * model, and write the new value into it or re-enable its submit control. The Rx function stores a
 * day's food logs before chaining further work, and the LiveData observer draws a calorie bar
 * chart, checks a quantity input or shows a toast. Nothing ties a constructor to the methods its
 * target supports, so invoking a method meant for a different kind fails at the cast with
 * ClassCastException.
 */
package app.foodlog3

import io.reactivex.Single
import android.graphics.Typeface
import android.widget.Toast
import androidx.lifecycle.Observer
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.tabs.TabLayout
import app.logs.usecase.CyvaRixResponseFunction
import app.logs.usecase.GetDayFoodLogsUseCase
import app.foodlog.chart.CalorieAxisFormatter
import app.foodlog.chart.CalorieValueFormatter
import app.foodlog.chart.FoodLogChartFragment
import app.foodlog.chart.FoodLogDateComparator
import app.foodlog.mapping.FoodLogToEntityMapper
import food.mapper.FoodDtoMapper
import app.diet.activitylevel.DorlaVikStartDayFragment as ActiveDietClickListener
import app.diet.activitylevel.BreastfeedingFragment
import app.diet.activitylevel.PregnancyFragment
import app.diet.edit.DorlaVikBreastfeedingFragment
import app.diet.edit.DorlaVikStartDayFragment
import app.diet.edit.PregnancyEditFragment
import app.diet.edit.WeightEditFragment
import app.dorlavik.callbacks.GenerateDataCallback
import app.diet.util.DateUtils
import ir.norrenix.diet.R
import ir.norrenix.diet.application.App
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food
import ir.norrenix.diet.foodAndLog.food.data.remote.models.FoodUnitRatioArray
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLog
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.FoodLogChart
import ir.norrenix.diet.foodAndLog.foodLog.data.remote.models.ResponseFoodLogs
import ir.norrenix.diet.foodAndLog.foodLog.view.FoodLogChartActivity
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseAddObnoLia
import ir.norrenix.diet.foodAndLog.obnoLia.data.remote.models.ResponseCalvoNix
import ir.norrenix.diet.foodAndLog.obnoLia.domain.models.ObnoLiaCalorieModel
import ir.norrenix.diet.home.view.members.HomeMembersActivity
import ir.norrenix.diet.logs.data.remote.models.ResponseCyvaRix
import ir.norrenix.diet.main.dashboard.setting.view.meal.MealFragment
import ir.norrenix.diet.main.dashboard.setting.view.weight.WeightFragment
import ir.norrenix.diet.network.models.dorlaVik.generate.Data
import ir.norrenix.diet.network.models.tribune.block.ResponseTribuneBlockedUser
import ir.norrenix.diet.utils.CNumberPicker
import ir.norrenix.diet.utils.HeightPicker
import ir.norrenix.diet.utils.WeightPicker
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker
import persiandate.PersianDate
import ir.norrenix.diet.utils.view.GenderPicker
import java.util.Calendar
import app.hilt.dialog.KitchenExpireDateBottomSheet
import app.packages.db.ObnoLiaEntity
import app.foodedit.EditObnoLiaFoodSheet
import calvonix.ObnoLiaMapper
import grocery.quickadd.QuickAddBottomSheet
import app.dispatch3.SwitchTaskE
import tribune.blockedusers.TribuneBlockedUsersView
import app.bottomsheet.BirthdateEditSheet
import app.bottomsheet.EditUserSheet
import app.bottomsheet.GenderEditSheet
import app.bottomsheet.HeightEditSheet

/**
 * Shared callback object; [kind] selects which behaviour is run against [target].
 */
class MultiCallback : io.reactivex.functions.Function<Any, Any>, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, Observer<Any>,
    PersianDatePicker.OnDateChangedListener, CNumberPicker.ValueChangeListener, WeightPicker.OnWeightChangedListener,
    com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction<Any>, androidx.activity.result.ActivityResultCallback<Any>, GenderPicker.OnGenderChangedListener,
    HeightPicker.OnHeightChangedListener {

    /**
     * Set once by the constructor. Each constructor sets a different number, and the when branches
     * below compare against these numbers. Kinds 1, 16, 20, 25 and 27 are not tested anywhere,
     * because the methods serving those targets do not read kind.
     */
    val kind: Int
    /**
     * Held as Any, so every method has to cast it back, and the cast is what enforces the pairing
     * with kind.
     */
    val target: Any

    // The picker reports the Persian year, month and day; the screens store the Gregorian day as
    // "yyyy-MM-dd" millis.
    private fun gregorianDate(year: Int, month: Int, day: Int): String {
        // Loads the Jalali fields into a fresh PersianDate and returns its Gregorian string.
        // DateUtils.parseDateToMillis then parses that string.
        return PersianDate().apply { initJalaliDate(year, month, day) }.gregorianDateString
    }

    /**
     * The three ints are the Persian year, month and day, passed on in that order. Kinds 9, 10, 13
     * and 14 follow one order: enable the submit button, store the day as a millis string, then
     * call the screen's own reset or enable method so it reacts to the stored value.
     */
    override fun onDateChanged(i: Int, i2: Int, i3: Int) {
        when (kind) {
            9 -> {
                val b1 = target as BreastfeedingFragment
                // The button is looked up through the fragment's view. When the view is null, the
                // ?. chain just skips enabling it, and the date is still stored.
                val submit = b1.view?.findViewById<CircularProgressButton>(R.id.submit)
                submit?.setEnabled(true)
                // parseDateToMillis returns a number, and toString stores it as decimal digits in
                // the String field.
                b1.startDate = DateUtils.parseDateToMillis(gregorianDate(i, i2, i3)).toString()
                b1.resetSubmitButton()
            }
            10 -> {
                val b1 = target as PregnancyFragment
                b1.view?.findViewById<CircularProgressButton>(R.id.submit)?.setEnabled(true)
                b1.pregnancyDate = DateUtils.parseDateToMillis(gregorianDate(i, i2, i3)).toString()
                b1.resetNoButton()
            }
            13 -> {
                val b1 = target as DorlaVikBreastfeedingFragment
                val submitButton = b1.submitButton
                // A null submitButton only skips the enabling. The date and enableSubmitButton
                // still run.
                if (submitButton != null) {
                    submitButton.setEnabled(true)
                }
                b1.breastfeedingStartDate = DateUtils.parseDateToMillis(gregorianDate(i, i2, i3)).toString()
                b1.enableSubmitButton()
            }
            14 -> {
                val b1 = target as PregnancyEditFragment
                b1.submitButton?.setEnabled(true)
                b1.startDate = DateUtils.parseDateToMillis(gregorianDate(i, i2, i3)).toString()
                b1.resetSubmitButton()
            }
            19 -> {
                // Unlike the other branches, this one keeps the PersianDate object itself rather
                // than millis, and touches no button.
                val b1 = target as KitchenExpireDateBottomSheet
                // The picked day replaces the sheet's selection; confirming reports it.
                b1.selectedDate = PersianDate().apply { initJalaliDate(i, i2, i3) }
            }
            else -> {
                // Reached by kind 26. The picked date is converted to millis without touching any
                // picker.
                val b1: EditUserSheet = target as BirthdateEditSheet
                // When params is null, the ?. skips the assignment and the picked birth date is
                // dropped.
                b1.params?.birthDate = DateUtils.parseDateToMillis(gregorianDate(i, i2, i3)).toString()
            }
        }
    }

    /**
     * Branches are chosen by kind; every other kind, such as 22, reaches the last branch and casts
     * target to ResponseCyvaRix.
     */
    override fun apply(o1: Any): Any {
        // For kind 21 the input o1 must be a ResponseCyvaRix. For kinds 0 and 22, o1 is ignored
        // and the captured target supplies the result.
        when (kind) {
            0 -> {
                val b1 = target as ResponseFoodLogs
                // Wraps the logs of the captured response, so every call emits that same list
                // whatever o1 is.
                return Single.just(b1.foodLogs)
            }
            21 -> {
                val b1 = target as GetDayFoodLogsUseCase
                val logs = o1 as ResponseCyvaRix
                // The logs come from the incoming response, not from the use case.
                val foodLogs: List<FoodLog>? = logs.foodLogs
                val logsStored: Single<Boolean>
                // Without food logs nothing is inserted, but CyvaRixResponseFunction below still
                // runs on the response.
                if (foodLogs == null || foodLogs.isEmpty()) {
                    // An empty or null log list takes this branch and emits true at once, so no
                    // insert is made.
                    logsStored = Single.just(true)
                } else {
                    val c1 = b1.foodLogsRepository
                    // Server logs are mapped to entities and stored; the flag follows the insert.
                    val list2 = foodLogs.map { FoodLogToEntityMapper().reverseMap(it) }
                    // The insert's completion is turned into a Single and mapped to true. If the
                    // insert fails, map is not run and the error flows on through flatMap.
                    logsStored = c1.insertFoodLogs(list2).toSingle().map { true }
                }
                // The function receives the use case, the response and 0. Because it goes into
                // flatMap, it runs only after logsStored emits, which means after storing has
                // finished.
                val c_ = CyvaRixResponseFunction(b1, logs, 0)
                return logsStored.flatMap(c_)
            }
            else -> {
                val b1 = target as ResponseCyvaRix
                // Kind 22 re-emits the captured response unchanged.
                return Single.just(b1)
            }
        }
    }

    /**
     * Only kind 20 is built with a HomeMembersActivity. RESULT_OK shows the members fragment with
     * the activity's saved state, and any other result code, including a cancelled result,
     * finishes the activity.
     */
    override fun onActivityResult(o1: Any) {
        val b1 = target as HomeMembersActivity
        val a_ = o1 as androidx.activity.result.ActivityResult
        if (a_.resultCode == android.app.Activity.RESULT_OK) {
            b1.showMembersFragment(b1.savedState)
        } else {
            b1.finish()
        }
    }

    /**
     * Mosby calls run with the attached view. Kind 17 expects a GenerateDataCallback and hands it
     * the captured Data. Every other kind treats the view as the blocked-users view and shows the
     * captured response.
     */
    override fun run(o1: Any) {
        when (kind) {
            17 -> {
                val b1 = target as Data
                (o1 as GenerateDataCallback).onGenerateDataLoaded(b1)
            }
            else -> {
                val b1 = target as ResponseTribuneBlockedUser
                val a_ = o1 as TribuneBlockedUsersView
                a_.showBlockedUsers(b1)
            }
        }
    }

    /**
     * Reached by kind 27. If params is null the new height is dropped.
     */
    // The gender sheet's pick goes straight into its params, like the height below.
    override fun onGenderChanged(gender: String) {
        // The string from the picker is stored without any checks.
        val b1: EditUserSheet = target as GenderEditSheet
        b1.params?.sex = gender
    }

    /**
     * The picked height int is written into params as is. When params is null, the ?. skips it.
     */
    override fun onHeightChanged(i: Int) {
        val b1: EditUserSheet = target as HeightEditSheet
        b1.params?.height = i
    }

    /**
     * Only i2, the new value, is used. The picker and the old value i are ignored.
     */
    override fun onValueChange(picker: CNumberPicker?, i: Int, i2: Int) {
        when (kind) {
            11 -> {
                // The ActiveDietClickListener name is an import alias for the activitylevel
                // package's DorlaVikStartDayFragment, which keeps it apart from the edit package
                // class of the same simple name handled in the else branch.
                val b1 = target as ActiveDietClickListener
                // A null viewModel skips the assignment, but the button reset below still runs.
                b1.viewModel?.dorlaVikStartDay = i2
                b1.resetSubmitButton()
            }
            else -> {
                // Reached by kind 15. It stores the value the same way as kind 11 but calls
                // enableSubmitButton instead.
                val b1 = target as DorlaVikStartDayFragment
                b1.viewModel?.dorlaVikStartDay = i2
                b1.enableSubmitButton()
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val b1 = target as FoodLogChartActivity
        // The tab position indexes tabTitles directly, so tabTitles needs at least as many entries
        // as there are tabs, or the lookup throws.
        tab.setText(b1.tabTitles[i])
    }

    override fun onWeightChanged(i: Int, i2: Int) {
        // whole part from i, fractional digits from i2
        val b1 = target as WeightEditFragment
        // Example: i=72 and i2=5 give "0.5", which parses to 0.5, plus 72 makes 72.5. With i2=25
        // the result is 72.25.
        b1.selectedWeight = java.lang.Float.parseFloat("0." + i2) + i
        b1.enableSubmit()
    }

    /**
     * Kind 2 draws the chart, kinds 7 and 18 validate a quantity, and kinds 28 and 29 toast the
     * emitted string.
     */
    override fun onChanged(o1: Any) {
        when (kind) {
            2 -> {
                val b1 = target as FoodLogChartFragment
                // This unchecked cast means the list is sorted in place, so the observed list
                // itself is reordered.
                val list = o1 as MutableList<FoodLogChart>

                if (list.size > 1) {
                    list.sortWith(FoodLogDateComparator())
                }

                val list2 = ArrayList<String>()
                val list3 = ArrayList<BarEntry>()
                var i = 0
                // The bars are built from the sorted list in reverse. Index 0 is the last element
                // in comparator order, and list.last() in the sorted list ends up as the first
                // bar.
                for (chart in list.asReversed()) {
                    // i numbers the bars 0, 1, 2 and so on, so each BarEntry's x equals the index
                    // of its label in list2. IndexAxisValueFormatter relies on that match.
                    val i3 = i + 1
                    val instance = Calendar.getInstance()
                    instance.setTimeInMillis(chart.date)
                    val persianDate = PersianDate(instance)
                    val f = if (chart.amount == 0) 0.0f else chart.amount.toFloat()
                    val o0 = b1.segment
                    // For the day segment, the entry dated startTimestamp and the one dated
                    // endTimestamp get fixed labels, and every other entry shows its weekday name
                    // and day of month. The week segment always uses the weekday and day.
                    val s = if (o0 == "day") {
                        if (chart.date == b1.startTimestamp) "امروز" else if (chart.date == b1.endTimestamp) "دیروز" else "${persianDate.dayText()} ${persianDate.dayOfMonth}"
                    } else if (o0 == "week") {
                        "${persianDate.dayText()} ${persianDate.dayOfMonth}"
                    } else {
                        // Segments other than day and week use the month name as the label.
                        persianDate.monthName()
                    }
                    list2.add(s)
                    list3.add(BarEntry(i.toFloat(), f))
                    i = i3
                }
                var b2 = androidx.core.content.ContextCompat.getColor(b1.requireContext(), R.color.green)
                // when no bar reaches 1, show a placeholder bar in the neutral colour
                var i2 = if (list3.isEmpty()) 0 else 1
                for (barEntry in list3) {
                    if (barEntry.getY() >= 1.0f) {
                        i2 = 0
                    }
                }
                if (i2 != 0) {
                    b2 = androidx.core.content.ContextCompat.getColor(b1.requireContext(), R.color.rowColor)
                    // The bar with the highest x index, which came from the first element of the
                    // sorted list, is raised to height 6.
                    list3.last().setY(6.0f)
                }
                val barDataSet = BarDataSet(list3, "")
                barDataSet.setDrawValues(false)
                barDataSet.setColor(b2)
                val barData = BarData(barDataSet)
                // binding!! throws if the fragment's view binding has already been cleared, for
                // instance when the data arrives after the view is destroyed.
                val p0 = b1.binding!!
                p0.chart.animateY(800)
                barData.setBarWidth(0.15f)
                val p02 = b1.binding!!
                p02.chart.setData(barData)
                val p03 = b1.binding!!
                val xAxis = p03.chart.xAxis
                // Granularity 1 together with a label count equal to the bar count gives one label
                // per integer x, so every bar gets its own label from list2.
                xAxis.setGranularity(1.0f)
                xAxis.isGranularityEnabled = true
                xAxis.setCenterAxisLabels(false)
                xAxis.setAvoidFirstLastClipping(false)
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
                xAxis.setLabelCount(list2.size)
                xAxis.setValueFormatter(IndexAxisValueFormatter(list2))
                xAxis.setTextColor(androidx.core.content.ContextCompat.getColor(b1.requireContext(), R.color.primary_text))
                xAxis.setTextSize(12.0f)
                val c1 = App.Companion
                // The font asset is loaded again for each axis that uses it.
                xAxis.setTypeface(Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf"))
                val p04 = b1.binding!!
                val legend = p04.chart.legend
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
                legend.setDrawInside(true)
                legend.setYOffset(20.0f)
                legend.setXOffset(0.0f)
                legend.setYEntrySpace(0.0f)
                legend.setTextSize(8.0f)
                legend.setEnabled(false)
                val p05 = b1.binding!!
                val axisRight = p05.chart.axisRight
                axisRight.setValueFormatter(CalorieValueFormatter(b1))
                axisRight.setDrawGridLines(false)
                axisRight.setSpaceTop(10.0f)
                axisRight.setDrawAxisLine(false)
                axisRight.setTypeface(Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf"))
                axisRight.setTextSize(12.0f)
                axisRight.setTextColor(androidx.core.content.ContextCompat.getColor(b1.requireContext(), R.color.secondary_text))
                axisRight.setGranularityEnabled(true)
                axisRight.setGranularity(1.0f)
                val p06 = b1.binding!!
                val axisLeft = p06.chart.axisLeft
                axisLeft.setValueFormatter(CalorieAxisFormatter(b1))
                axisLeft.setDrawGridLines(false)
                axisLeft.setSpaceTop(10.0f)
                axisLeft.setDrawAxisLine(false)
                axisLeft.setTypeface(Typeface.createFromAsset(App.context.assets, "fonts/Vazir.ttf"))
                axisLeft.setTextSize(12.0f)
                axisLeft.setGranularityEnabled(true)
                axisLeft.setGranularity(1.0f)
                axisLeft.setTextColor(androidx.core.content.ContextCompat.getColor(b1.requireContext(), R.color.secondary_text))
                val p07 = b1.binding!!
                p07.chart.axisRight.setEnabled(false)
                val p08 = b1.binding!!
                p08.chart.axisRight.setDrawAxisLine(false)
                val p09 = b1.binding!!
                // Redraws the chart after the new data and axis settings are applied.
                p09.chart.invalidate()
            }
            7 -> {
                val b1 = target as EditObnoLiaFoodSheet
                val s = o1 as String?
                val amountState = b1.viewModel.quantity
                // A parsed absolute value above 0 sets the state to 0, and anything else sets -2.
                // For example, "0" gives -2, "1.5" gives 0, and "-3" gives 0 because of the abs.
                // The calorie label is then refreshed.
                amountState.value = if (!(Math.abs(DateUtils.parseFloatSafe(s)) > 0.0f)) -2 else 0
                b1.updateCalorieLabel()
            }
            18 -> {
                val b1 = target as QuickAddBottomSheet
                val s = o1 as String
                val inputState = b1.getQuickAddViewModel().quantity
                // This check only tests for non-blank text and does not parse a number. For
                // example, "  " trims to empty and gives -2, while "2" gives 0. No label is
                // refreshed.
                val i2 = if (s.trim().length > 0) 1 else 0
                inputState.value = if (i2 != 0) 0 else -2
            }
            28 -> {
                val b1 = target as MealFragment
                val s = o1 as String?
                Toast.makeText(b1.requireContext(), s, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Reached by kind 29. It behaves like kind 28 but uses the weight screen's context
                // for the toast.
                val b1 = target as WeightFragment
                val s = o1 as String?
                Toast.makeText(b1.requireContext(), s, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each constructor pairs one target type with one kind. Adding a target means adding a
     * constructor with an unused number and a matching branch in every method that target's
     * callbacks reach.
     */
    constructor(b1: GetDayFoodLogsUseCase) {
        kind = 21
        target = b1
    }

    constructor(b1: EditObnoLiaFoodSheet) {
        kind = 7
        target = b1
    }

    constructor(b1: ResponseFoodLogs) {
        kind = 0
        target = b1
    }

    constructor(b1: FoodLogChartActivity) {
        kind = 1
        target = b1
    }

    constructor(b1: HomeMembersActivity) {
        kind = 20
        target = b1
    }

    constructor(b1: ResponseCyvaRix) {
        kind = 22
        target = b1
    }

    constructor(b1: MealFragment) {
        kind = 28
        target = b1
    }

    constructor(b1: WeightFragment) {
        kind = 29
        target = b1
    }

    constructor(b1: Data) {
        kind = 17
        target = b1
    }

    constructor(b1: ResponseTribuneBlockedUser) {
        kind = 24
        target = b1
    }

    constructor(b1: QuickAddBottomSheet) {
        kind = 18
        target = b1
    }

    constructor(b1: FoodLogChartFragment) {
        kind = 2
        target = b1
    }

    constructor(b1: GenderEditSheet) {
        kind = 25
        target = b1
    }

    constructor(b1: BirthdateEditSheet) {
        kind = 26
        target = b1
    }

    constructor(b1: HeightEditSheet) {
        kind = 27
        target = b1
    }

    constructor(b1: KitchenExpireDateBottomSheet) {
        kind = 19
        target = b1
    }

    /**
     * This constructor is internal, unlike the others, so it can only be used within the same
     * module.
     */
    internal constructor(b1: BreastfeedingFragment) {
        kind = 9
        target = b1
    }

    constructor(b1: PregnancyFragment) {
        kind = 10
        target = b1
    }

    /**
     * The aliased activitylevel class maps to kind 11, while the edit package's
     * DorlaVikStartDayFragment below maps to kind 15. Overload resolution picks between them by
     * their different packages.
     */
    constructor(b1: ActiveDietClickListener) {
        kind = 11
        target = b1
    }

    constructor(b1: DorlaVikBreastfeedingFragment) {
        kind = 13
        target = b1
    }

    constructor(b1: DorlaVikStartDayFragment) {
        kind = 15
        target = b1
    }

    /**
     * Kind 16 is never tested. onWeightChanged casts to WeightEditFragment whatever the kind is.
     */
    constructor(b1: WeightEditFragment) {
        kind = 16
        target = b1
    }

    constructor(b1: PregnancyEditFragment) {
        kind = 14
        target = b1
    }
}
