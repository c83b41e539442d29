/*
 * Binds a card layout to two variables, a count and a favorite flag. setCount and setFavorite
 * store the value, set a dirty bit and request a rebind. executeBindings later reads the bits to
 * decide which views to refresh. The count is formatted into the label through the activityCalorie
 * string resource, and the favorite flag picks one of two drawables for the icon. mDirtyFlags is
 * the state these paths share, and the shown methods touch it only under the object's lock.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.R;

public class ActivityLevelBinding extends CalorieCardBinding {

    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): favorite
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor replaces it
     * with just the invalidate-all bit 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        // R.id.arrow carries no binding tag, so mapBindings finds it by id and stores it in slot 3
        // of the four-slot array.
        viewIndexes.put(R.id.arrow, 3);
    }

    public ActivityLevelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    // Hands the views found by mapBindings to the base binding and clears their tags.
    private ActivityLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        // Slot 0 is the card root, 1 the icon, 2 the label and 3 the arrow.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2],
                (CardView) bindings[0]);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.card.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x4 lies in both masks executeBindings tests, so the
                // next pass refreshes both label and icon.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setFavorite(Boolean Favorite) {
        // There is no equality check, so setting the same value again still marks bit 0x2 and
        // rebinds.
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 48 is the same id that setVariable routes to setFavorite.
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets its bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer Count = this.mCount;
        Boolean Favorite = this.mFavorite;
        Drawable iconDrawable = null;
        // Mask 0x5 is count or invalidate-all; after setCount(250), for example, the label text is
        // R.string.activityCalorie formatted with 250.
        String calorieText = (dirtyFlags & 0x5L) != 0L ? label.getResources().getString(R.string.activityCalorie, Count) : null;
        long favoriteFlags = dirtyFlags & 0x6L;
        if (favoriteFlags != 0L) {
            // safeUnbox turns a null favorite into false, so an unset favorite shows the second
            // drawable.
            boolean isFavorite = ViewDataBinding.safeUnbox(Favorite);
            if (favoriteFlags != 0L) {
                // 0x8 and 0x10 only record the chosen branch in this local copy and never reach
                // mDirtyFlags.
                dirtyFlags |= isFavorite ? 0x10L : 0x8L;
            }
            Context context;
            int drawableRes;
            if (isFavorite) {
                context = icon.getContext();
                drawableRes = R.drawable.activity_level_much_male;
            } else {
                context = icon.getContext();
                drawableRes = R.drawable.activity_level_much_female;
            }
            iconDrawable = AppCompatResources.getDrawable(context, drawableRes);
        }
        // The icon is written only when favorite or invalidate-all is dirty; otherwise
        // iconDrawable stays null and is not applied.
        if ((0x6L & dirtyFlags) != 0L) {
            icon.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(label, calorieText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id this layout does not declare returns false; a value of the wrong type fails the
        // cast with ClassCastException.
        if (48 == variableId) {
            setFavorite((Boolean) variable);
        } else if (12 == variableId) {
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
