/*
 * Binds a card layout with an image and three text views, passing the views found by mapBindings
 * to the parent and then scheduling a full bind. executeBindings takes and clears the mDirtyFlags
 * bit set, reads trailingIcon, container, submitButton and leadingIcon from the parent as strings,
 * and updates each view only when that value's bit or the full-rebind bit 0x10 is set. No
 * observable fields are registered, so onFieldChange never marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class GiftCardBinding extends FormBaseBinding  {

    /**
     * Fixed slots 5 and 6 for the two containers that have an id but no binding expression; the
     * tagged views take slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.norrenix.diet.R.id.containerDiscount, 5);
        sViewsWithIds.put(ir.norrenix.diet.R.id.containerPrice, 6);
    }
    /**
     * -1 marks everything pending until the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public GiftCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private GiftCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 matches onFieldChange, which has no observed sources to handle.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        ((ImageView) this.inputField).setTag(null);
        ((MaterialCardView) this.inputLayout).setTag(null);
        ((TextView) this.secondaryLayout).setTag(null);
        ((TextView) this.secondaryField).setTag(null);
        // Registering this binding on the root lets a later lookup from the view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask below (0x11, 0x12, 0x14, 0x18), so the next pass
            // refreshes all four bound views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These casts run on every pass, before any mask check; if one of the parent's fields
        // holds a non-null value that is not a String, a ClassCastException is thrown before any
        // view changes.
        java.lang.String trailingIconJava_lang_String = (String) trailingIcon;
        java.lang.String containerJava_lang_String = (String) container;
        java.lang.String mboundView3AndroidStringForEveryMonthContainerJava_lang_String = null;
        java.lang.String submitButtonJava_lang_String = (String) submitButton;
        java.lang.String leadingIconJava_lang_String = (String) leadingIcon;

        // Example: right after invalidateAll, dirtyFlags is 0x10, and 0x10 & 0x12 is non-zero, so
        // for_every_month is formatted with container as its only argument.
        if ((dirtyFlags & 0x12L) != 0) {
                mboundView3AndroidStringForEveryMonthContainerJava_lang_String = this.titleText.getResources().getString(ir.norrenix.diet.R.string.for_every_month, containerJava_lang_String);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mboundView3AndroidStringForEveryMonthContainerJava_lang_String);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 is the submitButton bit plus the full rebind; loadImage gets the same
            // ImageView twice, a drawable resource and the submitButton string.
            ImageBindings.loadImage((ImageView) this.inputField, ir.norrenix.diet.R.drawable.ic_gift_, (ImageView) this.inputField, submitButtonJava_lang_String);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.secondaryField, leadingIconJava_lang_String);
        }
        // 0x11 is the trailingIcon bit plus the full rebind, so a pass for any other single value
        // leaves secondaryLayout as it is.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.secondaryLayout, trailingIconJava_lang_String);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // flag mapping
    // flag 0 (0x1L): trailingIcon
    // flag 1 (0x2L): container
    // flag 2 (0x4L): submitButton
    // flag 3 (0x8L): leadingIcon
    // flag 4 (0x10L): null

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
