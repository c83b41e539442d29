/*
 * Binds one recipe card to a RecipeNux value that is set directly rather than observed. setRecipe
 * stores the value and flags bit 0x1, and executeBindings copies its name, image, like count,
 * bookmark, kitchen and video fields into the card's views. Because nothing is observed, changes
 * inside an already-set RecipeNux appear only after setRecipe or invalidateAll is called again.
 * The header gradient is applied only on a full rebind.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.ViewExtensions;
import androidx.appcompat.content.res.AppCompatResources;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;

public class RecipeNuxItemBinding extends RecipeNuxBinding {

    /**
     * Held in this class, not the base class, and taken from slot 2 of the binding array.
     */
    public final View headerView;

    /**
     * Taken from slot 3 of the binding array.
     */
    public final TextView likesCountView;

    // Bit 0x1: recipe changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1L;

    public RecipeNuxItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 8 slots and no id map, so every view in the layout is reached through its binding tag.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, null));
    }

    // Receives the views already looked up in the layout, indexed by their binding position
    private RecipeNuxItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes nothing, which is why onFieldChange always
        // returns false.
        super(dataBindingComponent, root, 0, (CardView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[4], (CardView) bindings[0], (CardView) bindings[6], (TextView) bindings[5]);
        cardTop.setTag(null);
        imageStart.setTag(null);
        imageEnd.setTag(null);
        headerView = (View) bindings[2];
        headerView.setTag(null);
        likesCountView = (TextView) bindings[3];
        likesCountView.setTag(null);
        cardMiddle.setTag(null);
        cardBottom.setTag(null);
        captionView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. It lies inside mask 0x3, so a full rebind also refreshes
            // every recipe-driven view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRecipe(@Nullable RecipeNux recipe) {
        // A null recipe is accepted. The next pass then shows "0" likes and the white heart, and
        // hides the kitchen and video cards.
        this.recipe = recipe;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 85 is the same id that setVariable accepts.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and zeroing under the lock keeps a setRecipe that arrives during this
            // pass flagged for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecipeNux recipe = this.recipe;
        int videoBadgeVisibility = View.VISIBLE;
        String name;
        String recipeVideo;
        Boolean recipeKitchenBoxed;
        boolean recipeVideoNotNull;
        boolean recipeKitchenNotNull;
        Drawable heartDrawable;
        String likesTxt;
        String image;

        if ((dirtyFlags & 0x3L) != 0) {
            Boolean recipeBookmark;
            Integer recipeLikeCount;
            if (recipe != null) {
                name = recipe.getName();
                recipeVideo = recipe.getVideo();
                recipeBookmark = recipe.getBookmark();
                recipeKitchenBoxed = recipe.getKitchen();
                image = recipe.getImage();
                recipeLikeCount = recipe.getLikes();
            } else {
                recipeLikeCount = null;
                name = null;
                recipeVideo = null;
                recipeBookmark = null;
                recipeKitchenBoxed = null;
                image = null;
            }
            recipeVideoNotNull = recipeVideo != null;
            // A null bookmark unboxes to false and null likes unbox to 0, so likesTxt becomes "0".
            boolean bookmarked = safeUnbox(recipeBookmark);
            recipeKitchenNotNull = recipeKitchenBoxed != null;
            int likes = safeUnbox(recipeLikeCount);
            if ((dirtyFlags & 0x3L) != 0) {
                if (recipeVideoNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= bookmarked ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= recipeKitchenNotNull ? 0x800L : 0x400L;
            }
            Context context = this.imageEnd.getContext();
            // The heart is yellow when bookmarked and white otherwise. It is resolved through
            // imageEnd's context and set on imageEnd.
            heartDrawable = AppCompatResources.getDrawable(context, bookmarked ? R.drawable.ic_heart_yellow_nux : R.drawable.ic_heart_white_nux);
            likesTxt = String.valueOf(likes);
        } else {
            recipeVideoNotNull = false;
            recipeKitchenNotNull = false;
            likesTxt = null;
            name = null;
            recipeVideo = null;
            heartDrawable = null;
            image = null;
            recipeKitchenBoxed = null;
        }

        // Bit 0x80 is set only for a non-null video, so the equals check runs only then. Example:
        // "" is non-null but empty and gives hasVideo false; null sets 0x40 and also ends false.
        boolean hasVideo = (dirtyFlags & 0x80L) != 0 && !"".equals(recipeVideo);

        int kitchenVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean recipeKitchen;
            // A null kitchen flag counts as false, so cardTop is shown only for an explicit true.
            if (recipeKitchenNotNull) {
                recipeKitchen = recipeKitchenBoxed;
            } else {
                recipeKitchen = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= recipeKitchen ? 0x200L : 0x100L;
            }
            kitchenVisibility = recipeKitchen ? View.VISIBLE : View.GONE;
        } else {
            kitchenVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (!recipeVideoNotNull) {
                hasVideo = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasVideo ? 0x8L : 0x4L;
            }
            // videoBadgeVisibility starts VISIBLE and turns GONE here when there is no usable
            // video. cardBottom receives it below.
            if (!hasVideo) {
                videoBadgeVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.cardTop.setVisibility(kitchenVisibility);
            // loadImage receives the image string and a placeholder drawable, with imageStart
            // passed in both view positions.
            ImageBindings.loadImage(this.imageStart, R.drawable.ic_placeholder_nux, this.imageStart, image);
            this.imageEnd.setImageDrawable(heartDrawable);
            TextViewBindingAdapter.setText(this.likesCountView, likesTxt);
            this.cardBottom.setVisibility(videoBadgeVisibility);
            TextViewBindingAdapter.setText(this.captionView, name);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind because the two colour strings are constant, so setting a
            // recipe does not repaint the gradient.
            ViewExtensions.setGradientBackground(this.headerView, "#6602010d", null, "#0c02010d");
        }
    }

    @Override
    public boolean onFieldChange(final int id, final Object observable, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (85 == variableId) {
            setRecipe((RecipeNux) variable);
        } else {
            return false;
        }
        return true;
    }
}
