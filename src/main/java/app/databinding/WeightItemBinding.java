/*
 * Binds a weight card whose only bound variable is checked. setChecked stores the value, sets bit
 * 0x1, notifies id 37 and requests a rebind, and executeBindings then shows or hides the card from
 * it. Four id-mapped views and the root card are passed to the parent, but only the card's
 * visibility is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;

public class WeightItemBinding extends ToggleCardBinding  {

    /**
     * Fixed slots 1 to 4 for views that have an id but no binding expression; slot 0 holds the
     * card.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.norrenix.diet.R.id.image, 1);
        sViewsWithIds.put(ir.norrenix.diet.R.id.userWeight, 2);
        sViewsWithIds.put(ir.norrenix.diet.R.id.descriptionWeight, 3);
        sViewsWithIds.put(ir.norrenix.diet.R.id.arrow, 4);
    }
    public long mDirtyFlags = -1L;

    public WeightItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the card at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WeightItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: checked changes only through setChecked.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (CardView) bindings[0]
                , (TextView) bindings[2]
        );
        // Only the card carries a binding expression, so it is the only view whose tag is cleared
        // here.
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is part of the 0x3 mask, so the next pass sets the card's visibility.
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
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 37 is the same id that setVariable maps to setChecked.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checkedJava_lang_Boolean = mChecked;
        boolean checkedJava_lang_BooleanUnboxed = false;
        int cardAndroidVISIBLECheckedAndroidGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null checked unboxes to false, so the card stays visible.
                checkedJava_lang_BooleanUnboxed = ViewDataBinding.safeUnbox(checkedJava_lang_Boolean);
                if ((dirtyFlags & 0x3L) != 0) {
                    if(checkedJava_lang_BooleanUnboxed) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // checked true gives GONE, and false or null gives VISIBLE; for example,
                // setChecked(true) sets 0x1 and the next pass hides the card.
                cardAndroidVISIBLECheckedAndroidGONE = checkedJava_lang_BooleanUnboxed ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.card.setVisibility(cardAndroidVISIBLECheckedAndroidGONE);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // flag mapping
    // flag 0 (0x1L): checked
    // flag 1 (0x2L): null
    // flag 2 (0x4L): checkedJava_lang_BooleanUnboxed
    // flag 3 (0x8L): checkedJava_lang_BooleanUnboxed

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (37 == variableId) {
            setChecked((Boolean) variable);
        } else {
            // Any id other than 37 returns false and leaves the flags unchanged.
            return false;
        }
        return true;
    }
}
