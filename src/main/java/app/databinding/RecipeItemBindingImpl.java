/*
 * Binds a Recipe, held in the base class field extraView, to a card with an image and two text
 * views. invalidateAll sets dirty bit 0x2, and executeBindings, under mask 0x3, reads the recipe's
 * image path, free flag and food name. It then shows titleText only for free recipes, loads the
 * image with a placeholder drawable and puts the food name into recyclerList. A null recipe leaves
 * the defaults in place: no path, a hidden titleText and null text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.Recipe;

public class RecipeItemBindingImpl extends BaseItemBinding {

    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x2, which
     * the update mask 0x3 matches.
     */
    public long mDirtyFlags = -1L;

    public RecipeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array, with slot 0 holding the CardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RecipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (CardView) bindings[0]
                , (TextView) bindings[3]);
        this.titleText.setTag(null);
        ((ImageView) this.primaryImage).setTag(null);
        ((CardView) this.secondaryView).setTag(null);
        ((TextView) this.recyclerList).setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean extraViewFree = false;
        java.lang.String extraViewImageUrl = null;
        // Because the base field is cast here, any value that is not a Recipe throws a
        // ClassCastException.
        Recipe extraView = (Recipe) this.extraView;
        int extraViewFreeViewVISIBLEViewGONE = 0;
        java.lang.String extraViewRecipeName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null recipe the locals keep their defaults: a null path and name, and false,
            // which hides titleText.
            if (extraView != null) {
                // read extraView.imagePath
                extraViewImageUrl = extraView.getImagePath();
                // read extraView.free
                extraViewFree = extraView.getFree();
                // read extraView.food
                extraViewRecipeName = extraView.getFood();
            }
            // Records in the local copy only which branch the free test took: 0x8 when free, 0x4
            // otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if(extraViewFree) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read extraView.free ? View.VISIBLE : View.GONE
                extraViewFreeViewVISIBLEViewGONE = (extraViewFree) ? (View.VISIBLE) : (View.GONE);
        }
        // All three views update together. For example, a free recipe named Soup makes titleText
        // VISIBLE and shows Soup in recyclerList.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setVisibility(extraViewFreeViewVISIBLEViewGONE);
            // loadImage receives ic_empty_placeholder and the recipe's image path; that path is
            // null when the recipe is null.
            ImageBindings.loadImage((ImageView) this.primaryImage, R.drawable.ic_empty_placeholder, (ImageView) this.primaryImage, extraViewImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.recyclerList, extraViewRecipeName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
