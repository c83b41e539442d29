/*
 * Binds the referrer screen to a ReferrerFragmentViewModel. The referral code LiveData fills
 * referrerText, isRefreshing toggles referrerText2, and isLoading toggles progressView. Each
 * LiveData is observed in its own slot (0 code, 1 refreshing, 2 loading), so a new value sets that
 * slot's dirty bit and schedules a pass that updates only the matching view. Bits 0x1, 0x2 and 0x4
 * mark those LiveData changes, 0x8 a new view model, and 0x10 a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.referrer.view.fragment.ReferrerFragmentViewModel;
import ir.norrenix.diet.utils.ProgressView;

public class ReferrerFragmentBinding extends ReferrerBindingBase {

    /**
     * Eleven views are found by id at slots 4 to 14; slots 0 to 3 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImageContainer, 4);
        sViewsWithIds.put(R.id.headerImage, 5);
        sViewsWithIds.put(R.id.inviteFriend, 6);
        sViewsWithIds.put(R.id.inviteFriendReward, 7);
        sViewsWithIds.put(R.id.invitedFriend, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.codeContainer, 11);
        sViewsWithIds.put(R.id.linerCalendarShowedDay, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.shareBtn, 14);
    }
    /**
     * Both fields are held in this class and assigned from slots 1 and 3 in the constructor.
     */
    public final TextView referrerText2;
    public final ProgressView progressView;

    public ReferrerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ReferrerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observer slot for each of the three LiveData objects.
        super(bindingComponent, root, 3
                , (ImageView) bindings[10]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[12]
                , (RecyclerView) bindings[9]
                , (Button) bindings[14]
                );
        this.referrerText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.referrerText2 = (TextView) bindings[1];
        this.referrerText2.setTag(null);
        this.progressView = (ProgressView) bindings[3];
        this.progressView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, which also registers all three LiveData observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x10, which is part of every mask, so all three views
                // and all three registrations are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The case numbers match the slot numbers passed to updateLiveDataRegistration.
            case 0 :
                return onChangeViewModelReferrerCode((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReferrerCode(LiveData<String> ViewModelReferrerCode, int fieldId) {
        // LiveData signals its changes with fieldId 0. The handler records the bit and returns
        // true, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(LiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> ViewModelReferrerCode = null;
        String ViewModelReferrerCodeGet = null;
        int viewModelIsRefreshingViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelIsRefreshing = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsRefreshingGet = null;
        ReferrerFragmentViewModel viewModel = mViewModel;
        Boolean viewModelIsLoadingGet = null;
        boolean viewModelIsRefreshingUnboxed = false;

        // 0x1f is the union of the three masks below, so one test skips every read when none of
        // them applies.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers code changed, view model set and full rebind. The slot 0 registration
            // follows the current model's LiveData and drops the old one when the model changes.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.referrerCode
                    ViewModelReferrerCode = (viewModel != null) ? viewModel.getReferrerCode() : null;
                    updateLiveDataRegistration(0, ViewModelReferrerCode);
                    if(ViewModelReferrerCode != null) {
                        // read viewModel.referrerCode.getValue()
                        ViewModelReferrerCodeGet = ViewModelReferrerCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = (viewModel != null) ? viewModel.isRefreshing() : null;
                    updateLiveDataRegistration(1, viewModelIsRefreshing);
                    if(viewModelIsRefreshing != null) {
                        // read viewModel.isRefreshing.getValue()
                        viewModelIsRefreshingGet = viewModelIsRefreshing.getValue();
                    }


                    // A null value, or no view model at all, unboxes to false and hides
                    // referrerText2.
                    viewModelIsRefreshingUnboxed = ViewDataBinding.safeUnbox(viewModelIsRefreshingGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsRefreshingUnboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    viewModelIsRefreshingViewVISIBLEViewGONE = viewModelIsRefreshingUnboxed ? View.VISIBLE : View.GONE;
            }
            // Example: isLoading posts true, and onFieldChange(2, ..., 0) sets 0x4. Only the 0x1c
            // block and the progressView update run, and the view becomes VISIBLE; masks 0x19 and
            // 0x1a share no bit with 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.isLoading
                    viewModelIsLoading = (viewModel != null) ? viewModel.isLoading() : null;
                    updateLiveDataRegistration(2, viewModelIsLoading);
                    if(viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGet = viewModelIsLoading.getValue();
                    }


                    boolean viewModelIsLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoadingUnboxed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoadingUnboxed ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.referrerText, ViewModelReferrerCodeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.referrerText2.setVisibility(viewModelIsRefreshingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressView.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * Sets 0x8, which every mask includes, so the next pass re-reads and re-registers all three
     * LiveData objects from the new model. The id passed to notifyPropertyChanged is the one
     * setVariable maps to this setter.
     */
    @Override
    public void setViewModel(ReferrerFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only id 113 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((ReferrerFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
