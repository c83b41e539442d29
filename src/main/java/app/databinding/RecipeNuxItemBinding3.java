/*
 * Binds one recipe card to a RecipeNux: it shows the image, name and like count, picks the heart
 * drawable by bookmark state and shows the kitchen and video cards only when the recipe calls for
 * them. setRecipe stores the recipe, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings reads every recipe field when either bit is set, and paints the shadow
 * gradient only on a full invalidation because that gradient does not depend on the recipe.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.ViewExtensions;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;

public class RecipeNuxItemBinding3 extends RecipeNuxBinding2 {

    /**
     * Only the suggestion text has an entry here; the constructor also reads slots 0 to 7, which
     * have none.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.suggestText, 8);
    }

    /**
     * Held in this class rather than the parent; executeBindings gives it the gradient background.
     */
    public final View shadowView;
    public final TextView likesText;

    public RecipeNuxItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size, slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }
    private RecipeNuxItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: the recipe is a plain object, so changes inside it are not observed
        // and need a new setRecipe call to show.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.thirdCard.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        // Slots 2 and 3 are read here instead of being passed to the parent.
        this.shadowView = (android.view.View) bindings[2];
        this.shadowView.setTag(null);
        this.likesText = (android.widget.TextView) bindings[3];
        this.likesText.setTag(null);
        this.secondCard.setTag(null);
        this.firstCard.setTag(null);
        this.titleText.setTag(null);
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
    public void setRecipe(RecipeNux recipe) {
        this.mRecipe = recipe;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 86 is the same variable ID that setVariable routes to setRecipe.
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipeNux recipe = this.mRecipe;
        // Nonzero when the recipe changed (0x1) or all bindings are stale (0x2).
        long recipeDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String recipeImage;
        java.lang.Boolean recipeKitchen;
        java.lang.String recipeVideo;
        boolean recipeKitchenNotNull;
        boolean recipeVideoNotNull;
        Drawable bookmarkDrawable;
        java.lang.String recipeLikesText;
        java.lang.String recipeName;

        if (recipeDirtyFlags != 0) {
            java.lang.Boolean recipeBookmark;
            java.lang.Integer recipeLikes;
            // A null recipe leaves every field null, which later gives a white heart, a like count
            // of "0" and hidden kitchen and video cards.
            if (recipe != null) {
                recipeImage = recipe.getImage();
                recipeBookmark = recipe.getBookmark();
                recipeLikes = recipe.getLikes();
                recipeKitchen = recipe.getKitchen();
                recipeName = recipe.getName();
                recipeVideo = recipe.getVideo();
            } else {
                recipeVideo = null;
                recipeImage = null;
                recipeBookmark = null;
                recipeLikes = null;
                recipeKitchen = null;
                recipeName = null;
            }
            boolean recipeBookmarkUnboxed = ViewDataBinding.safeUnbox(recipeBookmark);
            int recipeLikesUnboxed = ViewDataBinding.safeUnbox(recipeLikes);
            recipeKitchenNotNull = recipeKitchen != null;
            recipeVideoNotNull = recipeVideo != null;
            if (recipeDirtyFlags != 0) {
                dirtyFlags |= recipeBookmarkUnboxed ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= recipeKitchenNotNull ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x200 marks a non-null video and is tested again when showVideo is computed
                // below.
                dirtyFlags |= recipeVideoNotNull ? 0x200L : 0x100L;
            }
            // The context of secondImage is used only to resolve the heart drawable.
            Context context = this.secondImage.getContext();
            // Example: getBookmark() returning true picks the yellow heart; false or null picks
            // the white one.
            int heartResource = recipeBookmarkUnboxed ? R.drawable.ic_heart_yellow_nux : R.drawable.ic_heart_white_nux;
            bookmarkDrawable = AppCompatResources.getDrawable(context, heartResource);
            // Example: 12 likes become "12"; a null count becomes "0".
            recipeLikesText = java.lang.String.valueOf(recipeLikesUnboxed);
        } else {
            recipeKitchenNotNull = false;
            recipeVideoNotNull = false;
            recipeVideo = null;
            recipeImage = null;
            bookmarkDrawable = null;
            recipeLikesText = null;
            recipeName = null;
            recipeKitchen = null;
        }

        int kitchenVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing kitchen value counts as false
            boolean showKitchen = recipeKitchenNotNull ? recipeKitchen : false;
            dirtyFlags |= showKitchen ? 0x80L : 0x40L;
            // Example: getKitchen() returning true shows thirdCard; false or null hides it with
            // GONE.
            kitchenVisibility = showKitchen ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // The 0 is never applied, because thirdCard is only updated when 0x3 is set, which is
            // the other branch.
            kitchenVisibility = 0;
        }

        // a video is shown only when it is set and not empty
        boolean showVideo = (dirtyFlags & 0x200L) != 0 && !"".equals(recipeVideo);
        int videoVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null video must hide the card whatever the 0x200 test gave.
            if (!recipeVideoNotNull) {
                showVideo = false;
            }
            dirtyFlags |= showVideo ? 0x20L : 0x10L;
            // Example: a null video or "" hides firstCard with GONE; any other string shows it.
            videoVisibility = showVideo ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            videoVisibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.thirdCard.setVisibility(kitchenVisibility);
            android.widget.ImageView recipeImageView = this.firstImage;
            ImageBindings.loadImage(recipeImageView, R.drawable.ic_placeholder_nux, recipeImageView, recipeImage);
            this.secondImage.setImageDrawable(bookmarkDrawable);
            TextViewBindingAdapter.setText(this.likesText, recipeLikesText);
            this.firstCard.setVisibility(videoVisibility);
            TextViewBindingAdapter.setText(this.titleText, recipeName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The colours are constants, so they are set only on a full invalidation (0x2), not on
            // each recipe change.
            ViewExtensions.setGradientBackground(this.shadowView, "#4D02010D", null, "#1A02010D");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other ID returns false.
        if (86 == variableId) {
            setRecipe((RecipeNux) variable);
        } else {
            return false;
        }
        return true;
    }
}
