/*
 * Binds a registration layout with one EditText to two view models held in the superclass fields
 * fifthView and sixthView. The UserRegistrationShareViewModel's errorLiveData feeds the EditText
 * text and also receives every edit back through inverseBindingListener. The
 * RegistrationViewModel's textColor tints the field background, and its loading flag is passed to
 * hideKeyboard. Dirty bits are 0x1 for textColor, 0x2 for errorLiveData, 0x4 for loading and 0x20
 * for invalidateAll. executeBindings consumes them under the lock.
 */
package app.databinding

import adapters.hideKeyboard
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel
import ir.norrenix.diet.user.view.height.RegistrationViewModel
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The 3 passed up matches local field ids 0 to 2 used in onFieldChange. Slot 0 is the root and
 * slot 1 the EditText.
 */
open class HeightRegistrationBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : CommonViewBinding(bindingComponent, view, 3,
    bindings[1] as EditText,
    bindings[2] as TextView,
    bindings[3] as RelativeLayout,
    bindings[0] as RelativeLayout) {

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds))

    // Writes the edited text back into the shared view model's error live data
    @JvmField
    var inverseBindingListener: InverseBindingListener = object : InverseBindingListener {
        // With no view model or a null errorLiveData, the edit is dropped. Setting the value marks
        // bit 0x2 and triggers a rebind. TextViewBindingAdapter.setText skips an unchanged text,
        // which ends the round trip.
        override fun onChange() {
            val _outRef = TextViewBindingAdapter.getTextString(secondView as EditText)
            val callbackInstance = fifthView as UserRegistrationShareViewModel?
            if (callbackInstance != null) {
                val errorLiveData = callbackInstance.errorLiveData
                if (errorLiveData != null) {
                    errorLiveData.value = _outRef
                }
            }
        }

    }

    /**
     * Stays all-ones until init calls invalidateAll, which sets it to 0x20.
     */
    @JvmField
    var dirtyFlags: Long = -1

    init {
        (secondView as EditText).tag = null
        (fourthView as RelativeLayout).tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // Takes and clears the flags under the lock so changes arriving mid-pass mark the next
        // pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val callbackInstance = fifthView as UserRegistrationShareViewModel?
        val vb1 = sixthView as RegistrationViewModel?
        val errorFlags = dirtyFlags and 0x2aL
        var callbackInstance1: Boolean = false
        var vb1Int3: Int = 0
        var secondViewProperty2: String? = null
        if (errorFlags != 0L) {
            // read registration.error
            val registrationError = callbackInstance?.errorLiveData
            // Local id 1 routes later errorLiveData changes to bit 0x2 through onFieldChange.
            updateLiveDataRegistration(1, registrationError)

            if (registrationError != null) {
                // read registration.error.value
                secondViewProperty2 = registrationError.value
            }
        }
        // 0x35 groups the two RegistrationViewModel fields. Each inner mask also includes 0x20, so
        // invalidateAll re-reads both.
        if ((dirtyFlags and 0x35L) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                // read registrationViewModel.textColor
                val vb1TextColor = vb1?.textColor
                updateLiveDataRegistration(0, vb1TextColor)

                // A null view model or value unboxes to 0, which becomes the tint applied further
                // down.
                vb1Int3 = ViewDataBinding.safeUnbox(vb1TextColor?.value)
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                // read registrationViewModel.loading
                val vb1Loading = vb1?.loading
                updateLiveDataRegistration(2, vb1Loading)

                // A null loading value unboxes to false.
                callbackInstance1 = ViewDataBinding.safeUnbox(vb1Loading?.value)
            }
        }
        if (errorFlags != 0L) {
            TextViewBindingAdapter.setText(secondView as EditText, secondViewProperty2)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            (secondView as EditText).hideKeyboard(callbackInstance1)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            (secondView as EditText).background.setTint(vb1Int3)
        }
        // Only the 0x20 bit reaches here. The watcher is therefore attached on invalidateAll, not
        // on each text, color or loading change.
        if ((dirtyFlags and 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(secondView as EditText, null, null, null, inverseBindingListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Overwrites the flags with 0x20. Every mask in executeBindings includes it, so one pass
     * refreshes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int,
    ): Boolean {
        // The cases are 0 for textColor, 1 for errorLiveData and 2 for loading. They must match
        // the ids passed to updateLiveDataRegistration.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTextColor(observable as LiveData<Int>?,
                    fieldId)
            }
            1 -> {
                return onChangeViewModelErrorLiveData(observable as MutableLiveData<String>?,
                    fieldId)
            }
            2 -> {
                return onChangeViewModelLoading(observable as LiveData<Boolean>?,
                    fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelTextColor(viewModelTextColor: LiveData<Int>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelErrorLiveData(viewModelErrorLiveData: MutableLiveData<String>?, fieldId: Int): Boolean {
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

    private fun onChangeViewModelLoading(viewModelLoading: LiveData<Boolean>?, fieldId: Int): Boolean {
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

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        /**
         * Only hint and relName are reached by ID, into slots 2 and 3.
         */
        init {
            sViewsWithIds.put(R.id.hint, 2)
            sViewsWithIds.put(R.id.relName, 3)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The layout declares no variables.
        return true
    }
}
