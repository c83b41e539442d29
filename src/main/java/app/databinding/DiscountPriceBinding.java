/*
 * Binds a discount price card layout that has no variables, so its texts, image and labels are
 * filled from fixed resources and constants. The constructor maps the inflated views into slots,
 * hands them to DiscountPriceBaseBinding and calls invalidateAll. executeBindings then takes
 * dirtyFlags and applies each block whose mask overlaps them.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;

public class DiscountPriceBinding extends DiscountPriceBaseBinding{

    /**
     * Maps the two container view ids to slots 7 and 8 of the nine-slot array that mapBindings
     * fills; slots 0 to 6 hold the views that the private constructor casts.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.containerDiscount, 7);
        VIEWS_WITH_IDS.put(R.id.containerPrice, 8);
    }

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll overwrites the flags
     * with 0x40.
     */
    public long dirtyFlags = -1;
    public final TextView priceText;

    public DiscountPriceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private DiscountPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[7],
                (LinearLayout) bindings[8], (TextView) bindings[3],
                (ImageView) bindings[1], (TextView) bindings[5],
                (CardView) bindings[0], (TextView) bindings[4],
                (TextView) bindings[2], 1);
        // Clearing each tag removes the marker that mapBindings used to find the view, leaving the
        // view's tag free.
        this.monthlyText.setTag(null);
        this.giftImage.setTag(null);
        this.priceText = (TextView)bindings[6];
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.card.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding, so the binding can later
        // be looked up from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        // Copies and clears the flags under the lock, so a change flagged while this pass runs is
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String forEvery;
        java.lang.String monetaryValue;

        // Every mask in this method includes 0x40, the only bit invalidateAll sets, so a full
        // invalidation runs each block once; for example 0x40 & 0x42 is nonzero.
        if ((dirtyFlags & 0x42L) != 0) {

                // Formats R.string.for_every_month with a single null format argument.
                forEvery = this.monthlyText.getResources().getString(R.string.for_every_month, (Object) null);
        }
        else {
            forEvery = null;
        }
        if ((dirtyFlags & 0x44L) != 0) {

                monetaryValue = "null";
        }
        else {
            monetaryValue = null;
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.monthlyText, forEvery);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            ImageBindings.loadImage(this.giftImage, R.drawable.ic_gift_, this.giftImage, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, null);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.discountText, monetaryValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 rather than ORing it in, and requestRebind then schedules
            // executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
