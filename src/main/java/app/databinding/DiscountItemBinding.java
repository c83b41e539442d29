/*
 * Binds six string properties of a discount row onto the views inherited from
 * ItemShopPromotionBinding. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose bit is set, with bit 0x40 meaning a full refresh. setVariable
 * routes numeric variable ids to the same setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DiscountItemBinding extends ItemShopPromotionBinding {

    /**
     * Maps the containerDiscount view id to slot 7, so mapBindings puts that untagged view where
     * the constructor reads its LinearLayout argument.
     */
    public static final SparseIntArray sDiscountViewIds = new SparseIntArray();

    static {
        sDiscountViewIds.put(R.id.containerDiscount, 7);
    }

    /**
     * Bits are 0x1 label, 0x2 description, 0x4 hint, 0x8 subtitle, 0x10 caption, 0x20 price and
     * 0x40 everything; every read and write happens while synchronized on this binding.
     */
    public long mDirtyFlags;

    public DiscountItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Collects the root's views into an eight-slot array, indexes 0 to 7, which the private
        // constructor casts and hands to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sDiscountViewIds));
    }

    private DiscountItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (TextView) bindings[2],
                (ImageView) bindings[1], (CardView) bindings[0], (TextView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.iconImage.setTag(null);
        this.cardView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.priceView.setTag(null);
        this.actionView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, then invalidateAll replaces
        // the initial -1 with 0x40 so the first executeBindings fills every view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setHint(final String hint) {
        // The field is written before the dirty bit is set, so a pass that sees the bit also reads
        // the new value.
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public void setCaption(final String caption) {
        this.caption = caption;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    @Override
    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    @Override
    public void setLabel(final String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long localMDirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked block means a setter racing this call
            // either lands in this pass or leaves its bit for the next one.
            localMDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;
        String description = this.description;
        String hintLabel = this.hint;
        String subtitleLabel = this.subtitle;
        String captionLabel = this.caption;
        String pricePrice = this.price;
        // Each mask pairs one property bit with 0x40: 65 is 0x41, so a new label or a full refresh
        // updates titleView.
        if ((localMDirtyFlags & 65) != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((localMDirtyFlags & 68) != 0) {
            // The hint string goes to ImageBindings.loadImage for iconImage, together with the
            // ic_gift_ drawable.
            ImageBindings.loadImage(this.iconImage, R.drawable.ic_gift_, this.iconImage, hintLabel);
        }
        if ((localMDirtyFlags & 66) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, description);
        }
        if ((localMDirtyFlags & 96) != 0) {
            // price feeds valueView, caption feeds priceView and subtitle feeds actionView, so
            // view names do not match property names.
            TextViewBindingAdapter.setText(this.valueView, pricePrice);
        }
        if ((localMDirtyFlags & 80) != 0) {
            TextViewBindingAdapter.setText(this.priceView, captionLabel);
        }
        if ((localMDirtyFlags & 72) != 0) {
            TextViewBindingAdapter.setText(this.actionView, subtitleLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setPrice(final String price) {
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than these six returns false and changes nothing; a non-String value for a
        // matched id fails at the cast.
        if (78 == variableId) {
            setHint((String) variable);
        } else if (81 == variableId) {
            setDescription((String) variable);
        } else if (84 == variableId) {
            setCaption((String) variable);
        } else if (105 == variableId) {
            setSubtitle((String) variable);
        } else if (106 == variableId) {
            setLabel((String) variable);
        } else if (28 == variableId) {
            setPrice((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
