/*
 * Binds the splash screen's version text to the versionName LiveData of a SplashViewModel. Dirty
 * bit 1 marks a LiveData change, bit 2 a new view model and bit 4 a full invalidation. Every pass
 * that matches any of them re-registers the LiveData and copies its current value into
 * versionText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.splash.SplashViewModel;

public class SplashBinding2 extends SplashBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Logo, view and progress bar are found by id into slots 2 to 4 of the five-slot array;
        // slots 0 and 1 hold the root layout and the version text.
        viewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public SplashBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SplashBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the versionName LiveData observer id 0.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[1], (View) bindings[3]);
        this.rootLayout.setTag(null);
        this.versionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough to match mask 7 in executeBindings, so the first pass after
            // construction binds the version text.
            this.dirtyFlags = 4;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the versionName LiveData, is observed; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelVersionName((LiveData) obj, fieldId);
    }

    private boolean onChangeViewModelVersionName(LiveData<String> viewModelVersionName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(SplashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SplashViewModel viewModel = this.viewModel;
        String viewModelVersionNameValue = null;
        // Mask 7 covers all three bits. Example: setViewModel sets bit 2, so this pass fetches the
        // new model's LiveData, moves observation to it and reads its value.
        if ((dirtyFlagsLocal & 7) != 0) {
            LiveData viewModelVersionName;
            if (viewModel != null) {
                viewModelVersionName = viewModel.getVersionName();
            } else {
                viewModelVersionName = null;
            }
            updateLiveDataRegistration(0, viewModelVersionName);
            // With no view model or no LiveData, the value stays null and versionText is set to
            // null.
            if (viewModelVersionName != null) {
                viewModelVersionNameValue = (String) viewModelVersionName.getValue();
            }
        }
        if ((dirtyFlagsLocal & 7) != 0) {
            TextViewBindingAdapter.setText(this.versionText, viewModelVersionNameValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((SplashViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
