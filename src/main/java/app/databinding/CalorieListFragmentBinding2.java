/*
 * Binds a view model to three views. A progress bar is shown while viewModel.loading is true, a
 * content layout is shown while viewModel.empty is true, and a status text shows
 * viewModel.emptyMessage. Setting the view model, or a change in any of its three LiveData values,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits, re-reads only the affected LiveData, moves their observers and writes the new values to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.R;
import ir.norrenix.diet.main.tribuneV2.sharePost.calorie.calorieList.view.CalorieListFragmentViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CalorieListFragmentBinding2 extends CalorieListFragmentBinding {

    /**
     * Maps layout ids of the views with no binding expression to slots 4 to 7 of the array that
     * mapBindings fills, after the root and the three bound views in slots 0 to 3; the private
     * constructor reads them back at those indexes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.discard, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.shareCalorie, 7);
    }
    /**
     * Shown only while viewModel.loading holds true; a null model or value leaves it GONE.
     */
    public final android.widget.ProgressBar progressBar;
    /**
     * Visible only while viewModel.empty holds true; a null model or value leaves it GONE.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Text follows viewModel.emptyMessage; a null model or value sets null text.
     */
    public final android.widget.TextView statusText;
    // bits 0-2: viewModel.empty, viewModel.emptyMessage, viewModel.loading changed; bit 3: viewModel set; bit 4: invalidate all
    public long mDirtyFlags = -1L;

    /**
     * Fills an 8-slot view array from the inflated tree, using sViewsWithIds to place the four
     * views that have no expression, and hands it to the private constructor.
     */
    public CalorieListFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private CalorieListFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, one per watched LiveData: 0 is empty, 1 is
        // emptyMessage, 2 is loading, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slots 1 to 3 are the views the bindings write to; each is kept in a field and its tag
        // cleared after lookup.
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings pass writes all three views.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 4 instead of ORing it in. Bit 4 lies in every mask
     * executeBindings tests (0x19, 0x1a, 0x1c), so one pass refreshes all three views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 3, like bit 4, lies in all three view masks, so a new model causes every LiveData to be
     * re-read from it; 113 is the same variable id that setVariable accepts.
     */
    @Override
    public void setViewModel(CalorieListFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, so 0, 1 and 2 route to empty,
     * emptyMessage and loading; any other slot returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Only field id 0, the LiveData value itself, sets bit 0; returning true tells the caller
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the empty handler, setting bit 1.
     */
    private boolean onChangeViewModelEmptyMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmptyMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 2.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
     * and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelEmptyGet = null;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty = null;
        java.lang.String viewModelEmptyMessage = null;
        int viewModelLoadingViewGONEViewVISIBLE3 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading = null;
        CalorieListFragmentViewModel ViewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelEmptyMessage = null;
        java.lang.Boolean ViewModelLoadingGet = null;

        // 0x1f covers bits 0 to 4; if none is set there is nothing to read or write.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is bits 0, 3 and 4: empty changed, the model was replaced, or a full
            // invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.empty
                    ViewModelEmpty = ViewModel.getEmpty();
                }
                // Moves slot 0's observer onto the current empty LiveData, or drops it when that
                // is null, so later changes come back through onFieldChange with slot 0.
                updateLiveDataRegistration(0, ViewModelEmpty);


                if (ViewModelEmpty != null) {
                    // read viewModel.empty.getValue()
                    ViewModelEmptyGet = ViewModelEmpty.getValue();
                }
                // safeUnbox turns a null Boolean into false. For example, a value of true gives
                // VISIBLE, while false, a null value or a null model gives GONE.
                viewModelEmptyViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(ViewModelEmptyGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= ViewDataBinding.safeUnbox(ViewModelEmptyGet) ? 0x100L : 0x80L;
                }
            }

            // 0x1a is bits 1, 3 and 4: emptyMessage changed, a new model, or a full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (ViewModel != null) {
                    // read viewModel.emptyMessage
                    ViewModelEmptyMessage = ViewModel.getEmptyMessage();
                }
                // Slot 1 follows the emptyMessage LiveData in the same way.
                updateLiveDataRegistration(1, ViewModelEmptyMessage);


                if (ViewModelEmptyMessage != null) {
                    // read viewModel.emptyMessage.getValue()
                    viewModelEmptyMessage = ViewModelEmptyMessage.getValue();
                }
            }

            // 0x1c is bits 2, 3 and 4: loading changed, a new model, or a full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (ViewModel != null) {
                    // read viewModel.loading
                    ViewModelLoading = ViewModel.getLoading();
                }
                // Slot 2 follows the loading LiveData in the same way.
                updateLiveDataRegistration(2, ViewModelLoading);


                if (ViewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    ViewModelLoadingGet = ViewModelLoading.getValue();
                }
                // Example: loading true gives VISIBLE, and loading null gives GONE through
                // safeUnbox.
                viewModelLoadingViewGONEViewVISIBLE3 = ViewDataBinding.safeUnbox(ViewModelLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= ViewDataBinding.safeUnbox(ViewModelLoadingGet) ? 0x40L : 0x20L;
                }
            }
        }
        // Each view is written only when its own mask matched. Example: dirtyFlags 0x4 gives 0x4 &
        // 0x1c != 0, so progressBar is updated, while 0x4 & 0x19 and 0x4 & 0x1a are 0, so
        // contentLayout and statusText are left alone.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressBar.setVisibility(viewModelLoadingViewGONEViewVISIBLE3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.contentLayout.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelEmptyMessage);
        }
    }

    /**
     * Accepts only id 113, taken as the view model, and returns false for any other id so the
     * caller knows it was not taken; an argument of the wrong type throws ClassCastException on
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((CalorieListFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
