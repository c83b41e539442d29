/*
 * Fills a price card layout with text and an icon from string values kept in fields of
 * ShimmerPageBinding. The constructor maps ten slots, passes nine views to the superclass, keeps
 * slot 7 itself as originalPriceText, and tags the root with this binding. Dirty bits 0x1 to 0x40
 * each guard one view update, and 0x80 is the full-refresh bit set by invalidateAll. Because every
 * mask in executeBindings includes 0x80, each full rebind rewrites all seven views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.R;

public class ProductPriceBinding2 extends ShimmerPageBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView originalPriceText;
    static {
        // Only the two container layouts are found by id; slots 0 to 7 have no entry in this
        // table, and slot 0 is cast to the CardView root.
        sViewsWithIds.put(R.id.containerDiscount, 8);
        sViewsWithIds.put(R.id.containerPrice, 9);
    }

    public ProductPriceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ProductPriceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (CardView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.subtitleView.setTag(null);
        ((ImageView) this.iconView).setTag(null);
        // originalPriceText is not among the superclass constructor's arguments, so it is read
        // from slot 7 after super returns and its tag is cleared like the others.
        this.originalPriceText = (TextView) bindings[7];
        this.originalPriceText.setTag(null);
        ((TextView) this.valueView).setTag(null);
        ((CardView) this.cardView).setTag(null);
        ((TextView) this.footerView).setTag(null);
        ((TextView) this.labelView).setTag(null);
        ((TextView) this.actionView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These superclass fields are read as the bound strings; each cast throws
        // ClassCastException if a field holds a non-String, and a null stays null.
        java.lang.String progressPlurals = (java.lang.String) progressView;
        java.lang.String value = (java.lang.String) shimmerBar;
        java.lang.String footer = (java.lang.String) scrollView;
        java.lang.String shimmerViewPlurals = (java.lang.String) shimmerView;
        java.lang.String priceStringValue = (java.lang.String) pageIndicator;
        java.lang.String priceValue = (java.lang.String) toolbar;

        // Formatting happens only when bit 0x1 or 0x80 is set; for example, with the field holding
        // "120" the text is the profitAmount resource formatted with "120".
        java.lang.String labelViewText = (dirtyFlags & 0x81L) != 0
                ? ((TextView) labelView).getResources().getString(R.string.profitAmount, progressPlurals)
                : null;
        // String.valueOf on a null reference gives the four-letter text "null", so an unset field
        // shows that word rather than empty text.
        java.lang.String shimmerViewStringValueOfShimmerViewPlurals = (dirtyFlags & 0x88L) != 0
                ? java.lang.String.valueOf(shimmerViewPlurals)
                : null;

        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, value);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The icon is loaded from the fixed ic_gift_ drawable and does not depend on any field
            // value.
            ImageBindings.loadImage((ImageView) this.iconView, R.drawable.ic_gift_, (ImageView) this.iconView, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.originalPriceText, priceValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.valueView, shimmerViewStringValueOfShimmerViewPlurals);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.footerView, footer);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.labelView, labelViewText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.actionView, priceStringValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
