package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.BR;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;

/**
 * Binds item_recipe, one recipe of RecipeNuxAdapter's list: picture, bookmark heart, name, and the
 * video card shown only for a recipe with a video.
 */
public class RecipeNuxItemBinding4 extends RecipeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.badgeImage, 2);
        sViewsWithIds.put(R.id.infoLayout, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.titleText, 5);
    }

    /** 0x1 recipe, 0x2 full rebind. */
    private long mDirtyFlags = -1;

    public RecipeNuxItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecipeNuxItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root of item_recipe is no card and it has no content layout, so both stay null.
        super(bindingComponent, root, 0, null, (ImageView) bindings[1], (ImageView) bindings[2],
                (ConstraintLayout) bindings[3], null, (CardView) bindings[4],
                (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.recipe == variableId) {
            setRecipe((RecipeNux) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRecipe(@Nullable RecipeNux recipe) {
        this.mRecipe = recipe;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recipe);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecipeNux recipe = mRecipe;
            String name = recipe != null ? recipe.getName() : null;
            String image = recipe != null ? recipe.getImage() : null;
            String video = recipe != null ? recipe.getVideo() : null;
            boolean bookmarked = ViewDataBinding.safeUnbox(recipe != null ? recipe.getBookmark() : null);
            // A yellow heart for a bookmarked recipe, a white one otherwise.
            Drawable badge = AppCompatResources.getDrawable(this.badgeImage.getContext(),
                    bookmarked ? R.drawable.ic_heart_yellow_nux : R.drawable.ic_heart_white_nux);
            // The video card shows only for a non-empty video.
            int videoVisibility = video != null && !video.isEmpty() ? View.VISIBLE : View.GONE;

            ImageBindings.loadImage(this.imageView, R.drawable.ic_placeholder_nux, this.imageView, image);
            this.badgeImage.setImageDrawable(badge);
            this.cardView.setVisibility(videoVisibility);
            TextViewBindingAdapter.setText(this.titleText, name);
        }
    }
}
