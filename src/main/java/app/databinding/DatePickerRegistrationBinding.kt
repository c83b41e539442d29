/*
 * Binds a registration layout with a Persian date picker to a UserRegistrationShareViewModel. A
 * string in the view model's stringLiveData is parsed as epoch milliseconds. Calendar splits it
 * into year, 1-based month and day, which are set on a PersianDate, and that object's year, month
 * and day are written into the picker. Each change is recorded as a dirty bit: 0x1 when the live
 * data changes, 0x2 when a view model is set, 0x4 on invalidateAll. executeBindings then consumes
 * the bits. The picker is only written to here, so nothing flows back from it.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import persiandate.PersianDate
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker
import java.text.ParseException
import java.util.Calendar

/**
 * mapBindings fills bindings by slot: 0 is the root ConstraintLayout, 1 the date picker, and 2 to
 * 6 the views listed in sViewsWithIds. The 1 passed up matches the single observed field, local id
 * 0.
 */
open class DatePickerRegistrationBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : UserRegistrationBinding(bindingComponent, view, 1,
    bindings[4] as TextView,
    bindings[2] as AppCompatImageView,
    bindings[3] as AppCompatImageView,
    bindings[6] as CircularProgressButton,
    bindings[5] as TextView,
    bindings[1] as PersianDatePicker) {

    /**
     * Seven slots cover indices 0 to 6. The casts in the private constructor throw if a slot holds
     * another view type.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    /**
     * Starts with every bit set until invalidateAll in init replaces it with 0x4. It is read and
     * written under synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1

    init {
        (bindings[0] as ConstraintLayout).tag = null
        datePicker.tag = null
        // Tagging the root lets the binding be found again from its view. invalidateAll then
        // schedules the first executeBindings.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // Flags are copied and cleared under the lock. A change that lands while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val callbackInstance = viewModel
        var vmStringLiveDateString1: String? = null
        // 0x7 matches any of the three bits: live data change, new view model or full invalidate.
        if ((0x7L and dirtyFlags) != 0L) {
            // read callbackInstance.stringLiveDate
            val callbackInstanceStringLiveDate = callbackInstance?.stringLiveData
            // Registering on each pass moves the observer to the current view model's live data.
            // Its changes return through onFieldChange as local id 0.
            updateLiveDataRegistration(0,
                callbackInstanceStringLiveDate)

            if (callbackInstanceStringLiveDate != null) {
                vmStringLiveDateString1 = callbackInstanceStringLiveDate.value
            }
        }
        if ((0x7L and dirtyFlags) != 0L) {
            // The live data holds a Gregorian timestamp in milliseconds
            if (vmStringLiveDateString1 != null) {
                try {
                    // A non-numeric string such as "abc" throws NumberFormatException here. It is
                    // caught below and leaves the picker unchanged. A null value skips the block
                    // entirely.
                    val stringLiveDateStringToLong1 = vmStringLiveDateString1!!.toLong()
                    val date = Calendar.getInstance()
                    date.setTimeInMillis(stringLiveDateStringToLong1)
                    val vmStringLiveDatePersianDate1 = PersianDate()
                    vmStringLiveDatePersianDate1.setDate(date.get(Calendar.YEAR),
                        date.get(Calendar.MONTH) + 1,
                        date.get(Calendar.DAY_OF_MONTH))
                    datePicker.setYearValue(vmStringLiveDatePersianDate1.year)
                    datePicker.setMonthValue(vmStringLiveDatePersianDate1.month)
                    datePicker.setDayValue(vmStringLiveDatePersianDate1.day)
                } catch (e: ParseException) {
                    e.printStackTrace()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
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
     * Overwrites rather than ORs the flags. 0x4 alone is enough because the 0x7 mask in
     * executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelStringLiveDate(observable as MutableLiveData<String>?,
                    fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0 marks bit 0x1 and returns true. Any other id is ignored.
     */
    private fun onChangeViewModelStringLiveDate(viewModelStringLiveDate: MutableLiveData<String>?, fieldId: Int): Boolean {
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
     * Bit 0x2 makes the next pass re-read and re-register stringLiveData from the new view model.
     * 92 is the id setVariable routes here.
     */
    override fun setViewModel(viewModel: UserRegistrationShareViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(92)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // Each entry maps a view ID to its slot in bindings, matching the casts in the private
            // constructor.
            sViewsWithIds.put(R.id.back, 2)
            sViewsWithIds.put(R.id.bentoLogo, 3)
            sViewsWithIds.put(R.id.appName, 4)
            sViewsWithIds.put(R.id.hint, 5)
            sViewsWithIds.put(R.id.continueButton, 6)
        }
    }

    /**
     * Returns false for any id but 92, telling the caller the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            92 -> setViewModel(variable as UserRegistrationShareViewModel?)
            else -> return false
        }
        return true
    }
}
