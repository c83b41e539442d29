/*
 * Binds the food-log chart screen to a FoodLogChartFragmentViewModel. Five live data fields drive
 * the title, the loading and error visibility of the chart containers, and a status line showing
 * the from and to range in the Persian calendar. Three click listeners are read straight from the
 * view model. Each live data owns one dirty bit (fromDate 0x1, averageAmount 0x2, loading 0x4,
 * errorVisible 0x8, toDate 0x10), setViewModel adds 0x20 and invalidateAll sets 0x40.
 * executeBindings takes and clears the bits under the lock, reads only the fields whose masks
 * match, then writes the views in the same mask groups. Construction also checks that two included
 * layouts hold their required children.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import persiandate.PersianDate
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.BarChart
import androidx.viewbinding.ViewBindings
import ir.norrenix.diet.R
import ir.norrenix.diet.foodAndLog.foodLog.view.chartFragment.FoodLogChartFragmentViewModel
import java.util.Calendar
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The 5 passed up matches local field ids 0 to 4, one per observed live data. Slots 0, 6 and 11 to
 * 13 are handled in init instead of by the superclass.
 */
open class FoodLogChartBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : FoodLogChartFragmentBinding(
    bindingComponent,
    view,
    5,
    bindings[17] as TextView,
    bindings[9] as TextView,
    bindings[4] as BarChart,
    bindings[5] as RelativeLayout,
    bindings[8] as RelativeLayout,
    bindings[14] as RelativeLayout,
    bindings[3] as ImageView,
    bindings[1] as ImageView,
    bindings[16] as RelativeLayout,
    bindings[10] as ShimmerFrameLayout,
    bindings[2] as TextView,
    bindings[15] as View,
    bindings[7] as View) {

    /**
     * Eighteen slots span indices 0 to 17, the highest being avg at 17.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 18, null, sViewsWithIds))

    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Held here because the superclass constructor is not given slot 6. It receives onTodayClick.
     */
    @JvmField
    val navButton: Button

    init {
        titleText.tag = null
        chart.tag = null
        containerEmpty.tag = null
        containerProgress.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[11] as LinearLayout).tag = null
        // The included layouts must contain their required child views
        if (bindings[12] != null) {
            // missingId tracks which check failed so the exception names it. If parent is absent,
            // the message names parent. If parent exists but view_flcs_1 does not, it names
            // view_flcs_1. A null slot skips the check.
            val includedView = bindings[12] as View
            var missingId = R.id.parent
            var found = false
            if (ViewBindings.findChildViewById<RelativeLayout>(includedView, R.id.parent) != null) {
                missingId = R.id.view_flcs_1
                if (ViewBindings.findChildViewById<LinearLayout>(includedView, R.id.view_flcs_1) != null) {
                    found = true
                }
            }
            if (!found) {
                val resourceName = includedView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        if (bindings[13] != null) {
            // Uses the same pattern for the second included layout, requiring view_flcas_1 and
            // then view_flcas_2.
            val includedView = bindings[13] as View
            var missingId = R.id.view_flcas_1
            var found = false
            if (ViewBindings.findChildViewById<View>(includedView, R.id.view_flcas_1) != null) {
                missingId = R.id.view_flcas_2
                if (ViewBindings.findChildViewById<View>(includedView, R.id.view_flcas_2) != null) {
                    found = true
                }
            }
            if (!found) {
                val resourceName = includedView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        // Assigned only after both checks pass. A missing child therefore aborts construction
        // before the binding is tagged on the view.
        navButton = bindings[6] as Button
        navButton.tag = null
        infoImage.tag = null
        helpImage.tag = null
        placeHolderShimmer.tag = null
        statusText.tag = null
        emptyView.tag = null
        // Tagging the root lets the binding be looked up from its view. invalidateAll then
        // schedules the first full bind.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // Snapshots and clears under the lock so bits set by a change during this pass survive for
        // the next one.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val callbackInstance = mViewModel
        var vmFromDateLong1: Long? = null
        var vmToDateLong1: Long? = null
        var titleString: String? = null
        var callbackInstanceCastValueInt1: Int = 0
        var callbackInstanceCastValueInt2: Int = 0
        var callbackInstanceCastValueBoolean2: Boolean = false
        var _outRefOnNextClickView1: View.OnClickListener? = null
        var callbackInstanceOnPreviousClickView2: View.OnClickListener? = null
        var callbackInstanceOnTodayClickView3: View.OnClickListener? = null
        // 0x7f is the union of all seven bits. Each nested mask also includes 0x20 and 0x40, so a
        // new view model or a full invalidate re-reads every field.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // 0x71 joins the fromDate and toDate bits, so a change to either date re-reads both.
            // The status text needs the pair.
            if ((dirtyFlags and 0x71L) != 0L) {
                // read callbackInstance.fromDate and callbackInstance.toDate
                val callbackInstanceFromDate = callbackInstance?.fromDate
                val callbackInstanceToDate = callbackInstance?.toDate
                // Ids 0 and 4 must match the cases in onFieldChange, which route fromDate and
                // toDate changes back to bits 0x1 and 0x10.
                updateLiveDataRegistration(0, callbackInstanceFromDate)
                updateLiveDataRegistration(4, callbackInstanceToDate)
                vmFromDateLong1 = callbackInstanceFromDate?.value
                vmToDateLong1 = callbackInstanceToDate?.value
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                // read callbackInstance.averageAmount
                val callbackInstanceAverageAmount = callbackInstance?.averageAmount
                updateLiveDataRegistration(1, callbackInstanceAverageAmount)
                val vmAverageAmountInt21 = callbackInstanceAverageAmount?.value
                // The title is the calorieCount string with the current average passed as its
                // format argument.
                titleString = titleText.resources.getString(R.string.calorieCount,
                    vmAverageAmountInt21)
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                // read callbackInstance.loading
                val callbackInstanceLoading = callbackInstance?.loading
                updateLiveDataRegistration(2, callbackInstanceLoading)
                // safeUnbox turns a null loading value into false.
                val callbackInstanceCastValueBoolean4 =
                    ViewDataBinding.safeUnbox(callbackInstanceLoading?.value)
                if (callbackInstanceCastValueBoolean4) {
                    dirtyFlags = dirtyFlags or 0x100L or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L or 0x200L
                }

                // For example, loading true hides the chart, containerProgress and emptyView and
                // shows the shimmer. Loading false does the reverse. A null value counts as false.
                callbackInstanceCastValueInt1 =
                    if (callbackInstanceCastValueBoolean4) View.GONE else View.VISIBLE
                callbackInstanceCastValueInt2 =
                    if (!callbackInstanceCastValueBoolean4) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                // read callbackInstance.errorVisible
                val callbackInstanceErrorVisible = callbackInstance?.errorVisible
                updateLiveDataRegistration(3, callbackInstanceErrorVisible)
                callbackInstanceCastValueBoolean2 =
                    ViewDataBinding.safeUnbox(callbackInstanceErrorVisible?.value)
                dirtyFlags = dirtyFlags or if (callbackInstanceCastValueBoolean2) 0x1000L else 0x800L
            }
            // Listeners are plain properties, not live data, so they are read only when the view
            // model changes or everything is invalidated. With a null view model all three stay
            // null, and the listener block below then clears the listeners on the views.
            if ((dirtyFlags and 0x60L) != 0L && callbackInstance != null) {
                _outRefOnNextClickView1 = callbackInstance.onNextClick
                callbackInstanceOnPreviousClickView2 = callbackInstance.onPreviousClick
                callbackInstanceOnTodayClickView3 = callbackInstance.onTodayClick
            }
        }
        var callbackInstanceCastValueInt3: Int = 0
        // 0x68 is a subset of 0x7f, so callbackInstanceCastValueBoolean2 has already been read
        // whenever this runs.
        if ((dirtyFlags and 0x68L) != 0L) {
            dirtyFlags = dirtyFlags or if (callbackInstanceCastValueBoolean2) 0x4000L else 0x2000L
            // errorVisible true shows containerEmpty, and false or null hides it.
            callbackInstanceCastValueInt3 =
                if (callbackInstanceCastValueBoolean2) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleString)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            // chart, containerProgress and emptyView share one visibility and the shimmer takes
            // the opposite. Only one side shows at a time.
            chart.setVisibility(callbackInstanceCastValueInt1)
            containerProgress.setVisibility(callbackInstanceCastValueInt1)
            placeHolderShimmer.setVisibility(callbackInstanceCastValueInt2)
            emptyView.setVisibility(callbackInstanceCastValueInt1)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            containerEmpty.setVisibility(callbackInstanceCastValueInt3)
        }

        if ((dirtyFlags and 0x60L) != 0L) {
            // The pairing is by view: navButton gets onTodayClick, infoImage gets onPreviousClick
            // and helpImage gets onNextClick.
            navButton.setOnClickListener(callbackInstanceOnTodayClickView3)
            infoImage.setOnClickListener(callbackInstanceOnPreviousClickView2)
            helpImage.setOnClickListener(_outRefOnNextClickView1)
        }
        // If either date is null, statusText keeps whatever it showed before.
        if ((dirtyFlags and 0x71L) != 0L) {
            // Shows the selected range as "<from> - <to>" in the Persian calendar
            if (vmFromDateLong1 != null && vmToDateLong1 != null) {
                // Each timestamp goes through a Calendar set to those milliseconds before a
                // PersianDate is built from it.
                val fromDateLongCastCalendar1 = Calendar.getInstance()
                fromDateLongCastCalendar1.setTimeInMillis(vmFromDateLong1)
                val vmFromDatePersianDate1 = PersianDate(fromDateLongCastCalendar1)
                val toDateLongCastCalendar1 = Calendar.getInstance()
                toDateLongCastCalendar1.setTimeInMillis(vmToDateLong1)
                val vmToDatePersianDate1 = PersianDate(toDateLongCastCalendar1)
                val builder = StringBuilder()
                // The text is built in order: the from-date part, its year, " - ", the to-date
                // part and its year. Two dates in the same year still show the year on both sides.
                TextFormatter.appendFormatted(builder, vmFromDatePersianDate1.day, ' ', vmFromDatePersianDate1, ' ')
                builder.append(vmFromDatePersianDate1.year)
                builder.append(" - ")
                TextFormatter.appendFormatted(builder, vmToDatePersianDate1.day, ' ', vmToDatePersianDate1, ' ')
                statusText.text = builder.append(vmToDatePersianDate1.year).toString()
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Overwrites the flags with 0x40 alone. Every mask in executeBindings includes that bit, so
     * one full pass refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0 fromDate, 1 averageAmount, 2
     * loading, 3 errorVisible, 4 toDate. Returning true asks the base class for a rebind, and
     * unknown ids return false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelFromDate(observable as LiveData<Long>?,
                    fieldId)
            }
            1 -> {
                return onChangeViewModelAverageAmount(observable as LiveData<Int>?,
                    fieldId)
            }
            2 -> {
                return onChangeViewModelLoading(observable as MutableLiveData<Boolean>?,
                    fieldId)
            }
            3 -> {
                return onChangeViewModelErrorVisible(observable as LiveData<Boolean>?,
                    fieldId)
            }
            4 -> {
                return onChangeViewModelToDate(observable as LiveData<Long>?,
                    fieldId)
            }
        }
        return false
    }

    /**
     * Each handler follows one pattern: only fieldId 0 sets its bit and returns true. fromDate
     * sets 0x1, which falls under the 0x71 date mask.
     */
    private fun onChangeViewModelFromDate(viewModelFromDate: LiveData<Long>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x2 falls only under the 0x62 mask, so only the title is recomputed.
     */
    private fun onChangeViewModelAverageAmount(viewModelAverageAmount: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x4 matches the 0x64 mask, refreshing the four loading-driven visibilities.
     */
    private fun onChangeViewModelLoading(viewModelLoading: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x8 matches the 0x68 mask, refreshing containerEmpty.
     */
    private fun onChangeViewModelErrorVisible(viewModelErrorVisible: LiveData<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * 0x10 shares the 0x71 mask with fromDate, so the range text is rebuilt from both dates.
     */
    private fun onChangeViewModelToDate(viewModelToDate: LiveData<Long>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x20, which every mask includes, so all fields are re-read and re-registered against
     * the new view model. 113 is the id setVariable routes here.
     */
    override fun setViewModel(viewModel: FoodLogChartFragmentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(113)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // Slots 14 to 17 are reached by ID. mapBindings fills the lower slots without an entry
            // here.
            sViewsWithIds.put(R.id.headerNav, 14)
            sViewsWithIds.put(R.id.view_2, 15)
            sViewsWithIds.put(R.id.relTarget, 16)
            sViewsWithIds.put(R.id.avg, 17)
        }
    }

    /**
     * Returns false for any id but 113, so the caller knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            113 -> setViewModel(variable as FoodLogChartFragmentViewModel?)
            else -> return false
        }
        return true
    }
}
