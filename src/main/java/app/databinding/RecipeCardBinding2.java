/*
 * Binds a RecipeNux to a recipe card: setRecipe stores the model, sets dirty bit 1 and requests a
 * rebind, and invalidateAll sets bit 2. executeBindings then reads name, video, bookmark, image
 * and likes, and writes image, heart badge, like count, video card visibility and title whenever
 * either bit is set. The gradient overlay depends on no data, so it is drawn only on bit 2. Bits 4
 * to 128 are scratch bits set during one run to record which branch a value took.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.ViewExtensions;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;

public class RecipeCardBinding2 extends RecipeItemBinding {

    /**
     * Slots 7 and 8 are located by view id; the root and the bound views in slots 1 to 6 come from
     * layout tags, giving nine slots in all.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.containerImage, 7);
        viewIdIndex.put(R.id.parent2, 8);
    }

    /**
     * Kept on this class rather than the parent; both are filled in the constructor from slots 2
     * and 3.
     */
    public final View overlayView;
    public final TextView likesView;
    public long dirtyFlags = -1;

    public RecipeCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    // Receives the views mapped once from the layout
    private RecipeCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[7],
                (ImageView) bindings[1], (ImageView) bindings[4],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[8], (CardView) bindings[5],
                (TextView) bindings[6]);
        this.imageView.setTag(null);
        this.badgeImage.setTag(null);
        this.overlayView = (View) bindings[2];
        this.overlayView.setTag(null);
        this.likesView = (TextView) bindings[3];
        this.likesView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        Drawable badgeDrawable;
        long dirtyFlags;
        String recipeName;
        String videoTypeModel2;
        String recipeImage;
        String likeCountString;
        int recipeScammerJsonTypeVideo;
        int videoVisibility = 0;
        synchronized (this) {
            // Copying and clearing the flags together means a setRecipe arriving after the copy
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecipeNux recipeScammerTypeModel2 = this.mRecipe;
        if ((dirtyFlags & 3) != 0) {
            Boolean videoTypeModel2UIBoolean;
            Integer likeCount;
            // With no recipe every value stays null, which the unboxing below turns into an
            // unbookmarked card with a like count of 0.
            if (recipeScammerTypeModel2 != null) {
                recipeName = recipeScammerTypeModel2.getName();
                videoTypeModel2 = recipeScammerTypeModel2.getVideo();
                videoTypeModel2UIBoolean = recipeScammerTypeModel2.getBookmark();
                recipeImage = recipeScammerTypeModel2.getImage();
                likeCount = recipeScammerTypeModel2.getLikes();
            } else {
                likeCount = null;
                recipeName = null;
                videoTypeModel2 = null;
                videoTypeModel2UIBoolean = null;
                recipeImage = null;
            }
            // Only null versus non-null is decided here; an empty video string still counts as 1
            // and is filtered out below.
            recipeScammerJsonTypeVideo = videoTypeModel2 != null ? 1 : 0;
            boolean recipeScammerTypeModel2Bookmarked = ViewDataBinding.safeUnbox(videoTypeModel2UIBoolean);
            int likeCountValue = ViewDataBinding.safeUnbox(likeCount);
            if ((dirtyFlags & 3) != 0) {
                if (recipeScammerJsonTypeVideo != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if ((recipeScammerTypeModel2Bookmarked)) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Starts with the yellow heart and switches to the white one unless bookmarked; a null
            // bookmark unboxes to false, so it gets white.
            int recipeScammerModel2BookmarkDrawable = R.drawable.ic_heart_yellow_nux;
            if ((recipeScammerTypeModel2Bookmarked)) {
                Context context = this.badgeImage.getContext();
                badgeDrawable = AppCompatResources.getDrawable( context, recipeScammerModel2BookmarkDrawable );
            }
            else {
                Context contextNotYellow = this.badgeImage.getContext();
                recipeScammerModel2BookmarkDrawable = R.drawable.ic_heart_white_nux;
                badgeDrawable = AppCompatResources.getDrawable( contextNotYellow, recipeScammerModel2BookmarkDrawable );
            }

            // A null like count becomes "0" rather than "null" because it was unboxed first.
            likeCountString = String.valueOf( likeCountValue );
        } else {
            recipeScammerJsonTypeVideo = 0;
            likeCountString = null;
            recipeName = null;
            videoTypeModel2 = null;
            badgeDrawable = null;
            recipeImage = null;
        }
        // The video card is shown only for a recipe with a non-empty video
        int jsonTypeVideoValue;
        if ((dirtyFlags & 128) != 0 && !"".equals(videoTypeModel2)) {
            jsonTypeVideoValue = 1;
        } else {
            jsonTypeVideoValue = 0;
        }
        // Example: video "abc" gives 1, flag 128 and a non-empty string, so the card stays at 0
        // (VISIBLE); video "" gets flag 128 but fails the empty check, and null never gets flag
        // 128, so both end at 8 (GONE).
        if ((dirtyFlags & 3) != 0) {
            if (recipeScammerJsonTypeVideo == 0) {
                jsonTypeVideoValue = 0;
            }
            if ((dirtyFlags & 3) != 0) {
                if (jsonTypeVideoValue != 0) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (jsonTypeVideoValue == 0) {
                videoVisibility = 8;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            ImageBindings.loadImage(this.imageView, R.drawable.ic_placeholder_nux, this.imageView, recipeImage);
            this.badgeImage.setImageDrawable(badgeDrawable);
            TextViewBindingAdapter.setText( (TextView) this.likesView, likeCountString );
            this.cardView.setVisibility( videoVisibility );
            TextViewBindingAdapter.setText( (TextView) this.titleText, recipeName );
        }

        // setRecipe alone sets only bit 1, so the constant gradient is not redrawn on every recipe
        // change.
        if ((dirtyFlags & 2) != 0) {
            ViewExtensions.setGradientBackground( (View) this.overlayView, "#6602010d", (String) null, "#0c02010d" );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough: the recipe views test mask 3, so they rebind too.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRecipe(RecipeNux recipeNux) {
        this.mRecipe = recipeNux;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows the variable belongs elsewhere; a
        // non-RecipeNux value under id 85 fails the cast.
        if (85 == variableId) {
            setRecipe((RecipeNux) variable);
        } else {
            return false;
        }
        return true;
    }
}
