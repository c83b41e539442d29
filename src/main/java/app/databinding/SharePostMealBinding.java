/*
 * Binds the meal-share screen to a ShareViewModel, which supplies a preview bitmap, and to a
 * MealDetailViewModel, which supplies mode, caption, submit-enabled and post-id values. Each of
 * these five LiveData values is observed under a local field id. A change to one of them, a new
 * view model or a full invalidation sets bits in mDirtyFlags and requests a rebind.
 * executeBindings reads and clears those bits, reads again only the affected values and writes
 * only the affected views. The submit-enabled flag switches which of two containers is shown and
 * which header tab gets a bordered background.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import adapters.EditTextBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.ViewExtensions;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import ir.norrenix.diet.R;
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.meal.mealDetail.view.MealDetailViewModel;

public class SharePostMealBinding extends MealShareBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Declared here rather than in the superclass and filled from slots 7 and 8 in the
     * constructor.
     */
    public final View dividerBottom;
    public final View dividerTop;
    /**
     * Bits: 1 mode, 2 preview bitmap, 4 caption, 8 submit enabled, 16 post id, 32 ShareViewModel
     * replaced, 64 MealDetailViewModel replaced, 128 full invalidation; -1 until the constructor's
     * invalidateAll sets 128.
     */
    public long mDirtyFlags = -1;

    static {
        // Slots 14 to 21 come from view ids; slots 0 to 13 hold the root and the views that
        // receive bound values.
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.discard, 15);
        sViewsWithIds.put(R.id.submit, 16);
        sViewsWithIds.put(R.id.frame_container, 17);
        sViewsWithIds.put(R.id.emojiOverview, 18);
        sViewsWithIds.put(R.id.foodsWithCalorieTxt, 19);
        sViewsWithIds.put(R.id.emoji_, 20);
        sViewsWithIds.put(R.id.waterMark, 21);
    }

    public SharePostMealBinding(DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root at 0, bound views at 1 to 13 and the eight id-mapped views at 14 to
        // 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    // The views are mapped first so they can be handed to the superclass constructor.
    private SharePostMealBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one per observed LiveData; each cast must match the view
        // type found at its slot.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[14], (ImageView) bindings[6], (ConstraintLayout) bindings[5], (TextView) bindings[15],
                (ImageView) bindings[20], (ImageView) bindings[18], (TextView) bindings[19], (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[1], (TextView) bindings[4],
                (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[2],
                (TextView) bindings[9], (ImageView) bindings[21]);
        this.shareImage.setTag(null);
        this.beforeContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned after super because these final fields belong to this class, and Java allows
        // field assignment only after the superclass constructor runs.
        this.dividerTop = (View) bindings[7];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[8];
        this.dividerBottom.setTag(null);
        this.headerLayout.setTag(null);
        this.mealContainer.setTag(null);
        this.afterContainer.setTag(null);
        this.beforeHint.setTag(null);
        this.beforeDate.setTag(null);
        this.afterDate.setTag(null);
        this.afterHint.setTag(null);
        this.discardButton.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setMealDetailViewModel(MealDetailViewModel mealDetailViewModel) {
        this.mealDetailViewModel = mealDetailViewModel;
        synchronized (this) {
            // Bit 64 is in every mask that reads from the meal view model, so all four of its
            // values are read and registered again.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setShareViewModel(ShareViewModel shareViewModel2) {
        this.shareViewModel = shareViewModel2;
        synchronized (this) {
            // Bit 32 appears only in mask 0xa2, so a new ShareViewModel refreshes just the preview
            // image.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 128, which every mask below includes, so one full pass also applies the
            // fixed gradients that only bit 128 selects.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private boolean onChangeShareViewModelPreviewBitmap(LiveData previewBitmap, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other value is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeMealDetailViewModelMode(LiveData<Integer> mode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMealDetailViewModelCaption(LiveData<String> caption, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeMealDetailViewModelSubmitEnabled(LiveData<Boolean> submitEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeMealDetailViewModelPostId(LiveData<Long> postId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations in executeBindings: 0 mode, 1 preview bitmap, 2
        // caption, 3 submit enabled, 4 post id; returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeMealDetailViewModelMode((LiveData) object, fieldId);
            case 1:
                return onChangeShareViewModelPreviewBitmap((LiveData) object, fieldId);
            case 2:
                return onChangeMealDetailViewModelCaption((LiveData) object, fieldId);
            case 3:
                return onChangeMealDetailViewModelSubmitEnabled((LiveData) object, fieldId);
            case 4:
                return onChangeMealDetailViewModelPostId((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Bitmap previewBitmapValue = null;
        String calorieCountText = null;
        String calorieCountText2 = null;
        String captionValue = null;
        Drawable secondTabBackground = null;
        Drawable firstTabBackground = null;
        int firstContainerVisibility = 0;
        int secondContainerVisibility = 0;
        long postIdValue = 0L;
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShareViewModel shareViewModel2 = this.shareViewModel;
        MealDetailViewModel mealDetailViewModel2 = this.mealDetailViewModel;
        // 0xa2 is 128|32|2: a full rebind, a new ShareViewModel or a new bitmap.
        if ((dirtyFlags & 0xa2L) != 0) {
            LiveData previewBitmap = shareViewModel2 != null ? shareViewModel2.getPreviewBitmap() : null;
            updateLiveDataRegistration(1, previewBitmap);
            if (previewBitmap != null) {
                previewBitmapValue = (Bitmap) previewBitmap.getValue();
            }
        }
        // 0xdd is 128|64|16|8|4|1, the union of the four meal groups below; each is 128|64 plus
        // its own value bit: 0xc1 mode, 0xc4 caption, 0xc8 submit enabled, 0xd0 post id.
        if ((dirtyFlags & 0xddL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData mode = mealDetailViewModel2 != null ? mealDetailViewModel2.getMode() : null;
                // Passing the current LiveData, or null when there is no view model, moves or
                // drops the observer for that id.
                updateLiveDataRegistration(0, mode);
                Integer modeValue = mode != null ? (Integer) mode.getValue() : null;
                // Both hints get the same R.string.calorieCount text built from the mode value;
                // with no mode the argument is null.
                calorieCountText = this.beforeHint.getResources().getString(R.string.calorieCount, modeValue);
                calorieCountText2 = this.afterHint.getResources().getString(R.string.calorieCount, modeValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData caption = mealDetailViewModel2 != null ? mealDetailViewModel2.getCaption() : null;
                updateLiveDataRegistration(2, caption);
                if (caption != null) {
                    captionValue = (String) caption.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData submitEnabled = mealDetailViewModel2 != null ? mealDetailViewModel2.getSubmitEnabled() : null;
                updateLiveDataRegistration(3, submitEnabled);
                // safeUnbox turns null into false, so with no value the first container shows and
                // the second stays hidden.
                boolean submitEnabledValue = ViewDataBinding.safeUnbox(submitEnabled != null ? (Boolean) submitEnabled.getValue() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (submitEnabledValue) {
                        dirtyFlags |= 0x200L | 0x800L | 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x4000L;
                    }
                }
                // True gives beforeContainer GONE (8) and afterContainer VISIBLE (0); false
                // reverses that, so exactly one of the two is shown.
                firstContainerVisibility = submitEnabledValue ? 8 : 0;
                secondContainerVisibility = submitEnabledValue ? 0 : 8;
                Context secondTabContext = this.mealContainer.getContext();
                // The bordered background goes to mealContainer when the flag is true and to
                // headerLayout when it is false, so the two tabs always get opposite backgrounds.
                secondTabBackground = submitEnabledValue
                        ? AppCompatResources.getDrawable(secondTabContext, R.drawable.view_background_light_blue_with_border_4dp)
                        : AppCompatResources.getDrawable(secondTabContext, R.drawable.view_background_light_blue_4dp);
                Context firstTabContext = this.headerLayout.getContext();
                firstTabBackground = submitEnabledValue
                        ? AppCompatResources.getDrawable(firstTabContext, R.drawable.view_background_light_blue_4dp)
                        : AppCompatResources.getDrawable(firstTabContext, R.drawable.view_background_light_blue_with_border_4dp);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData postId = mealDetailViewModel2 != null ? mealDetailViewModel2.getPostId() : null;
                updateLiveDataRegistration(4, postId);
                // A missing post id unboxes to 0.
                postIdValue = ViewDataBinding.safeUnbox(postId != null ? (Long) postId.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Also runs when the bitmap is null, passing null to setBitmapOrClear.
            ImageBindingAdapter.setBitmapOrClear(this.shareImage, previewBitmapValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.beforeContainer.setVisibility(firstContainerVisibility);
            this.headerLayout.setBackground(firstTabBackground);
            this.mealContainer.setBackground(secondTabBackground);
            this.afterContainer.setVisibility(secondContainerVisibility);
        }
        // Only a full invalidation applies these gradients, since no LiveData feeds them; each
        // call takes three colour stops, and the middle one is null for afterContainer.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewExtensions.setGradientBackground(this.dividerTop, "#03BCBCBC", "#405E5E5E", "#B35E5E5E");
            ViewExtensions.setGradientBackground(this.dividerBottom, "#B35E5E5E", "#405E5E5E", "#03BCBCBC");
            ViewExtensions.setGradientBackground(this.afterContainer, "#9eefc9", null, "#2bdc89");
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.beforeHint, calorieCountText);
            TextViewBindingAdapter.setText(this.afterHint, calorieCountText2);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The same post id value goes to both date views through setTimeText.
            EditTextBindingAdapter.setTimeText(this.beforeDate, postIdValue);
            EditTextBindingAdapter.setTimeText(this.afterDate, postIdValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The caption is passed to setMealName on both the discard and the submit button.
            EditTextBindingAdapter.setMealName(this.discardButton, captionValue);
            EditTextBindingAdapter.setMealName(this.submitButton, captionValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; an object of the wrong type throws ClassCastException at the
        // cast.
        if (113 == variableId) {
            setMealDetailViewModel((MealDetailViewModel) variable);
        } else if (92 == variableId) {
            setShareViewModel((ShareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
