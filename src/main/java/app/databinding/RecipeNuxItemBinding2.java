/*
 * Shows one RecipeNux card. executeBindings pulls name, video, bookmark, image and likes from the
 * bound recipeNux and writes them to the thumbnail, heart badge, likes text, meal text and the
 * card view's visibility. setRecipeNux marks bit 0x1 and invalidateAll marks bit 0x2; either bit
 * refreshes every recipe-driven view, but only 0x2 reapplies the gradient on backgroundView.
 * mDirtyFlags, guarded by the binding's lock, is the state shared between setters and
 * executeBindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;
import adapters.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class RecipeNuxItemBinding2 extends RecipeNuxCardBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Slot 7 of the mapped array holds the containerImage view, passed to the superclass as
        // its first CardView argument.
        sViewIds.put(R.id.containerImage, 7);
    }

    /**
     * backgroundView and likesText exist only in this subclass and are taken from slots 2 and 3.
     */
    public final View backgroundView;

    public final TextView likesText;

    /**
     * Bit 0x1 is recipeNux and 0x2 a full refresh; executeBindings ORs bits 4 to 128 into its
     * local copy to record which branch each condition took.
     */
    public long mDirtyFlags;

    public RecipeNuxItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    private RecipeNuxItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[7], (ImageView) bindings[1],
                (ImageView) bindings[4], (ConstraintLayout) bindings[0],
                (CardView) bindings[5], (TextView) bindings[6]);
        mDirtyFlags = -1L;
        this.thumbImage.setTag(null);
        this.badgeImage.setTag(null);
        this.backgroundView = (View) bindings[2];
        this.backgroundView.setTag(null);
        this.likesText = (TextView) bindings[3];
        this.likesText.setTag(null);
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.mealText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the constructor's -1 with 0x2, so the first pass binds whatever recipeNux is
        // set by then, possibly null.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long localMDirtyFlags = 0;
        String video = null;
        int nameJavaLangStringViewVISIBLEViewGONE = 0;
        String recipeNuxName = null;
        Integer likes = null;
        Drawable bookmarkBoolean0IcHeartYellowNuxIcHeartWhiteNux = null;
        String image = null;
        String likesJavaLangStringValueOfLikes = null;
        boolean videoNotNull = false;
        boolean bookmarkBoolean = false;
        Boolean bookmark = null;
        synchronized (this) {
            localMDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipeNux recipeNux = this.recipeNux;

        // With recipeNux null every extracted value stays null: the meal text gets null, likes
        // unboxes to 0 and shows "0", bookmark unboxes to false and picks the white heart, and the
        // card view is hidden.
        if ((localMDirtyFlags & 3) != 0) {
            if (recipeNux != null) {
                recipeNuxName = recipeNux.getName();
                video = recipeNux.getVideo();
                bookmark = recipeNux.getBookmark();
                image = recipeNux.getImage();
                likes = recipeNux.getLikes();
            }
            videoNotNull = video != null;
            if ((localMDirtyFlags & 3) != 0) {
                bookmarkBoolean = ViewDataBinding.safeUnbox(bookmark);
                if ((localMDirtyFlags & 3) != 0) {
                    if (videoNotNull) {
                        localMDirtyFlags |= 128;
                    } else {
                        localMDirtyFlags |= 64;
                    }
                }

                if ((localMDirtyFlags & 3) != 0) {
                    if (bookmarkBoolean) {
                        localMDirtyFlags |= 32;
                    } else {
                        localMDirtyFlags |= 16;
                    }
                }

                // The bookmark flag alone chooses the yellow or the white heart, resolved from
                // badgeImage's context.
                if (bookmarkBoolean) {
                    bookmarkBoolean0IcHeartYellowNuxIcHeartWhiteNux = AppCompatResources.getDrawable(badgeImage.getContext(), R.drawable.ic_heart_yellow_nux);
                } else {
                    bookmarkBoolean0IcHeartYellowNuxIcHeartWhiteNux = AppCompatResources.getDrawable(badgeImage.getContext(), R.drawable.ic_heart_white_nux);
                }
                int likesJavaLangIntegerNull = ViewDataBinding.safeUnbox(likes);
                likesJavaLangStringValueOfLikes = String.valueOf(likesJavaLangIntegerNull);
            }
        }

        // Bit 128 is set only when video is non-null, so the equals check counts only for a real
        // string: video "" gives false, video "clip" gives true.
        boolean videoNotEmpty = (localMDirtyFlags & 128) != 0 && !"".equals(video);

        if ((localMDirtyFlags & 3) != 0) {
            // the video badge needs a non-null and non-empty video
            if (!videoNotNull) {
                videoNotEmpty = false;
            }
            if (videoNotEmpty) {
                localMDirtyFlags |= 8;
            } else {
                localMDirtyFlags |= 4;
            }
            // cardView is VISIBLE only for a non-null, non-empty video and GONE otherwise, so it
            // takes no space in the layout without one.
            nameJavaLangStringViewVISIBLEViewGONE = videoNotEmpty ? View.VISIBLE : View.GONE;
        }

        if ((3 & localMDirtyFlags) != 0) {

            // All recipe-driven views update together whenever bit 0x1 or 0x2 is set; no single
            // property is skipped.
            ImageBindings.loadImage(this.thumbImage, R.drawable.ic_placeholder_nux, this.thumbImage, image);
            this.badgeImage.setImageDrawable(bookmarkBoolean0IcHeartYellowNuxIcHeartWhiteNux);
            TextViewBindingAdapter.setText(this.likesText, likesJavaLangStringValueOfLikes);
            this.cardView.setVisibility(nameJavaLangStringViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mealText, recipeNuxName);
        }
        if ((localMDirtyFlags & 2) != 0) {
            // Uses no bound data, so it runs only on a full refresh and not when setRecipeNux
            // alone marked the binding dirty.
            ViewExtensions.setGradientBackground(this.backgroundView, "#66" + "02010d", null, "#0c" + "02010d");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public void setRecipeNux(final RecipeNux recipeNux) {
        this.recipeNux = recipeNux;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 85 is accepted; any other id returns false and leaves the binding unchanged.
        if (85 == variableId) {
            setRecipeNux((RecipeNux) variable);
        } else {
            return false;
        }
        return true;
    }
}
