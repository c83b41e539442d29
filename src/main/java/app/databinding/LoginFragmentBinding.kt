/*
 * Keeps a login layout in step with LiveData. Each observed value owns one bit in mDirtyFlags, and
 * onFieldChange sets that bit when its LiveData reports a change. executeBindings then takes a
 * snapshot of the bits, re-reads only the marked values and writes them into the views. The
 * iconView model supplies input state, loading, request-started, tint colour and error text, while
 * counterView's nameLiveData is bound both ways to the headerLayout EditText through
 * inputTextListener. Bit 0x100 stands for a full rebind: invalidateAll sets it, so the first pass
 * after construction reads every value and installs the text watcher.
 */
package app.databinding

import adapters.hideKeyboard
import adapters.setButtonProgress
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.databinding.adapters.TextViewBindingAdapter
import ir.norrenix.diet.R
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel
import ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton

open class LoginFragmentBinding : MultiTextBinding {
    companion object {

        /**
         * Maps the logo and termsOfUse view ids to binding-array slots 4 and 5, so mapBindings
         * collects these views even though no expression binds them.
         */
        @JvmField
        val sViewsWithIds =
            SparseIntArray().apply {
                put(R.id.logo, 4)
                put(R.id.termsOfUse, 5)
            }
    }

    /**
     * Runs when headerLayout's text changes, after executeBindings installs it on a full rebind,
     * and copies the typed text into counterView.nameLiveData. If counterView or its nameLiveData
     * is null, the edit is dropped. Writing the value marks bit 0x10 through
     * onChangeCounterViewNameLiveData, which schedules headerLayout's text to be set from the
     * LiveData on the next pass.
     */
    @JvmField
    var inputTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.nameLiveData
            val typedText = TextViewBindingAdapter.getTextString(this@LoginFragmentBinding.headerLayout as EditText)
            val inputTextListenerCounterViewCast = this@LoginFragmentBinding.counterView as UserRegistrationShareViewModel?
            if (inputTextListenerCounterViewCast != null) {
                val inputTextListenerCounterViewNameLiveData = inputTextListenerCounterViewCast.nameLiveData
                if (inputTextListenerCounterViewNameLiveData != null) {
                    inputTextListenerCounterViewNameLiveData.value = typedText
                }
            }
        }
    }

    /**
     * One bit per observed LiveData (0x1 inputVisibility, 0x2 isLoading, 0x4 requestStarted, 0x8
     * errorTextColor, 0x10 nameLiveData, 0x20 phoneNumberError), plus 0x100 for a full rebind.
     * Every access is guarded by synchronized(this), because change callbacks can arrive outside
     * the binding pass. Starting at -1L sets every bit, so hasPendingBindings is true before the
     * first pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings walks root and fills a 6-element array: indices 0–3 hold views tagged in the
     * layout, and 4–5 hold the ids listed in sViewsWithIds.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds) as Array<Any?>
    )

    /**
     * Hands the mapped views to the superclass by array index and passes 6, which equals the
     * number of observation slots handled by onFieldChange. The setTag(null) calls clear the
     * layout tags that mapBindings used for lookup. Tagging root with R.id.dataBinding lets this
     * binding be retrieved from its root view. invalidateAll comes last so the first pass sees
     * every field already assigned.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 6,
        bindings[2] as TextView?,
        bindings[1] as EditText?,
        bindings[4] as ImageView?,
        bindings[3] as CircularProgressButton?,
        bindings[5] as TextView?,
    ) {
        (bindings[0] as RelativeLayout).setTag(null)
        this.labelView.setTag(null)
        (this.headerLayout as EditText).setTag(null)
        (this.footerView as CircularProgressButton).setTag(null)
        root.setTag(
            R.id.dataBinding,
            this
        )
        invalidateAll()
    }

    /**
     * True whenever any dirty bit is set, including right after construction.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them: 0x100 alone is enough, because every
            // mask tested in executeBindings includes it.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, so
     * each branch maps a slot back to its dirty bit. Any other slot returns false, meaning no
     * rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeIconViewInputVisibility(
                    variable as LiveData<Int?>?,
                    fieldId
                )
            }
            1 -> {
                return onChangeIconViewIsLoading(
                    variable as LiveData<Boolean?>?,
                    fieldId
                )
            }
            2 -> {
                return onChangeIconViewIsVerifying(
                    variable as LiveData<Boolean?>?,
                    fieldId
                )
            }
            3 -> {
                return onChangeIconViewErrorTextColor(
                    variable as LiveData<Int?>?,
                    fieldId
                )
            }
            4 -> {
                return onChangeCounterViewNameLiveData(
                    variable as MutableLiveData<String?>?,
                    fieldId
                )
            }
            5 -> {
                return onChangeIconViewPhoneNumberError(
                    variable as LiveData<String?>?,
                    fieldId
                )
            }
        }
        return false
    }

    // fieldId 0 means every property of the observed object changed
    private fun onChangeIconViewInputVisibility(
        IconViewInputVisibility: LiveData<Int?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeIconViewIsLoading(
        IconViewIsLoading: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeIconViewIsVerifying(
        IconViewIsVerifying: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeIconViewErrorTextColor(
        IconViewErrorTextColor: LiveData<Int?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeCounterViewNameLiveData(
        CounterViewNameLiveData: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeIconViewPhoneNumberError(
        IconViewPhoneNumberError: LiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Copies and clears the flags under the lock, so a change that lands during this pass sets a
     * fresh bit and causes another pass instead of being lost. Each group reads its LiveData only
     * when its own bit or 0x100 is present, and re-registers the slot, which moves observation to
     * a new LiveData instance if the model supplies one. The views whose masks match are written
     * at the end.
     */
    override fun executeBindings() {
        var mDirtyFlagLocal: Long
        synchronized(this) {
            mDirtyFlagLocal = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val counterView = this.counterView as UserRegistrationShareViewModel?
        val iconView = this.iconView as LoginFragmentViewModel?
        var counterViewNameLiveDataJavaGetValue: String? = null
        // Mask 0x150 includes 0x10 from nameLiveData and 0x100 from a full rebind; a null
        // counterView leaves the text null.
        if ((mDirtyFlagLocal and 0x150L) != 0L) {
            val counterViewNameLiveData = counterView?.nameLiveData
            updateLiveDataRegistration(4, counterViewNameLiveData)
            counterViewNameLiveDataJavaGetValue = counterViewNameLiveData?.value
        }
        var iconViewInputVisibilityJavaGetValue = 0
        var iconViewInputVisibilityIsZero = false
        var iconViewInputVisibilityEditable = false
        var iconViewIsLoadingInt = 0
        var viewIsVerifyingJavaGetValue = false
        var iconViewErrorTextColorJavaGetValue = 0
        var iconViewPhoneNumberError: String? = null
        // 0x1af combines the five iconView bits with 0x100, so the whole iconView block is skipped
        // when only the name changed.
        if ((mDirtyFlagLocal and 0x1afL) != 0L) {
            val inputVisibilityFlags = mDirtyFlagLocal and 0x181L
            if (inputVisibilityFlags != 0L) {
                val iconViewInputVisibility = iconView?.inputVisibility
                updateLiveDataRegistration(0, iconViewInputVisibility)
                // safeUnbox turns a null LiveData or null value into 0 here, and into false for
                // the Boolean reads below.
                iconViewInputVisibilityJavaGetValue = ViewDataBinding.safeUnbox(iconViewInputVisibility?.value)
                iconViewInputVisibilityIsZero = iconViewInputVisibilityJavaGetValue == 0
                val iconViewInputVisibilityIsFifty = iconViewInputVisibilityJavaGetValue == 50
                if (inputVisibilityFlags != 0L) {
                    // The branch bits are ORed into the local copy only; mDirtyFlags is not
                    // touched.
                    mDirtyFlagLocal = mDirtyFlagLocal or (if (iconViewInputVisibilityIsZero) 0x4000L else 0x2000L)
                }
                if ((mDirtyFlagLocal and 0x181L) != 0L) {
                    mDirtyFlagLocal = mDirtyFlagLocal or (if (iconViewInputVisibilityIsFifty) 0x1000L else 0x800L)
                }
                // Example: value 50 makes headerLayout not focusable and, being non-zero,
                // footerView not clickable, while setButtonProgress receives 50. Value 0 makes
                // headerLayout focusable and footerView clickable.
                iconViewInputVisibilityEditable = !iconViewInputVisibilityIsFifty
            }
            val loadingFlags = mDirtyFlagLocal and 0x182L
            if (loadingFlags != 0L) {
                val viewIsLoading = iconView?.isLoading
                updateLiveDataRegistration(1, viewIsLoading)
                val iconViewIsLoadingJavaGetValue = ViewDataBinding.safeUnbox(viewIsLoading?.value)
                if (loadingFlags != 0L) {
                    mDirtyFlagLocal = mDirtyFlagLocal or (if (iconViewIsLoadingJavaGetValue) 0x400L else 0x200L)
                }
                // 0 and 4 are View.VISIBLE and View.INVISIBLE: loading shows labelView, otherwise
                // labelView keeps its space but is hidden.
                iconViewIsLoadingInt = if (iconViewIsLoadingJavaGetValue) 0 else 4
            }
            if ((mDirtyFlagLocal and 0x184L) != 0L) {
                val viewIsVerifying = iconView?.requestStarted
                updateLiveDataRegistration(2, viewIsVerifying)
                viewIsVerifyingJavaGetValue = ViewDataBinding.safeUnbox(viewIsVerifying?.value)
            }
            if ((mDirtyFlagLocal and 0x188L) != 0L) {
                val iconViewErrorTextColor = iconView?.errorTextColor
                updateLiveDataRegistration(3, iconViewErrorTextColor)
                iconViewErrorTextColorJavaGetValue = ViewDataBinding.safeUnbox(iconViewErrorTextColor?.value)
            }
            if ((mDirtyFlagLocal and 0x1a0L) != 0L) {
                val iconViewPhoneNumberErrorJava = iconView?.phoneNumberError
                updateLiveDataRegistration(5, iconViewPhoneNumberErrorJava)
                iconViewPhoneNumberError = iconViewPhoneNumberErrorJava?.value
            }
        }
        if ((mDirtyFlagLocal and 0x1a0L) != 0L) {
            // labelView shows phoneNumberError's text; a null value clears it.
            TextViewBindingAdapter.setText(labelView, iconViewPhoneNumberError)
        }
        if ((mDirtyFlagLocal and 0x182L) != 0L) {
            labelView.setVisibility(iconViewIsLoadingInt)
        }
        if ((mDirtyFlagLocal and 0x150L) != 0L) {
            TextViewBindingAdapter.setText(headerLayout as EditText, counterViewNameLiveDataJavaGetValue)
        }
        if ((mDirtyFlagLocal and 0x181L) != 0L) {
            (headerLayout as EditText).setFocusable(iconViewInputVisibilityEditable)
            (headerLayout as EditText).setFocusableInTouchMode(iconViewInputVisibilityEditable)
            (footerView as CircularProgressButton).setClickable(iconViewInputVisibilityIsZero)
            footerView.setButtonProgress(iconViewInputVisibilityJavaGetValue)
        }
        // The requestStarted value, or false when absent, is handed to hideKeyboard on
        // headerLayout.
        if ((mDirtyFlagLocal and 0x184L) != 0L) {
            (headerLayout as EditText).hideKeyboard(viewIsVerifyingJavaGetValue)
        }
        // errorTextColor tints the EditText's background; a null value is unboxed to tint 0.
        if ((mDirtyFlagLocal and 0x188L) != 0L) {
            (headerLayout as EditText).getBackground().setTint(iconViewErrorTextColorJavaGetValue)
        }
        // The text watcher is installed only on a full rebind, so it is attached once per
        // invalidateAll rather than on every value change.
        if ((mDirtyFlagLocal and 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                headerLayout as EditText,
                null,
                null,
                null,
                inputTextListener
            )
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The layout declares no variables.
        return true
    }
}
