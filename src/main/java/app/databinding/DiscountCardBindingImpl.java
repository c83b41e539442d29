/*
 * Binds seven variables of a discount card to its texts, its image and one visibility. Each setter
 * stores its value in a field, ORs its own bit into mDirtyFlags, notifies its property id and asks
 * for a rebind. executeBindings takes and clears the flags under the lock, then writes only the
 * views whose mask shares a bit with them. Each setter writes a field whose name differs from its
 * own, so follow the field through executeBindings to see where an argument appears. Bit 0x80 from
 * invalidateAll sits in every mask, so a full invalidate rewrites every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;

public class DiscountCardBindingImpl extends ItemShopDiscountBinding  {

    /**
     * Only containerDiscount is located by id, at slot 7; slots 0 to 6 hold the card and the six
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.containerDiscount, 7);
    }
    public long mDirtyFlags = -1L;

    public DiscountCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }
    private DiscountCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.caloriesText.setTag(null);
        this.card.setTag(null);
        this.timeText.setTag(null);
        this.servingsText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 belongs to no setter and appears in every mask in executeBindings, so this
                // one bit refreshes all seven view writes.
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
    public void setDescription(@Nullable java.lang.String description) {
        // The argument lands in servings under bit 0x4, and executeBindings uses servings as the
        // image source for thumbnailImage.
        this.servings = description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setThumbnailUrl(@Nullable java.lang.String thumbnailUrl) {
        // Stored in description under bit 0x20; description becomes the text of timeText.
        this.description = thumbnailUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setCalories(@Nullable java.lang.String calories) {
        // Stored in time under bit 0x1; time is the format argument of R.string.profitAmount,
        // which is shown in descriptionText.
        this.time = calories;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setBookmarked(@Nullable java.lang.Boolean bookmarked) {
        // Under bit 0x2 this value sets the visibility of caloriesText; a null value unboxes to
        // false.
        this.bookmarked = bookmarked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String time) {
        // Stored in name under bit 0x40; name becomes the text of servingsText.
        this.name = time;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setServings(@Nullable java.lang.String servings) {
        // Stored in calories under bit 0x10; calories becomes the text of nameText.
        this.calories = servings;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String name) {
        // Stored in thumbnailUrl under bit 0x8; thumbnailUrl is the format argument of
        // R.string.moneyTomans, which is shown in caloriesText.
        this.thumbnailUrl = name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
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
            // Copying and clearing inside one lock means a setter that runs during this pass sets
            // its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String time = this.time;
        java.lang.Boolean bookmarked = this.bookmarked;
        java.lang.String servings = this.servings;
        java.lang.String thumbnailUrl = this.thumbnailUrl;
        java.lang.String calories = this.calories;
        java.lang.String description = this.description;
        java.lang.String name = this.name;
        java.lang.String descriptionTextProfitAmountTime = null;
        int cardBookmarkedViewVISIBLEViewINVISIBLE = 0;
        boolean bookmarked1 = false;
        java.lang.String caloriesTextMoneyTomansThumbnailUrl = null;

        // Example: after only setCalories("250") the snapshot is 0x1, so only this block and the
        // descriptionText write under 0x81 run, and every other view is left alone.
        if ((dirtyFlags & 0x81L) != 0) {

                    // read @string/profitAmount
                    descriptionTextProfitAmountTime = descriptionText.getResources().getString(R.string.profitAmount, time);
        }
        // safeUnbox maps a null Boolean to false.
        if ((dirtyFlags & 0x82L) != 0) {


                // read bookmarked
                bookmarked1 = androidx.databinding.ViewDataBinding.safeUnbox(bookmarked);
            if((dirtyFlags & 0x82L) != 0) {
                if(bookmarked1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read bookmarked ? View.VISIBLE : View.INVISIBLE
                cardBookmarkedViewVISIBLEViewINVISIBLE = ((bookmarked1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x88L) != 0) {

                    // read @string/moneyTomans
                    caloriesTextMoneyTomansThumbnailUrl = caloriesText.getResources().getString(R.string.moneyTomans, thumbnailUrl);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, calories);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextProfitAmountTime);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            ImageBindings.loadImage(this.thumbnailImage, R.drawable.ic_gift_, this.thumbnailImage, servings);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // INVISIBLE, unlike GONE, keeps the space of caloriesText in the layout when
            // bookmarked is false or null.
            this.caloriesText.setVisibility(cardBookmarkedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            TextViewBindingAdapter.setText(this.caloriesText, caloriesTextMoneyTomansThumbnailUrl);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, description);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setText(this.servingsText, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids not listed return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (78 == variableId) {
            setDescription((java.lang.String) variable);
        } else if (81 == variableId) {
            setThumbnailUrl((java.lang.String) variable);
        } else if (83 == variableId) {
            setCalories((java.lang.String) variable);
        } else if (101 == variableId) {
            setBookmarked((java.lang.Boolean) variable);
        } else if (105 == variableId) {
            setTime((java.lang.String) variable);
        } else if (106 == variableId) {
            setServings((java.lang.String) variable);
        } else if (71 == variableId) {
            setName((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
