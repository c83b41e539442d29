/*
 * Binds a water-list screen to a WaterListViewModel by observing three LiveData values: empty,
 * message and loading. Each change sets a dirty bit and schedules executeBindings, which re-reads
 * only what changed. It then sets the content layout's visibility, the loading bar's visibility
 * and the message text. The bits are 1 empty, 2 message, 4 loading, 8 view model and 16 full
 * refresh. Each per-value mask includes 8 and 16, so a new view model or an invalidate re-reads
 * and re-registers all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.main.tribuneV2.sharePost.water.waterList.view.WaterListViewModel;

public class WaterListBinding2 extends WaterListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These views have ids but no binding tags, so viewIds puts them in slots 4 to 7. The
        // tagged root, loading bar, content layout and message text take slots 0 to 3.
        viewIds.put(R.id.appBarLayout, 4);
        viewIds.put(R.id.discard, 5);
        viewIds.put(R.id.recyclerView, 6);
        viewIds.put(R.id.shareCalorie, 7);
    }

    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    public final ProgressBar loadingBar;
    public final ConstraintLayout contentLayout;
    public final TextView messageText;

    public WaterListBinding2(DataBindingComponent bindingComponent, View root) {
        // There are eight slots in all: four for tagged views and four found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private WaterListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the observers registered under ids 0 to 2.
        super(bindingComponent, root, 3,
                (AppBarLayout) bindings[4],
                (TextView) bindings[5],
                (RecyclerView) bindings[6],
                (TextView) bindings[7]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingBar = (ProgressBar) bindings[1];
        this.loadingBar.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under one lock, so changes that arrive during the pass are
            // kept for the next one.
            mDirtyFlags = 0L;
        }

        WaterListViewModel viewModel = this.mViewModel;
        String uiMessageValue = null;
        int contentLayoutViewState = 0;
        int loadingBarViewState = 0;
        LiveData<Boolean> isEmptyLiveData = null;
        LiveData<String> uiMessageLiveData = null;
        LiveData<Boolean> isLoadingLiveData = null;

        // 31 covers all five bits.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {

                if (viewModel != null) {
                    isEmptyLiveData = viewModel.isEmpty();
                }
                // Observes isEmpty under id 0 and replaces any earlier observer. Passing null only
                // removes it.
                updateLiveDataRegistration(0, isEmptyLiveData);

                // A missing view model, LiveData or value counts as not empty.
                boolean isEmptyValue = ViewDataBinding.safeUnbox(isEmptyLiveData != null ? isEmptyLiveData.getValue() : null);
                if ((dirtyFlags & 25) != 0) {
                    if (isEmptyValue) {
                        // These bits only record the branch taken; the masks below test only bits
                        // 1 to 16.
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // The content layout is shown only when the list is empty. For example, isEmpty
                // true gives VISIBLE, and false or null gives GONE.
                contentLayoutViewState = isEmptyValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 26) != 0) {

                if (viewModel != null) {
                    uiMessageLiveData = viewModel.getMessage();
                }
                updateLiveDataRegistration(1, uiMessageLiveData);

                if (uiMessageLiveData != null) {
                    // Stays null when there is no view model or LiveData, and the null then clears
                    // the message text.
                    uiMessageValue = uiMessageLiveData.getValue();
                }
            }
            if ((dirtyFlags & 28) != 0) {

                if (viewModel != null) {
                    isLoadingLiveData = viewModel.isLoading();
                }
                updateLiveDataRegistration(2, isLoadingLiveData);

                boolean isLoadingValue = ViewDataBinding.safeUnbox(isLoadingLiveData != null ? isLoadingLiveData.getValue() : null);
                if ((dirtyFlags & 28) != 0) {
                    if (isLoadingValue) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // Loading true shows the bar; false or null hides it with GONE.
                loadingBarViewState = isLoadingValue ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 28) != 0) {
            loadingBar.setVisibility(loadingBarViewState);
        }
        if ((dirtyFlags & 25) != 0) {
            contentLayout.setVisibility(contentLayoutViewState);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(messageText, uiMessageValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id is the one used in updateLiveDataRegistration. Unknown ids are reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> viewModelIsEmpty, int fieldId) {
        // LiveData changes arrive with field id 0, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(LiveData<String> viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WaterListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in each per-value mask, so the next pass moves all three observers to the
            // new view model.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is accepted; others return false.
        if (113 == variableId) {
            setViewModel((WaterListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
