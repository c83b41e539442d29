package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.BR;
import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.circularprogressindicator.CircularProgressIndicator;

/**
 * Binds circle_calorie_view, the calorie ring included in fragment_coach. The progress value is
 * shown in valueText, by the ring and as a percentage of maxProgress in percentText, the maximum in
 * subtitleText; error, loading and the
 * colours are kept for the layout's other states.
 */
public class CalorieProgressBinding extends CircularProgressIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.percentText, 3);
        sViewsWithIds.put(R.id.progressIndicator, 4);
        sViewsWithIds.put(R.id.progressContainer, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.valueText, 8);
    }

    @Nullable
    private Integer mSecondaryColor;

    /**
     * 0x1 error, 0x2 loading, 0x4 maxProgress, 0x8 progress, 0x10 progressColor, 0x20
     * secondaryColor, 0x40 full rebind.
     */
    private long mDirtyFlags = -1;

    public CalorieProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CalorieProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header layout, the icon and the two label texts of the base are not in this layout.
        super(bindingComponent, root, 0, null, (View) bindings[2], null, (TextView) bindings[7],
                (TextView) bindings[6], null, (TextView) bindings[8], null, (TextView) bindings[3],
                (ConstraintLayout) bindings[5], (CircularProgressIndicator) bindings[4],
                (ConstraintLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        if (BR.error == variableId) {
            setError((Boolean) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.maxProgress == variableId) {
            setMaxProgress((Integer) variable);
        } else if (BR.progress == variableId) {
            setProgress((Integer) variable);
        } else if (BR.progressColor == variableId) {
            setProgressColor((Integer) variable);
        } else if (BR.secondaryColor == variableId) {
            setSecondaryColor((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setError(@Nullable Boolean error) {
        this.isError = error;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.isLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setMaxProgress(@Nullable Integer maxProgress) {
        this.maxProgress = maxProgress;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.maxProgress);
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable Integer progress) {
        this.progressValue = progress;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public void setProgressColor(@Nullable Integer progressColor) {
        this.progressColor = progressColor;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.progressColor);
        super.requestRebind();
    }

    @Override
    public void setSecondaryColor(@Nullable Integer secondaryColor) {
        this.mSecondaryColor = secondaryColor;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.secondaryColor);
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
        if ((dirtyFlags & 0x4cL) != 0) {
            int progress = ViewDataBinding.safeUnbox(this.progressValue);
            int max = ViewDataBinding.safeUnbox(this.maxProgress);
            // No maximum yet gives 0%.
            int percent = max > 0 ? progress * 100 / max : 0;
            TextViewBindingAdapter.setText(this.valueText, String.valueOf(progress));
            TextViewBindingAdapter.setText(this.percentText, percent + "%");
            TextViewBindingAdapter.setText(this.subtitleText, max > 0 ? subtitleText.getResources().getString(R.string.calorieDayLimit, String.valueOf(max)) : null);
            // The ring fills to progress of maxProgress (an empty ring while no maximum is known).
            this.progressIndicator.setMaxProgress(max);
            this.progressIndicator.setCurrentProgress(progress);
        }
    }
}
