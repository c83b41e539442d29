/*
 * Sets the visibility of an error text and a progress view from two LiveData<Boolean> values of
 * FaqQuestionsViewModel, empty and loading. setViewModel, the LiveData observers routed through
 * onFieldChange, and invalidateAll each set a bit in mDirtyFlags and request a rebind. The bits
 * are 0x1 for an empty change, 0x2 for a loading change, 0x4 for a replaced view model and 0x8 for
 * a full refresh. executeBindings then takes the bits and re-registers observers on the current
 * LiveData objects. It shows each view only while its value is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.faq.view.questions.FaqQuestionsViewModel;
import ir.norrenix.diet.utils.ProgressView;

public class FaqBinding3 extends FaqQuestionsBinding  {

    /**
     * Maps layout view ids to slots 3 to 9 of the array built by mapBindings; slots 0 to 2 (root,
     * error text, progress view) are the tagged views the constructor clears with setTag(null).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarRel, 5);
        sViewsWithIds.put(R.id.base_toolbar_title, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.list, 9);
            }

    public long mDirtyFlags = -1;
    public final TextView errorText;

    public FaqBinding3(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, one more than the highest slot 9 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FaqBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots: slot 0 watches empty and slot 1 watches loading,
        // matching the ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[3], (ImageView) bindings[7]
        , (TextView) bindings[6], (View) bindings[8], (RecyclerView) bindings[9]
        , (ProgressView) bindings[2], (Toolbar) bindings[4], (RelativeLayout) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.errorText = (TextView) bindings[1];
        this.errorText.setTag(null);
        this.progressView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits for the next rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaqQuestionsViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingGetValue = false;
        java.lang.Boolean viewModelEmptyGetValue = false;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingInt5 = false;
        int viewModelLoadingView = 0;
        LiveData<java.lang.Boolean> viewModelEmpty = null;
        boolean viewModelEmptyInt5 = false;
        int viewModelEmptyView = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the empty branch reruns when the empty LiveData fired, the
            // view model was replaced or everything was invalidated, but not for a loading change
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.getEmpty();
                    }
                    // Registering on every pass moves the slot 0 observer to whichever LiveData
                    // the current view model returns, and to none when the view model is null.
                    updateLiveDataRegistration(0, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.empty.getValue()
                        viewModelEmptyGetValue = viewModelEmpty.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.empty.getValue())
                    viewModelEmptyInt5 = ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelEmptyInt5) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (ViewDataBinding.safeUnbox(viewModel.empty.getValue())) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    viewModelEmptyView = ((viewModelEmptyInt5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xe is 0x2 | 0x4 | 0x8, the loading counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingInt5 = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLoadingInt5) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (ViewDataBinding.safeUnbox(viewModel.loading.getValue())) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    viewModelLoadingView = ((viewModelLoadingInt5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: with no view model, empty stays false after safeUnbox, so the error text
            // gets GONE; a LiveData holding true gives VISIBLE.
            this.errorText.setVisibility(viewModelEmptyView);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Like the error text, the progress view is VISIBLE only while loading holds true;
            // null or false hides it with GONE.
            this.progressView.setVisibility(viewModelLoadingView);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside both 0xd and 0xe, so a full refresh redoes both visibility updates.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateLiveDataRegistration; returning true
        // tells the base class the binding is now dirty, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
            {
                return onChangeViewModelEmpty((LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1 :
            {
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false ;
    }

    private boolean onChangeViewModelEmpty(LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    public void setViewModel(@Nullable FaqQuestionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Replacing the view model marks both branches dirty, since 0x4 is in both 0xd and
            // 0xe.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 is the same id setViewModel reports through notifyPropertyChanged.
        if (113 == variableId) {
            setViewModel((FaqQuestionsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
