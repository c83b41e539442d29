/*
 * Binds a price card whose layout declares no variables, so every value written is a constant. A
 * full pass sets the title INVISIBLE with a formatted per-month string and clears the subtitle and
 * price text. invalidateAll sets bit 0x10, which every mask in executeBindings contains, so the
 * constructor's call binds all four values once; a later pass with no bits set changes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class PriceBinding2 extends CardHeaderBinding {

    /**
     * containerPrice is the only id-only view and goes in slot 4; slots 0 to 3 hold the card and
     * three text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.containerPrice, 4);
    }

    public PriceBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PriceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no work to do.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[4],
                (TextView) bindings[2],
                (MaterialCardView) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[1],
                1);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs 0x10 with one of bits 0x1, 0x2, 0x4 and 0x8. Because invalidateAll sets
        // only 0x10, all four branches run together or none of them does.
        long visibilityFlags = dirtyFlags & 0x11L;
        int titleTextVisibility;
        if (visibilityFlags != 0L) {
            // safeUnbox of null gives false, so titleText becomes INVISIBLE on each full pass.
            boolean visible = ViewDataBinding.safeUnbox((Boolean) null);
            if (visibilityFlags != 0L) {
                dirtyFlags |= visible ? 0x40L : 0x20L;
            }
            titleTextVisibility = visible ? View.VISIBLE : View.INVISIBLE;
        } else {
            titleTextVisibility = View.VISIBLE;
        }
        long subtitleFlags = 0x12L & dirtyFlags;
        long titleFlags = 0x14L & dirtyFlags;
        // Formats for_every_month with a single null argument; when no title bit is set, the
        // string is not built.
        String titleString = titleFlags != 0L
                ? titleText.getResources().getString(R.string.for_every_month, new Object[]{null})
                : null;
        long priceFlags = 0x18L & dirtyFlags;
        if ((dirtyFlags & 0x11L) != 0L) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        if (subtitleFlags != 0L) {
            // Subtitle and price are given null text, which empties them.
            TextViewBindingAdapter.setText(this.subtitleText, null);
        }
        if (priceFlags != 0L) {
            TextViewBindingAdapter.setText(this.priceText, null);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for any id, so a caller that sets a variable is told it was accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
