/*
 * Binds a discount card with an icon, a title, a subtitle, an action text and one more unnamed
 * text view. It declares no variables, so each text is set to null, except the subtitle, which
 * gets the for_every_month string formatted with a null argument. The icon is loaded from the
 * ic_gift_ drawable through ImageBindings.loadImage. Dirty bits follow the usual pattern: the
 * constructor's invalidateAll sets 0x20, and executeBindings snapshots and clears the flags under
 * the lock before touching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class GiftDiscountBinding extends CardItemBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit flags marking which bindings have to be applied again
    public long mDirtyFlags = -1L;
    public final TextView mboundView5;

    static {
        // The two container layouts are looked up by id into slots 6 and 7; the other views are
        // found by their binding tags.
        sViewsWithIds.put(R.id.containerDiscount, 6);
        sViewsWithIds.put(R.id.containerPrice, 7);
    }

    public GiftDiscountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private GiftDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        // The text at slot 5 has no counterpart in the superclass constructor, so this class keeps
        // it in its own field.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.cardView.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        // Registers this object on the root under R.id.dataBinding so the binding can be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean onFieldChange(int fieldIndex, Object source, int propertyId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each mask pairs one view's bit with the full-refresh bit 0x20. After invalidateAll every
        // test below passes, while a lone 0x4 would reload only the icon.
        long valueFlags = 0x21L & dirtyFlags;
        long monthFlags = 0x22L & dirtyFlags;
        String monthString = monthFlags != 0L ? this.subtitleText.getResources().getString(R.string.for_every_month, new Object[]{null}) : null;
        long giftFlags = 0x24L & dirtyFlags;
        long titleFlags = 0x28L & dirtyFlags;
        long boundViewFlags = dirtyFlags & 0x30L;
        if (monthFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, monthString);
        }
        if (giftFlags != 0L) {
            ImageView image = this.iconImage;
            ImageBindings.loadImage(image, R.drawable.ic_gift_, image, null);
        }
        if (boundViewFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, null);
        }
        if (valueFlags != 0L) {
            TextViewBindingAdapter.setText(this.actionText, null);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
