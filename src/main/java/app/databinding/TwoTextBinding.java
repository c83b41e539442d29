/*
 * Fills a row of two TextViews with fixed values and no variables: on a pass after invalidateAll
 * both texts are cleared to null and fourthView takes the secondary_text color. There are no
 * observed fields, so onFieldChange never asks for a rebind, and in this class only invalidateAll
 * marks work.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class TwoTextBinding extends BaseBinding {

    public long dirtyFlags = -1L;

    @NonNull
    public final TextView thirdView;
    @NonNull
    public final TextView fourthView;

    public TwoTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills only the tagged slots: 0 is the root RelativeLayout, 1
        // and 2 are the two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped once and handed over, since they are needed before the super call
    private TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.thirdView = (TextView) bindings[1];
        this.thirdView.setTag(null);
        this.fourthView = (TextView) bindings[2];
        this.fourthView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks used in executeBindings (6 and 5), so one invalidation
            // runs every write.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textColor = 0;
        if ((dirtyFlags & 6l) != 0) {
            dirtyFlags |= 0x8l;
        }
        if ((dirtyFlags & 6l) != 0) {
            dirtyFlags |= 0x20l;
            // The color is resolved through fourthView's own context.
            textColor = ViewDataBinding.getColorFromResource(this.fourthView, R.color.secondary_text);
        }
        if ((dirtyFlags & 6l) != 0) {
            TextViewBindingAdapter.setText(this.thirdView, null);
            this.fourthView.setTextColor(textColor);
        }
        // Mask 5 is 0x1 and 0x4, separate from mask 6 (0x2 and 0x4), so fourthView's text and its
        // color are written under different bits; with flags 0x4 both blocks run.
        if ((dirtyFlags & 5l) != 0) {
            TextViewBindingAdapter.setText(this.fourthView, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
