/*
 * Binds a weight-sharing screen to two models. A ShareViewModel supplies a preview bitmap, and a
 * WeightDetailFragmentViewModel supplies weight, camera mode and time as LiveData. Setters and
 * LiveData changes set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, re-reads and re-registers only the sources whose masks match, and writes the bitmap,
 * weight texts, time texts, panel visibilities and backgrounds. A full refresh, triggered only by
 * invalidateAll, also applies the constant gradient backgrounds.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import adapters.EditTextBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.ViewExtensions;
import androidx.appcompat.content.res.AppCompatResources;
import ir.norrenix.diet.R;
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightDetail.view.WeightDetailFragmentViewModel;

@SuppressWarnings("unchecked")
public class WeightDetailBinding extends WeightDetailShareBinding {
    /**
     * These views are found by id rather than by binding tag, and they fill slots 12 to 19. Tagged
     * views take slots 0 to 11.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 weight, 0x2 preview bitmap, 0x4 camera mode, 0x8 time, 0x10 share model replaced,
     * 0x20 weight model replaced, 0x40 full refresh. The field starts with every bit set until the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final TextView weightText;
    public final View borderView;
    public final View borderViewAlt;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(R.id.discard, 13);
        sViewsWithIds.put(R.id.submit, 14);
        sViewsWithIds.put(R.id.frame_container, 15);
        sViewsWithIds.put(R.id.txtWater, 16);
        sViewsWithIds.put(R.id.overViewCenter, 17);
        sViewsWithIds.put(R.id.txtWaterCamera, 18);
        sViewsWithIds.put(R.id.waterMark, 19);
    }

    public WeightDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots are mapped with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private WeightDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are registered, at indices 0 to 3, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[12], (ImageView) bindings[5],
                (ConstraintLayout) bindings[4], (TextView) bindings[13], (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[17], (TextView) bindings[14], (TextView) bindings[2],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[16], (TextView) bindings[18],
                (ImageView) bindings[19]);
        this.imageView.setTag(null);
        this.topPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.weightText = (TextView) bindings[3];
        this.weightText.setTag(null);
        this.borderView = (View) bindings[6];
        this.borderView.setTag(null);
        this.borderViewAlt = (View) bindings[7];
        this.borderViewAlt.setTag(null);
        this.middlePanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.footerPanel.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        // Storing the binding on the root lets the data binding library find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are checked under the same lock that the setters and executeBindings use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, and each case casts the
        // object to the LiveData type registered at that index.
        switch (localFieldId) {
            case 0: {
                return onChangeWeightDetailViewModelWeight((LiveData<java.lang.Float>) object, fieldId);
            }
            case 1: {
                return onChangeShareViewModelShareBitmap((LiveData<android.graphics.Bitmap>) object, fieldId);
            }
            case 2: {
                return onChangeWeightDetailViewModelCameraMode((LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeWeightDetailViewModelTime((LiveData<java.lang.Long>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeWeightDetailViewModelWeight(LiveData<java.lang.Float> WeightDetailViewModelWeight, int fieldId) {
        // fieldId 0 means the whole value changed. Returning true makes the library schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShareViewModelShareBitmap(LiveData<android.graphics.Bitmap> ShareViewModelShareBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeightDetailViewModelCameraMode(LiveData<java.lang.Boolean> WeightDetailViewModelCameraMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeightDetailViewModelTime(LiveData<java.lang.Long> WeightDetailViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is in every mask below, so a full pass rewrites every view, including the
            // gradients that only this bit triggers.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change during this pass is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareViewModel shareViewModel = mShareViewModel;
        WeightDetailFragmentViewModel weightDetailViewModel = mWeightDetailViewModel;
        Bitmap shareViewModelShareBitmapValue;
        // Mask 0x52 means the bitmap changed, the share model was replaced, or a full refresh. A
        // null model or a null LiveData leaves the bitmap null.
        if ((dirtyFlags & 0x52L) != 0) {
            LiveData<Bitmap> shareViewModelShareBitmap;
            if (shareViewModel != null) {
                shareViewModelShareBitmap = shareViewModel.getPreviewBitmap();
            } else {
                shareViewModelShareBitmap = null;
            }
            // Registering with the LiveData of the current model moves the observer when the model
            // is swapped.
            updateLiveDataRegistration(1, shareViewModelShareBitmap);
            if (shareViewModelShareBitmap != null) {
                shareViewModelShareBitmapValue = shareViewModelShareBitmap.getValue();
            } else {
                shareViewModelShareBitmapValue = null;
            }
        } else {
            shareViewModelShareBitmapValue = null;
        }
        // Starts at 0 (VISIBLE). It is applied only under the camera mask, where it is always
        // recomputed.
        int topPanelVisibility = 0;
        String valueTextWeight;
        String weightTextWeight;
        Drawable bottomPanelBackground;
        Drawable middlePanelBackground;
        int footerPanelVisibility;
        long weightDetailViewModelTimeValue;
        // Mask 0x6d covers the weight model's sources: weight 0x1, camera mode 0x4, time 0x8,
        // model replaced 0x20 and full refresh 0x40.
        if ((dirtyFlags & 0x6dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Float> weightDetailViewModelWeight;
                if (weightDetailViewModel != null) {
                    weightDetailViewModelWeight = weightDetailViewModel.getWeight();
                } else {
                    weightDetailViewModelWeight = null;
                }
                updateLiveDataRegistration(0, weightDetailViewModelWeight);
                Float weightDetailViewModelWeightValue;
                if (weightDetailViewModelWeight != null) {
                    weightDetailViewModelWeightValue = weightDetailViewModelWeight.getValue();
                } else {
                    weightDetailViewModelWeightValue = null;
                }
                // The Float, which may be null, is formatted into the same R.string.weightKG for
                // both texts, so the two always show the same weight.
                valueTextWeight = valueText.getResources().getString(R.string.weightKG, weightDetailViewModelWeightValue);
                weightTextWeight = weightText.getResources().getString(R.string.weightKG, weightDetailViewModelWeightValue);
            } else {
                valueTextWeight = null;
                weightTextWeight = null;
            }
            // Mask 0x64 means camera mode changed, the weight model was replaced, or a full
            // refresh.
            long cameraModeFlags = dirtyFlags & 0x64L;
            if (cameraModeFlags != 0) {
                LiveData<Boolean> weightDetailViewModelCameraMode;
                if (weightDetailViewModel != null) {
                    weightDetailViewModelCameraMode = weightDetailViewModel.getCameraMode();
                } else {
                    weightDetailViewModelCameraMode = null;
                }
                updateLiveDataRegistration(2, weightDetailViewModelCameraMode);
                boolean cameraMode = ViewDataBinding.safeUnbox(
                        weightDetailViewModelCameraMode != null ? weightDetailViewModelCameraMode.getValue() : null);
                // These higher bits are set only on the local copy and record which branch was
                // taken.
                if (cameraModeFlags != 0) {
                    if (cameraMode) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // A null value unboxes to false. When true, the top panel is GONE, the footer is
                // VISIBLE, the bottom panel gets the bordered background and the middle one the
                // plain background. When false, all four are swapped.
                topPanelVisibility = cameraMode ? View.GONE : View.VISIBLE;
                footerPanelVisibility = cameraMode ? View.VISIBLE : View.GONE;
                Context bottomPanelContext = bottomPanel.getContext();
                bottomPanelBackground = cameraMode
                        ? AppCompatResources.getDrawable(bottomPanelContext, R.drawable.view_background_light_blue_with_border_4dp)
                        : AppCompatResources.getDrawable(bottomPanelContext, R.drawable.view_background_light_blue_4dp);
                Context middlePanelContext = middlePanel.getContext();
                middlePanelBackground = cameraMode
                        ? AppCompatResources.getDrawable(middlePanelContext, R.drawable.view_background_light_blue_4dp)
                        : AppCompatResources.getDrawable(middlePanelContext, R.drawable.view_background_light_blue_with_border_4dp);
            } else {
                bottomPanelBackground = null;
                middlePanelBackground = null;
                footerPanelVisibility = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Long> weightDetailViewModelTime;
                if (weightDetailViewModel != null) {
                    weightDetailViewModelTime = weightDetailViewModel.getTime();
                } else {
                    weightDetailViewModelTime = null;
                }
                updateLiveDataRegistration(3, weightDetailViewModelTime);
                // A null model, a null LiveData or a null value gives 0.
                weightDetailViewModelTimeValue = ViewDataBinding.safeUnbox(
                        weightDetailViewModelTime != null ? weightDetailViewModelTime.getValue() : null);
            } else {
                weightDetailViewModelTimeValue = 0;
            }
        } else {
            bottomPanelBackground = null;
            middlePanelBackground = null;
            valueTextWeight = null;
            weightTextWeight = null;
            footerPanelVisibility = 0;
            weightDetailViewModelTimeValue = 0;
        }
        // The bitmap is applied even when null, as happens when no share model is set or no bitmap
        // is available.
        if ((dirtyFlags & 0x52L) != 0) {
            ImageBindingAdapter.setBitmapOrClear(this.imageView, shareViewModelShareBitmapValue);
        }
        // All four panel properties are written together, so they never mix values from both
        // modes.
        if ((dirtyFlags & 0x64L) != 0) {
            this.topPanel.setVisibility(topPanelVisibility);
            this.middlePanel.setBackground(middlePanelBackground);
            this.bottomPanel.setBackground(bottomPanelBackground);
            this.footerPanel.setVisibility(footerPanelVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.weightText, weightTextWeight);
            TextViewBindingAdapter.setText(this.valueText, valueTextWeight);
        }
        // These backgrounds do not depend on any model, so they are set only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewExtensions.setGradientBackground(this.borderView, "#03BCBCBC", "#405E5E5E", "#B35E5E5E");
            ViewExtensions.setGradientBackground(this.borderViewAlt, "#B35E5E5E", "#405E5E5E", "#03BCBCBC");
            ViewExtensions.setGradientBackground(this.footerPanel, "#7771b4", null, "#443d99");
        }
        // Mask 0x68 means time changed, the weight model was replaced, or a full refresh.
        if ((dirtyFlags & 0x68L) != 0) {
            // The title and subtitle both receive the same time value.
            EditTextBindingAdapter.setTimeText(this.titleText, weightDetailViewModelTimeValue);
            EditTextBindingAdapter.setTimeText(this.subtitleText, weightDetailViewModelTimeValue);
        }
    }

    @Override
    public void setShareViewModel(ShareViewModel ShareViewModel) {
        this.mShareViewModel = ShareViewModel;
        synchronized (this) {
            // Bit 0x10 appears only in the bitmap mask, so replacing the share model re-reads just
            // the preview bitmap.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setWeightDetailViewModel(WeightDetailFragmentViewModel WeightDetailViewModel) {
        this.mWeightDetailViewModel = WeightDetailViewModel;
        synchronized (this) {
            // Bit 0x20 is in the weight, camera-mode and time masks, so all three sources are
            // re-read and re-registered.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than these two returns false, so the caller knows the variable is not part
        // of this layout.
        if (92 == variableId) {
            setShareViewModel((ShareViewModel) variable);
        } else if (113 == variableId) {
            setWeightDetailViewModel((WeightDetailFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
