/*
 * Fills a card holding two text views with the free and subscription descriptions of a Description
 * object kept in the base class's iconView slot. Nothing is observed and no variable is accepted;
 * invalidateAll sets bit 0x2 and requests a rebind, and executeBindings then reads both
 * descriptions and writes them to labelView and actionView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import app.shop.adapter.Description;

@SuppressWarnings({"unchecked","deprecation"})
public class SubscriptionBinding extends MultiTextBinding  {

    // Id-only views at indices 3 to 6, with no binding expressions; together with indices 0 to 2
    // this makes the 7-entry array that mapBindings fills.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscription, 3);
        sViewsWithIds.put(R.id.subscriptionTitle, 4);
        sViewsWithIds.put(R.id.free, 5);
        sViewsWithIds.put(R.id.freeTitle, 6);
    }

    public SubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no included layouts, hence the null include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding-marker tags on the views that carry expressions; actionView is cast
        // because its declared type is not TextView.
        this.labelView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        ((TextView) this.actionView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a request arriving during the pass
        // triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String multiTextFreeDescription = null;
        java.lang.String multiTextSubscriptionDescription = null;
        // iconView must hold a Description or null; any other type throws ClassCastException on
        // every pass.
        Description multiText = (Description) iconView;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Description both strings stay null, so both text views are set to
                // null text.
                if (multiText != null) {
                    // read multiText.subscriptionDescription
                    multiTextSubscriptionDescription = multiText.getSubscriptionDescription();
                    // read multiText.freeDescription
                    multiTextFreeDescription = multiText.getFreeDescription();
                }
        }
        // Uses the same 0x3 mask as the read above, so the texts are written exactly when they
        // were reread.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, multiTextFreeDescription);
            TextViewBindingAdapter.setText((TextView) this.actionView, multiTextSubscriptionDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
