/*
 * Concrete binding for a recipe item that shows a RecipeNux's thumbnail, title, like count with a
 * heart icon, and a video card. setRecipe stores the recipe, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. When either bit is set, executeBindings takes and clears
 * the flags under the lock, then derives every display value from the recipe. The gradient overlay
 * is applied only on bit 2.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewExtensions;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;

public class RecipeNuxItemBindingImpl extends RecipeItemBinding2 {

    public static final SparseIntArray idIndexes = new SparseIntArray();

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 2. Bits 1 and 2 are
     * inputs; the pairs 4/8, 16/32 and 64/128 are set inside executeBindings to record which way
     * each boolean went.
     */
    public long mDirtyFlags = -1L;

    public final View mboundView2;

    public final TextView likesText;

    static {
        idIndexes.put(R.id.containerImage, 7);
        idIndexes.put(R.id.parent2, 8);
    }

    public RecipeNuxItemBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills 9 slots. Slots 7 and 8 come from the id table above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, idIndexes));
    }

    private RecipeNuxItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (CardView) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[8],
                (CardView) bindings[5],
                (TextView) bindings[6]);
        // Each mapped view has its tag cleared. The root is then tagged under R.id.dataBinding so
        // the binding can be retrieved from the view.
        this.thumbnail.setTag(null);
        this.icon.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.likesText = (TextView) bindings[3];
        this.likesText.setTag(null);
        this.container.setTag(null);
        this.card.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecipeNux recipe = this.recipe;
        int visibility = 0;
        // A zero result for mask 3 means neither the recipe nor the whole binding changed. In that
        // case every display value stays null or false and the apply block below is skipped.
        long recipeFlags = dirtyFlags & 3L;
        String title;
        String video;
        boolean hasVideo;
        Drawable likesIcon;
        String likesCount;
        String thumbnailUrl;
        if (recipeFlags != 0L) {
            Boolean bookmark;
            Integer likes;
            if (recipe != null) {
                title = recipe.getName();
                video = recipe.getVideo();
                bookmark = recipe.getBookmark();
                thumbnailUrl = recipe.getImage();
                likes = recipe.getLikes();
            } else {
                likes = null;
                title = null;
                video = null;
                bookmark = null;
                thumbnailUrl = null;
            }
            // Worked case: with a null recipe, likes unboxes to 0 and bookmark to false.
            // likesCount becomes "0", the icon is ic_heart_white_nux, and hasVideo is false.
            hasVideo = video != null;
            boolean isLiked = ViewDataBinding.safeUnbox(bookmark);
            int likesValue = ViewDataBinding.safeUnbox(likes);
            if (recipeFlags != 0L) {
                // Setting 128 here lets the showVideo test below see that a video string was
                // present.
                dirtyFlags |= hasVideo ? 128L : 64L;
            }
            if ((3L & dirtyFlags) != 0L) {
                dirtyFlags |= isLiked ? 32L : 16L;
            }
            Context iconContext;
            int iconResId;
            // The bookmark flag, not the like count, selects the icon: true gives
            // ic_heart_yellow_nux, while false or null gives ic_heart_white_nux.
            if (isLiked) {
                iconContext = this.icon.getContext();
                iconResId = R.drawable.ic_heart_yellow_nux;
            } else {
                iconContext = this.icon.getContext();
                iconResId = R.drawable.ic_heart_white_nux;
            }
            likesIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconContext, iconResId);
            likesCount = String.valueOf(likesValue);
        } else {
            hasVideo = false;
            likesCount = null;
            title = null;
            video = null;
            likesIcon = null;
            thumbnailUrl = null;
        }
        // The video card is shown only for a non-null, non-empty video
        boolean showVideo = (128L & dirtyFlags) != 0L && !"".equals(video);
        // Example: video "" sets bit 128, but the empty-string test makes showVideo false, so
        // visibility becomes 8 (View.GONE). A null video never sets 128 and gets the same result;
        // only a non-empty string keeps visibility 0.
        long bindFlags = dirtyFlags & 3L;
        if (bindFlags != 0L) {
            if (!hasVideo) {
                showVideo = false;
            }
            if (bindFlags != 0L) {
                dirtyFlags |= showVideo ? 8L : 4L;
            }
            if (!showVideo) {
                visibility = 8;
            }
        }
        if ((3L & dirtyFlags) != 0L) {
            ImageView thumbnail = this.thumbnail;
            ImageBindings.loadImage(thumbnail, R.drawable.ic_placeholder_nux, thumbnail, thumbnailUrl);
            this.icon.setImageDrawable(likesIcon);
            TextViewBindingAdapter.setText(this.likesText, likesCount);
            this.card.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.title, title);
        }
        // Bit 2 comes only from invalidateAll, so the gradient is set on the first binding and
        // after full invalidations, not when only the recipe changes.
        if ((2L & dirtyFlags) != 0L) {
            ViewExtensions.setGradientBackground(this.mboundView2, "#6602010d", null, "#0c02010d");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setRecipe(RecipeNux recipe) {
        this.recipe = recipe;
        synchronized (this) {
            // Bit 1 alone reruns every recipe-dependent step but skips the gradient.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 85 is the same id setRecipe passes to notifyPropertyChanged. Any other id returns false
        // and the value is ignored.
        if (85 == variableId) {
            setRecipe((RecipeNux) variable);
        } else {
            return false;
        }
        return true;
    }
}
