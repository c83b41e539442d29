/*
 * Binds a list screen to a WeightListFragmentViewModel, showing a progress bar while loading, a
 * content layout driven by the getHasError value, and a title from the message. Setters and
 * LiveData callbacks set bits in dirtyFlags and request a rebind; executeBindings snapshots and
 * clears them, rereads only the flagged LiveData, re-registers observers and sets visibility or
 * text. Bits 1, 2 and 4 are the hasError, message and loading slots, 8 is a new view model, and 16
 * is a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.main.tribuneV2.sharePost.weight.weightList.view.WeightListFragmentViewModel;

public class WeightListBinding2 extends WeightListBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags;
    /**
     * These three views are declared in this class rather than the superclass and are filled from
     * tagged slots 1 to 3 in the private constructor.
     */
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView titleView;

    public WeightListBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Eight view slots: 0 to 3 from tagged views, 4 to 7 from the id table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdIndices));
    }

    private WeightListBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 3, (AppBarLayout) objArr[4], (TextView) objArr[5], (RecyclerView) objArr[6], (TextView) objArr[7]);
        // All bits are set during setup; invalidateAll narrows them to 16, which every mask in
        // executeBindings contains, so the first pass sets all three views.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        // These final fields must be assigned after super, and each tag is cleared once its view
        // is taken from the array.
        this.progressBar = (ProgressBar) objArr[1];
        this.progressBar.setTag((Object) null);
        this.contentLayout = (ConstraintLayout) objArr[2];
        this.contentLayout.setTag((Object) null);
        this.titleView = (TextView) objArr[3];
        this.titleView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(WeightListFragmentViewModel weightListFragmentViewModel) {
        this.viewModel = weightListFragmentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Reports variable id 113, the id that setVariable routes here, then schedules a rebind.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The slot matches updateLiveDataRegistration in executeBindings: 0 is hasError, 1 is
        // message and 2 is loading; others return false.
        if (i == 0) {
            return onChangeViewModelContentVisible((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelTitle((LiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModelLoading((LiveData) obj, i2);
    }

    private boolean onChangeViewModelContentVisible(LiveData<Boolean> liveData, int i) {
        // Only change id 0 marks the slot dirty; other ids return false and request no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int i;
        long j;
        String value;
        int i2;
        synchronized (this) {
            j = this.dirtyFlags;
            // Snapshot and clear under one lock, so a change during the pass sets bits for the
            // next one.
            this.dirtyFlags = 0;
        }
        WeightListFragmentViewModel weightListFragmentViewModel = this.viewModel;
        int i3 = 0;
        // Masks: 25 is 16, 8 and 1; 26 is 16, 8 and 2; 28 is 16, 8 and 4; 31 covers them all.
        if ((j & 31) != 0) {
            if ((j & 25) != 0) {
                LiveData<Boolean> liveData = weightListFragmentViewModel != null ? weightListFragmentViewModel.getHasError() : null;
                updateLiveDataRegistration(0, liveData);
                boolean safeUnbox = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((j & 25) != 0) {
                    j |= safeUnbox ? 256 : 128;
                }
                // 0 and 8 are View.VISIBLE and View.GONE: content is shown when getHasError is
                // true and gone otherwise, with a null value counting as false.
                i = safeUnbox ? 0 : 8;
            } else {
                i = 0;
            }
            if ((j & 26) != 0) {
                LiveData<String> liveData2 = weightListFragmentViewModel != null ? weightListFragmentViewModel.getMessage() : null;
                updateLiveDataRegistration(1, liveData2);
                value = liveData2 != null ? liveData2.getValue() : null;
            } else {
                value = null;
            }
            if ((j & 28) != 0) {
                LiveData<Boolean> liveData3 = weightListFragmentViewModel != null ? weightListFragmentViewModel.getLoading() : null;
                updateLiveDataRegistration(2, liveData3);
                boolean safeUnbox2 = ViewDataBinding.safeUnbox(liveData3 != null ? liveData3.getValue() : null);
                if ((j & 28) != 0) {
                    j |= safeUnbox2 ? 64 : 32;
                }
                // Example: loading true gives 0 and shows the progress bar; false or null gives 8
                // and hides it.
                i2 = safeUnbox2 ? 0 : 8;
            } else {
                i2 = 0;
            }
            // i3 is only applied under mask 28, which lies inside 31, so its default of 0 is never
            // shown.
            i3 = i2;
        } else {
            i = 0;
            value = null;
        }
        if ((28 & j) != 0) {
            this.progressBar.setVisibility(i3);
        }
        if ((25 & j) != 0) {
            this.contentLayout.setVisibility(i);
        }
        if ((j & 26) != 0) {
            // Example: a new message alone gives j of 2, so only the title text is reset while
            // both visibilities stay as they were.
            TextViewBindingAdapter.setText(this.titleView, value);
        }
    }

    static {
        // Slots 4 to 7 match the casts on objArr in the private constructor; for example, slot 6
        // is cast to RecyclerView.
        viewIdIndices.put(R.id.appBarLayout, 4);
        viewIdIndices.put(R.id.discard, 5);
        viewIdIndices.put(R.id.recyclerView, 6);
        viewIdIndices.put(R.id.shareCalorie, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; id 113 is accepted even for a null value.
        if (113 == variableId) {
            setViewModel((WeightListFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
