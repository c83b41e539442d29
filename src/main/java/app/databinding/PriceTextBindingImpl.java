/*
 * Binds a highlighted flag and two strings to a row with a label, a value and a divider. Each
 * setter stores its value, ORs in its bit, notifies its property id and requests a rebind.
 * executeBindings snapshots and clears the bits, then writes only the views whose mask shares a
 * bit with the snapshot. Bit 0x8 from invalidateAll is in all three masks, so it refreshes every
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class PriceTextBindingImpl extends LabeledTextBinding2  {

    public long mDirtyFlags = -1L;
        /**
         * Declared here rather than in LabeledTextBinding2, so the constructor fills it from slot
         * 3 itself.
         */
        @NonNull
        public final android.view.View divider;

    public PriceTextBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed; slots 0 to 3 hold the views the constructor reads below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private PriceTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.labelText.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.container.setTag(null);
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no setter and is part of the masks 0x9, 0xc and 0xa alike.
                mDirtyFlags = 0x8L;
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
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // Stored in mTitle under bit 0x2; executeBindings writes mTitle into valueText.
        this.mTitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        // Under bit 0x1 this value drives the divider; null unboxes to false, which gives GONE.
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Stored in mSubtitle under bit 0x4; executeBindings writes mSubtitle into labelText.
        this.mSubtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one lock means a setter that runs during the pass keeps its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean highlighted = this.mHighlighted;
        java.lang.String title = this.mTitle;
        java.lang.String subtitle = this.mSubtitle;
        int dividerVisibleViewGONEViewVISIBLE = 0;
        boolean highlighted1 = false;

        // Example: setHighlighted(true) alone gives a snapshot of 0x1, so this block yields
        // VISIBLE and only the divider write under 0x9 runs; both texts are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {



                // read highlighted
                highlighted1 = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            if((dirtyFlags & 0x9L) != 0) {
                if(highlighted1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read highlighted ? View.VISIBLE : View.GONE
                dividerVisibleViewGONEViewVISIBLE = ((highlighted1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.labelText, subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.divider.setVisibility(dividerVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.valueText, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails at the cast.
        if (89 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (97 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        } else if (43 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
