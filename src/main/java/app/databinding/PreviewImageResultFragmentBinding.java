/*
 * Binds a post preview screen to two view models. A share view model supplies the post bitmap, and
 * a preview view model supplies calorie, weight, error message, value, water count and timestamp
 * data. Each of the seven LiveData values is observed in its own local slot and owns one dirty
 * bit; replacing either view model or a full invalidate sets further bits. executeBindings reads
 * and clears the bits, reloads only the values whose masks match, then writes texts, visibilities,
 * the bitmap and a fixed gradient. The error message string decides which of the meal, water and
 * weight view groups is shown.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.main.tribuneV2.sharePost.ShareViewModel;
import ir.norrenix.diet.main.tribuneV2.sharePost.preview.PreviewImageResultFragmentViewModel;
import adapters.EditTextBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.ViewExtensions;

public class PreviewImageResultFragmentBinding extends PreviewImageBindingBase {

    /**
     * Bits 0x1 to 0x40 mark the LiveData in slots 0 to 6 as changed: calories, weight, error
     * message, value, water count, timestamp and post bitmap. Bit 0x80 means a new share view
     * model, 0x100 a new preview model, and 0x200 a full rebind. The field starts with all bits
     * set.
     */
    public long mDirtyFlags = -1L;

    /**
     * These gradient strips are held only by this subclass and get their background on a full
     * rebind.
     */
    public final View colorViewStart;

    public final View colorViewEnd;

    /**
     * Slots 12 to 19 hold views found by id; slots 0 to 11 come from tagged views in the layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(R.id.discard, 13);
        sViewsWithIds.put(R.id.frame_container, 14);
        sViewsWithIds.put(R.id.cameraView, 15);
        sViewsWithIds.put(R.id.linearLayoutMode, 16);
        sViewsWithIds.put(R.id.waterMark, 17);
        sViewsWithIds.put(R.id.submit, 18);
        sViewsWithIds.put(R.id.back, 19);
    }

    public PreviewImageResultFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the bindings array size, covering slots 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private PreviewImageResultFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 matches slots 0 to 6 used by updateLiveDataRegistration.
        super(bindingComponent, root, 7, (AppBarLayout) bindings[12],
                (ImageView) bindings[19], (ImageView) bindings[1], (ConstraintLayout) bindings[15],
                (ImageView) bindings[13], (ImageView) bindings[10], (ConstraintLayout) bindings[14],
                (LinearLayout) bindings[16], (ImageView) bindings[18], (TextView) bindings[7],
                (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[17]
        );
        previewImage.setTag(null);
        mealIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The two strips are taken from slots 2 and 3 and stored here, since the base constructor
        // receives no parameter for them.
        this.colorViewStart = (View) bindings[2];
        this.colorViewStart.setTag(null);
        this.colorViewEnd = (View) bindings[3];
        this.colorViewEnd.setTag(null);
        timeText.setTag(null);
        calorieText.setTag(null);
        waterText.setTag(null);
        weightText.setTag(null);
        mealText.setTag(null);
        waterLabel.setTag(null);
        weightLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Leaves only bit 0x200 pending. Every mask in executeBindings includes it, so the first
        // pass fills every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so changes that arrive during this pass
            // schedule another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShareViewModel viewModel = this.viewModel;
        PreviewImageResultFragmentViewModel previewModel = this.previewModel;
        Bitmap vmPostBitmap = null;
        int mealVisibility = 0;
        int waterVisibility = 0;
        int weightVisibility = 0;
        String calorieCountText = null;
        String weightKgText = null;
        String glassCountText = null;
        String previewValue = null;
        long previewTimestamp = 0L;

        // 0x2c0 is 0x200 | 0x80 | 0x40. The bitmap is reloaded on a full rebind, a new share view
        // model or a new bitmap value.
        if ((dirtyFlags & 0x2c0L) != 0) {
            LiveData postBitmapData = null;
            if (viewModel != null) {
                postBitmapData = viewModel.getPostBitmap();
            }
            // Slot 6 now observes the current view model's bitmap LiveData. With no view model,
            // null is registered and the bitmap stays null.
            updateLiveDataRegistration(6, postBitmapData);
            if (postBitmapData != null) {
                vmPostBitmap = (Bitmap) postBitmapData.getValue();
            }
        }
        // 0x33f covers the six preview LiveData bits plus 0x100 and 0x200. Each inner mask pairs
        // one data bit with those two.
        if ((dirtyFlags & 0x33fL) != 0) {
            // For example, a calories change alone yields 0x1. That passes 0x301 but none of the
            // other inner masks, so only calorieText is recomputed and written.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData caloriesData = null;
                if (previewModel != null) {
                    caloriesData = previewModel.getMaxIndex();
                }
                updateLiveDataRegistration(0, caloriesData);
                Integer calories = caloriesData != null ? (Integer) caloriesData.getValue() : null;
                // The calorie value, which may be null, is formatted into the calorieCount string
                // resource.
                calorieCountText = calorieText.getResources().getString(R.string.calorieCount, calories);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData weightData = null;
                if (previewModel != null) {
                    weightData = previewModel.getProgress();
                }
                updateLiveDataRegistration(1, weightData);
                Float weight = weightData != null ? (Float) weightData.getValue() : null;
                // The weight value goes through the same path into the weightKG resource.
                weightKgText = this.weightText.getResources().getString(R.string.weightKG, weight);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData errorMsgData = null;
                if (previewModel != null) {
                    errorMsgData = previewModel.getErrorMessage();
                }
                updateLiveDataRegistration(2, errorMsgData);
                String previewErrorMsg = null;
                if (errorMsgData != null) {
                    previewErrorMsg = (String) errorMsgData.getValue();
                }
                // Only exact, case-sensitive matches count. Null or any other string makes all
                // three false, which hides every group.
                boolean isMeal = "meal".equals(previewErrorMsg);
                boolean isWater = "water".equals(previewErrorMsg);
                boolean isWeight = "weight".equals(previewErrorMsg);
                dirtyFlags |= isMeal ? 0x2000L : 0x1000L;
                dirtyFlags |= isWater ? 0x8000L : 0x4000L;
                dirtyFlags |= isWeight ? 0x800L : 0x400L;
                // For example, "weight" gives weightVisibility 0 (View.VISIBLE), while
                // mealVisibility and waterVisibility are 8 (View.GONE).
                mealVisibility = isMeal ? 0 : 8;
                waterVisibility = isWater ? 0 : 8;
                weightVisibility = isWeight ? 0 : 8;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData valueData = null;
                if (previewModel != null) {
                    valueData = previewModel.getSnackType();
                }
                updateLiveDataRegistration(3, valueData);
                if (valueData != null) {
                    previewValue = (String) valueData.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData waterCountData = null;
                if (previewModel != null) {
                    waterCountData = previewModel.getSelectedIndex();
                }
                updateLiveDataRegistration(4, waterCountData);
                Integer waterCount = waterCountData != null ? (Integer) waterCountData.getValue() : null;
                // The water count, which may be null, fills the glassCount resource.
                glassCountText = waterText.getResources().getString(R.string.glassCount, waterCount);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData timestampData = null;
                if (previewModel != null) {
                    timestampData = previewModel.getTimestamp();
                }
                updateLiveDataRegistration(5, timestampData);
                // A missing LiveData or value becomes 0L here.
                previewTimestamp = ViewDataBinding.safeUnbox(timestampData != null ? (Long) timestampData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            // The adapter receives null as well when there is no bitmap.
            ImageBindingAdapter.setBitmapOrClear(previewImage, vmPostBitmap);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The meal group is mealIcon, calorieText and mealText; the water group is waterText
            // and waterLabel; the weight group is weightText and weightLabel.
            this.mealIcon.setVisibility(mealVisibility);
            calorieText.setVisibility(mealVisibility);
            waterText.setVisibility(waterVisibility);
            this.weightText.setVisibility(weightVisibility);
            mealText.setVisibility(mealVisibility);
            waterLabel.setVisibility(waterVisibility);
            weightLabel.setVisibility(weightVisibility);
        }
        // Only a full rebind sets 0x200, and the colors are constant, so the gradients are applied
        // on full rebinds rather than on each data change.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewExtensions.setGradientBackground(this.colorViewStart, "#03BCBCBC", "#405E5E5E", "#B35E5E5E");
            // The end strip gets the start strip's three colors in reverse order, mirroring it.
            ViewExtensions.setGradientBackground(this.colorViewEnd, "#B35E5E5E", "#405E5E5E", "#03BCBCBC");
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The timestamp, 0L when missing, is passed to the time text adapter.
            EditTextBindingAdapter.setTimeText(this.timeText, previewTimestamp);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.calorieText, calorieCountText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.waterText, glassCountText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.weightText, weightKgText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The value string is passed to the meal name adapter as is, null included.
            EditTextBindingAdapter.setMealName(this.mealText, previewValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any other pending bits, but 0x200 alone passes every mask in
            // executeBindings.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot is the one its LiveData was registered under in executeBindings. The handler
        // for slot n sets bit 1 << n, from 0x1 up to 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalories((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelWeight((LiveData<Float>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMsg((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelValue((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelWaterCount((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTimestamp((LiveData<Long>) object, fieldId);
            case 6 :
                return onChangeViewModelPostBitmap((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalories(LiveData<Integer> ViewModelCalories, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a whole-value change. Other ids return false and schedule nothing,
            // and the handlers below follow the same pattern.
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWeight(LiveData<Float> ViewModelWeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelErrorMsg(LiveData<String> ViewModelErrorMsg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelValue(LiveData<String> ViewModelValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWaterCount(LiveData<Integer> ViewModelWaterCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTimestamp(LiveData<Long> ViewModelTimestamp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPostBitmap(LiveData ViewModelPostBitmap, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel( ShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // 92 is the id setVariable routes here; the preview model uses 113.
        notifyPropertyChanged(92);
        // Bit 0x80 is set before the rebind, so the next pass re-reads the bitmap LiveData from
        // the new view model.
        super.requestRebind();
    }
    @Override
    public void setPreviewModel( PreviewImageResultFragmentViewModel PreviewModel) {
        this.previewModel = PreviewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Bit 0x100 enters every preview mask, so all six preview LiveData values are re-read from
        // the new model.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves both view models unchanged.
        if (92 == variableId) {
            setViewModel((ShareViewModel) variable);
        } else if (113 == variableId) {
            setPreviewModel((PreviewImageResultFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
