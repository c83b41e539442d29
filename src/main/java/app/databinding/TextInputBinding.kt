/*
 * Drives a TextInputLayout, its edit text and a caption line from seven plain setters, and feeds
 * typed text back through textWatcher into setPlanCode. Four of the setters store into a field of
 * another name. setPlanPeriod fills planName (the caption text), and setPlanName fills
 * planDescription (the hint while the input is empty). setPlanDescription fills planCode (the
 * error text), and setPlanCode fills planPeriod (the edit text's content). Each setter ORs one bit
 * into mDirtyFlags, and executeBindings refreshes only the views whose masks those bits hit.
 */
package app.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.norrenix.diet.R

open class TextInputBinding : PlanInfoBinding {

    val layout : TextInputLayout
    lateinit var editText : TextInputEditText
    val captionView : TextView;
    /**
     * Bits: 1 planActive, 2 planName, 4 planOrder, 8 planDescription, 0x10 planPeriod, 0x20
     * planPrice, 0x40 planCode, 0x80 full refresh.
     */
    var mDirtyFlags: Long = -1L;


    // two-way binding of the edit text
    var textWatcher: InverseBindingListener = object : InverseBindingListener {
        // Runs on each text change. The text goes to setPlanCode, which marks bit 0x10, so the
        // next pass updates the edit text, the caption colour and the hint.
        override fun onChange() {
            val textString: String = TextViewBindingAdapter.getTextString(editText);
            val currentPlanPeriod = planPeriod;

            setPlanCode(textString)
        }
    }

    /**
     * The 0 means no LiveData or observable fields are registered, so onFieldChange always returns
     * false. The views are mapped after super returns: slot 0 is the root RelativeLayout, then the
     * layout, the edit text and the caption.
     */
    constructor(bindingComponent: DataBindingComponent?, root : View) : super(bindingComponent, root, 0){
        val bindings: Array<Any?> = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
        (bindings[0] as RelativeLayout).setTag(null)
        this.layout  = bindings[1] as TextInputLayout
        this.editText  = bindings[2] as TextInputEditText
        this.captionView= bindings[3] as TextView

        this.layout.setTag(null)
        this.editText.setTag(null)
        this.captionView.setTag(null)

        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x80 lies in every mask tested in executeBindings, so a full refresh rebinds all
            // views and attaches textWatcher.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false;
    }

    override fun setPlanPeriod(planPeriod: String?) {
        planName = planPeriod;

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L;
        }
        this.notifyPropertyChanged(108);

        super.requestRebind();
    }

    override fun setPlanName(planName: String?) {
        planDescription = planName;

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L;
        }
        this.notifyPropertyChanged(26);

        super.requestRebind();
    }

    override fun setPlanDescription(planError: String?) {
        planCode = planError;

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L;
        }
        this.notifyPropertyChanged(27);

        super.requestRebind();
    }

    override fun setPlanCode(planCode: String?) {
        // The text is written back by the host's two-way binding; an unchanged value would start the loop again.
        if (planCode == planPeriod) return
        planPeriod = planCode;

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L;
        }
        this.notifyPropertyChanged(3);

        super.requestRebind();
    }

    override fun setPlanPrice(planPrice: String?) {
        this.planPrice = planPrice;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L;
        }
        this.notifyPropertyChanged(33);

        super.requestRebind();
    }

    override fun setPlanOrder(planOrder: Int?) {
        this.planOrder = planOrder;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L;
        }
        this.notifyPropertyChanged(40);

        super.requestRebind();
    }

    override fun setPlanActive(planActive: Boolean?) {
        this.planActive = planActive;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L;
        }
        this.notifyPropertyChanged(98);

        super.requestRebind();
    }

    override fun executeBindings() {
        var dirtyFlags: Long;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        val planActive: Boolean? = this.planActive;
        val planName: String? = this.planName;
        val planOrder: Int? = this.planOrder;
        val planDescription: String? = this.planDescription;
        val planPeriod: String? = this.planPeriod;
        val planPrice: String? = this.planPrice;
        val planCode: String? = this.planCode;
        var planPeriodNotEmpty: Boolean = false;
        val errorEnabled: Boolean;
        var planPeriodNotNull: Boolean;

        // 0xf9 covers every bit except 2 and 4, which only touch the caption text and the IME
        // options. safeUnbox turns a null planActive into false, which disables the error.
        if (dirtyFlags and 0xf9L != 0L) {
            errorEnabled = ViewDataBinding.safeUnbox(planActive);
            val dirtyFlagsAndLong5: Long = dirtyFlags and 0x90L;
            // Bit 9 is set only when planPeriod is non-null. The emptiness test below runs only
            // when that bit is set, so a null period counts as empty.
            if (dirtyFlagsAndLong5 != 0L) {
                planPeriodNotNull = planPeriod != null;
                if (dirtyFlagsAndLong5 != 0L) {
                    if (planPeriodNotNull) {
                        dirtyFlags = dirtyFlags or (1L shl 9);
                    } else {
                        dirtyFlags = dirtyFlags or (1L shl 8);
                    }
                }
            } else {
                planPeriodNotNull = false;
            }
        } else {
            errorEnabled = false;
            planPeriodNotNull = false;
        }
        // A null planOrder unboxes to 0, which is then passed as the IME options.
        val planOrderInt: Int = if (dirtyFlags and 0x84L != 0L) ViewDataBinding.safeUnbox(planOrder) else 0;
        val planPeriodNotBlank: Boolean = if (dirtyFlags and 0x200L != 0L)
            !(if (planPeriod != null) planPeriod.equals("", ignoreCase = true) else false) else false;
        val dirtyFlagsAndLong5: Long = dirtyFlags and 0x90L;
        val captionColor: Int;
        // Worked case: typing ab calls setPlanCode and planPeriod becomes ab. Bit 0x10 hits mask
        // 0x90, so the caption turns R.color.primary_text and the 0xf9 block switches the hint
        // from planDescription to planPrice. Clearing the field brings back R.color.secondary_text
        // and planDescription.
        if (dirtyFlagsAndLong5 != 0L) {
            if (planPeriodNotNull) {
                planPeriodNotEmpty = planPeriodNotBlank;
            }
            if (dirtyFlagsAndLong5 != 0L) {
                if (planPeriodNotEmpty) {
                    dirtyFlags = dirtyFlags or (1L shl 11);
                } else {
                    dirtyFlags = dirtyFlags or (1L shl 10);
                }
            }
            captionColor = ViewDataBinding.getColorFromResource(this.captionView, if (planPeriodNotEmpty) R.color.primary_text else R.color.secondary_text);
        } else {
            captionColor = 0;
        }
        if (dirtyFlags and 0xf9L != 0L) {
            this.layout.setErrorEnabled(errorEnabled);
            // planCode is written as the error text only while the error is enabled.
            if (errorEnabled) {
                this.layout.setError(planCode);
            }
            this.layout.setHint(if ( (planPeriod != null) && (planPeriod!= "")) planPrice else planDescription)
        }
        // The SDK check excludes only API levels below 3, so in practice the mask alone decides.
        if (dirtyFlags and 0x84L != 0L && ViewDataBinding.getBuildSdkInt() >= 3) {
            this.editText.setImeOptions(planOrderInt);
        }
        if (dirtyFlags and 0x90L != 0L) {
            // Within a full refresh this setText runs before textWatcher is attached, so the first
            // fill does not call back into setPlanCode.
            TextViewBindingAdapter.setText(this.editText, planPeriod);
            this.captionView.setTextColor(captionColor);
        }
        if (dirtyFlags and 0x80L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
        }
        if (dirtyFlags and 0x82L != 0L) {
            // The caption shows planName, which setPlanPeriod fills.
            TextViewBindingAdapter.setText(this.captionView, planName);
        }
    }

    /**
     * Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            108 -> setPlanPeriod(variable as String?)
            26 -> setPlanName(variable as String?)
            27 -> setPlanDescription(variable as String?)
            3 -> setPlanCode(variable as String?)
            33 -> setPlanPrice(variable as String?)
            40 -> setPlanOrder(variable as Int?)
            98 -> setPlanActive(variable as Boolean?)
            else -> return false
        }
        return true
    }
}
