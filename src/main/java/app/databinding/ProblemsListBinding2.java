/*
 * Drives the visibility of an empty-state text and a progress view from two Boolean LiveData
 * values on the problems list view model. Setting the view model marks bit 4, and a change in
 * either LiveData arrives through onFieldChange and marks its own bit. executeBindings re-reads
 * each LiveData when its own bit, the view-model bit or the all-bit is set, and re-registers the
 * observer for it. It then sets the matching view to 0 (shown) for true and 8 (hidden) for false
 * or null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.faq.view.reportProblem.list.ProblemsListViewModel;
import ir.norrenix.diet.utils.ProgressView;

public class ProblemsListBinding2 extends ProblemsListBinding {

    /**
     * Ids of the views without binding expressions (app bar, toolbar and its parts, back button,
     * list) mapped to their fixed slots 3 to 8.
     */
    public static final SparseIntArray sViewsWithIds;

    // Pending rebind bits: 1 and 2 for the two LiveData fields, 4 for the view model, 8 for all.
    public long dirtyFlags;

    public final TextView emptyStateText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 3);
        sparseIntArray.put(R.id.toolbar, 4);
        sparseIntArray.put(R.id.toolbarRel, 5);
        sparseIntArray.put(R.id.base_toolbar_title, 6);
        sparseIntArray.put(R.id.back, 7);
        sparseIntArray.put(R.id.list, 8);
    }

    public ProblemsListBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    // Views are indexed by their position in the layout, as returned by mapBindings.
    private ProblemsListBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 passed to the parent is the number of observed LiveData slots, which
        // updateLiveDataRegistration uses as slots 0 and 1.
        super(dataBindingComponent, view, 2, (AppBarLayout) bindings[3], (ImageView) bindings[7], (TextView) bindings[6], (RecyclerView) bindings[8], (ProgressView) bindings[2], (Toolbar) bindings[4], (RelativeLayout) bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.emptyStateText = textView;
        textView.setTag(null);
        this.progressView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        int i;
        int i2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = null;
        ProblemsListViewModel problemsListViewModel = this.mViewModel;
        int i3 = 0;
        int i4 = 0;
        // 15 covers all four bits; if none is set, neither value is read and both locals keep 0.
        if ((15 & j) != 0) {
            // 13 is 8|4|1, so the initial-loading value is reread on a full rebind, a new view
            // model, or a change in its own LiveData. Example: with the view model set and its
            // value true, i4 becomes 0 and the empty-state text is shown.
            if ((j & 13) != 0) {
                LiveData<Boolean> liveData = problemsListViewModel != null ? problemsListViewModel.getInitialLoadingLiveData() : null;
                // Registering slot 0 moves the observer to this LiveData, or drops it when null,
                // so later changes reach onFieldChange with i = 0.
                updateLiveDataRegistration(0, liveData);
                boolean v = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((j & 13) != 0) {
                    if (v) {
                        j |= 128;
                    } else {
                        j |= 64;
                    }
                }
                if (v) {
                    i2 = 0;
                } else {
                    i2 = 8;
                }
                i4 = i2;
            }
            // 14 is 8|4|2; the same rule applies to the loading value, slot 1 and the progress
            // view.
            if ((j & 14) != 0) {
                LiveData<Boolean> liveData2 = problemsListViewModel != null ? problemsListViewModel.getLoadingLiveData() : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    bool = liveData2.getValue();
                }
                boolean v2 = ViewDataBinding.safeUnbox(bool);
                if ((j & 14) != 0) {
                    if (v2) {
                        j |= 32;
                    } else {
                        j |= 16;
                    }
                }
                if (v2) {
                    i = 0;
                } else {
                    i = 8;
                }
                i3 = i;
            }
        }
        // Views are written only under the same masks as their reads, so a view is left untouched
        // when its value was not recomputed, even though i3 and i4 default to 0.
        if ((j & 13) != 0) {
            this.emptyStateText.setVisibility(i4);
        }
        if ((j & 14) != 0) {
            this.progressView.setVisibility(i3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * i is the LiveData slot and i2 the changed field id. Only a whole-value change (i2 == 0) on
     * slot 0 or 1 sets bit 1 or 2 and returns true, which makes ViewDataBinding schedule a rebind;
     * anything else returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            LiveData liveData = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        LiveData liveData2 = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.databinding.ProblemsListBinding
    public void setViewModel(ProblemsListViewModel problemsListViewModel) {
        this.mViewModel = problemsListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 113 matches the id that setVariable accepts.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((ProblemsListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
