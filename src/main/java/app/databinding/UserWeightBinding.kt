/*
 * Shows the weight held in the view model's progressLiveData on a WeightPicker, splitting the
 * float into kilos and a single gram digit. The one LiveData is registered under local id 0 on
 * every pass. Its changes set bit 1, setViewModel sets bit 2 and invalidateAll sets bit 4, and
 * mask 7 means any of them re-reads the value. Values flow only from the view model to the picker;
 * nothing here writes back.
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
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel
import ir.norrenix.diet.utils.WeightPicker
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton

open class UserWeightBinding : UserRegistrationShareBinding2 {

    var mDirtyFlags: Long = -1L


    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            7,
            null,
            sViewsWithIds
        )
    ) {}

    /**
     * The 1 is the single observed local field, progressLiveData under id 0. Slots 2 to 6 come
     * from sViewsWithIds by view id; slot 0 is the root and slot 1 the weight picker, the two
     * views whose tags are cleared.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        1,
        bindings.get(4) as TextView?,
        bindings.get(2) as AppCompatImageView?,
        bindings.get(3) as AppCompatImageView?,
        bindings.get(6) as CircularProgressButton?,
        bindings.get(5) as TextView?,
        bindings.get(1) as ir.norrenix.diet.utils.WeightPicker?
    ) {
        (bindings.get(0) as ConstraintLayout).setTag(null)
        weightPicker.setTag(null)

        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    /**
     * Only local id 0 exists; anything else is reported as unhandled.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelProgressLiveData(`object` as MutableLiveData<Float?>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelProgressLiveData(
        ViewModelProgressLiveData: MutableLiveData<Float?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 2, which like every other bit falls in mask 7, so the new model's progressLiveData
     * is registered and read on the next pass. 92 is the id setVariable routes here.
     */
    override fun setViewModel(viewModel: UserRegistrationShareViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(92)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // batch finished
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: UserRegistrationShareViewModel? = viewModel
        var viewModelProgressLiveDataGetValue: Float? = null
        val dirtyFlagsAndL: Long = dirtyFlags and 0x7L
        if (dirtyFlagsAndL != 0L) {
            // read viewModel.progressLiveData.getValue()
            val ViewModelProgressLiveData =
                if (viewModel != null) viewModel.progressLiveData else null
            // With no view model this registers null, which stops observing the LiveData
            // registered earlier under id 0.
            updateLiveDataRegistration(0, ViewModelProgressLiveData)
            if (ViewModelProgressLiveData != null) {
                viewModelProgressLiveDataGetValue = ViewModelProgressLiveData.value
            }
        }
        if (dirtyFlagsAndL != 0L) {
            val weightPicker: WeightPicker = this.weightPicker
            // A null value leaves the picker as it is.
            if (viewModelProgressLiveDataGetValue != null) {
                val floatValue: Float = viewModelProgressLiveDataGetValue.toFloat()
                // The kilo part is truncated toward zero, so 72.5 gives 72.
                weightPicker.setSelectedKilo(floatValue.toInt())

                // the grams come from the last digit of the value's text
                val text: String = floatValue.toString()
                // Only the final character of the float's text is used, so 72.5 gives 5, 72.0
                // gives 0 and 72.25 gives 5.
                weightPicker.setSelectedGram(
                    text.substring(text.lastIndex)
                        .toInt())
            }
        }
    }

    companion object {
        /**
         * Maps five view ids to slots 2 to 6 of the array read in the private constructor.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray()

        init {
            sViewsWithIds.put(R.id.back, 2)
            sViewsWithIds.put(R.id.bentoLogo, 3)
            sViewsWithIds.put(R.id.appName, 4)
            sViewsWithIds.put(R.id.hint, 5)
            sViewsWithIds.put(R.id.continueButton, 6)
        }
    }

    /**
     * Only variable id 92, the one setViewModel notifies, is recognised; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            92 -> setViewModel(variable as UserRegistrationShareViewModel?)
            else -> return false
        }
        return true
    }
}
