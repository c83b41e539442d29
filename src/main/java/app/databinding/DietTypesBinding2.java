/*
 * Keeps the diet types screen's progress view in step with the view model's isLoading LiveData,
 * after mapping the layout's views into the DietTypesBinding fields. In dirtyFlags, 1 marks an
 * isLoading change, 2 a new view model and 4 a full invalidation. setViewModel, invalidateAll and
 * onFieldChange set bits. executeBindings takes and clears the bits under the object lock, reads
 * the current value and sets the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.plan.view.dietType.DietTypesViewModel;
import ir.norrenix.diet.utils.ProgressView;

public class DietTypesBinding2 extends DietTypesBinding {

    public DietTypesBinding2(DataBindingComponent bindingComponent, View root) {
        // Finds the 15 views of the layout and hands the resulting array to the private
        // constructor, which casts each position to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIndexMap));
    }

    private DietTypesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (ImageView) bindings[6], (TextView) bindings[5],
                (ConstraintLayout) bindings[11], (TextView) bindings[13], (TextView) bindings[12],
                (RelativeLayout) bindings[8], (CardView) bindings[7], (ImageView) bindings[9],
                (TextView) bindings[10], (ProgressView) bindings[1], (RecyclerView) bindings[14],
                (Toolbar) bindings[3], (RelativeLayout) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressView.setTag(null);

        // Registering the binding under R.id.dataBinding lets DataBindingUtil find it again from
        // the root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    /*
     * Fields
     */
    public final static SparseIntArray viewIndexMap;

    static {
        // Maps layout ids to positions 2 to 14 of the bindings array. Positions 0 and 1, the root
        // layout and the progress view, are not listed here and have their tags cleared after
        // mapping.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.appBarLayout, 2);
        viewIndexMap.put(R.id.toolbar, 3);
        viewIndexMap.put(R.id.toolbarRel, 4);
        viewIndexMap.put(R.id.base_toolbar_title, 5);
        viewIndexMap.put(R.id.base_back_button, 6);
        viewIndexMap.put(R.id.personalDietContainer, 7);
        viewIndexMap.put(R.id.parent, 8);
        viewIndexMap.put(R.id.personalImage, 9);
        viewIndexMap.put(R.id.personalTitle, 10);
        viewIndexMap.put(R.id.createZenveZo, 11);
        viewIndexMap.put(R.id.dddd, 12);
        viewIndexMap.put(R.id.days, 13);
        viewIndexMap.put(R.id.recyclerView, 14);
    }

    /*
     * Bindings
     *
     * Expressions
     */
    @Override
    public void setViewModel(DietTypesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only the view-model bit is set, so the next pass re-reads isLoading from the new
            // model and moves the observer to it.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // view model
        DietTypesViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewVISIBLEViewGONE = 0;
        // Mask 0x7 covers all three change bits; when none is set, the progress view is left
        // untouched.
        long loadingFlags = dirtyFlags & 0x7L;

        if (loadingFlags != 0L) {
            Boolean viewModelIsLoading = null;
            // view model.isLoading
            LiveData viewModelIsLoading1;
            if (viewModel != null) {
                viewModelIsLoading1 = viewModel.isLoading();
            } else {
                viewModelIsLoading1 = null;
            }
            // Moves the slot-0 observer to the current LiveData, or clears it for a null view
            // model, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelIsLoading1);

            // A null view model, LiveData or value unboxes to false, which hides the progress
            // view.
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoading1 != null ? (Boolean) viewModelIsLoading1.getValue() : viewModelIsLoading);
            if (loadingFlags != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // While loading, the visibility stays 0, which is View.VISIBLE; for example, isLoading
            // false gives View.GONE.
            if (!androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewVISIBLEViewGONE = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0L) {
            this.progressView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingViewVISIBLEViewGONE);
        }
    }

    /*
     * Handle system events
     */

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * The initial all-ones value is replaced by 4 when the constructor calls invalidateAll. Either
     * way, hasPendingBindings reports true until executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 113 is routed to setViewModel; other ids return false.
        if (113 == variableId) {
            setViewModel((DietTypesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
