/*
 * Binds a recipe card layout that declares no variables, so its only work is a one-time styling
 * pass. The constructor casts the views found by mapBindings, binds each of up to six included
 * layouts that is present, and calls invalidateAll. The first executeBindings then rounds the
 * card's corners and gives the two chip views rounded, colored backgrounds taken from resources.
 */
package app.databinding;

import adapters.CardBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import ir.norrenix.diet.R;

public class RecipeCardBinding extends CardBaseBinding  {

    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ir.norrenix.diet.R.id.recipeImage, 11);
        sViewsWithIds.put(ir.norrenix.diet.R.id.detailLayout, 12);
        sViewsWithIds.put(ir.norrenix.diet.R.id.v0, 13);
        sViewsWithIds.put(ir.norrenix.diet.R.id.v1, 14);
        sViewsWithIds.put(ir.norrenix.diet.R.id.plus, 15);
    }

    /**
     * Filled from slots 3 and 4 and styled only in executeBindings.
     */
    public final View chipEnd;
    public final View chipStart;

    public RecipeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private RecipeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 slots are laid out as follows: 0 is the NestedScrollView root, 1 a LinearLayout,
        // 2 the card, 3 and 4 the chips, 5 to 10 the included layouts, and 11 to 15 the ids in the
        // table above.
        super(bindingComponent, root, 0
          ,(LinearLayout) bindings[12], (MaterialCardView) bindings[2], (View) bindings[15], (AppCompatImageView) bindings[11], (View) bindings[13], (View) bindings[14]);
        this.card.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // included layouts are bound only when present
        if (bindings[5] != null) {
            IncludedLayoutBinding.bind((View) bindings[5]);
        }
        if (bindings[6] != null) {
            IncludedLayoutBinding.bind((View) bindings[6]);
        }
        if (bindings[7] != null) {
            IncludedLayoutBinding.bind((View) bindings[7]);
        }
        if (bindings[8] != null) {
            IncludedLayoutBinding.bind((View) bindings[8]);
        }
        if (bindings[9] != null) {
            IncludedLayoutBinding.bind((View) bindings[9]);
        }
        if (bindings[10] != null) {
            IncludedLayoutBinding.bind((View) bindings[10]);
        }
        this.chipEnd = (View) bindings[3];
        this.chipEnd.setTag(null);
        this.chipStart = (View) bindings[4];
        this.chipStart.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit, and each invalidateAll reapplies the
                // styling.
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes margin_0 twice, margin_24 twice, then two nulls; the dimensions are read from
            // the card's resources on each pass rather than cached.
            CardBindingAdapter.setCornerRadii(this.card, card.getResources().getDimension(R.dimen.margin_0), card.getResources().getDimension(R.dimen.margin_0), card.getResources().getDimension(R.dimen.margin_24), card.getResources().getDimension(R.dimen.margin_24), null, null);
            // Both chips use the chipColor_nux color, with a corner radius taken from the
            // fifth_small_margin dimension.
            adapters.ViewExtensions.setCornerBackground(this.chipEnd, getColorFromResource(chipEnd, R.color.chipColor_nux), this.chipEnd.getResources().getDimension(ir.norrenix.diet.R.dimen.fifth_small_margin));
            adapters.ViewExtensions.setCornerBackground(this.chipStart, getColorFromResource(chipStart, R.color.chipColor_nux), this.chipStart.getResources().getDimension(ir.norrenix.diet.R.dimen.fifth_small_margin));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no field change can mark this
        // binding dirty.
        return false;
    }

    // dirty flag 0x1: initial bind
    public  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
