/*
 * Two-way binds an FAQ search screen to FaqSearchViewModel. The loading LiveData drives the
 * progress indicator's visibility, the query LiveData fills the search field, and textWatcher
 * writes what the user types back into that query. The dirty bits are 1 for a loading change, 2
 * for a query change, 4 for a new view model and 8 for a full invalidate. executeBindings reads
 * these bits once under the lock to decide which LiveData to re-read and which views to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.norrenix.diet.R;
import ir.norrenix.diet.faq.view.search.FaqSearchViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FaqSearchBinding extends FaqSearchBaseBinding {

    /**
     * Fills slots 3 to 11 of the mapBindings array. Slot 0 is the root, 1 the search input and 2
     * the progress indicator; mapBindings finds those three without this table.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.toolbarRel, 5);
        viewIds.put(R.id.base_toolbar_title, 6);
        viewIds.put(R.id.back, 7);
        viewIds.put(R.id.containerSearch, 8);
        viewIds.put(R.id.search, 9);
        viewIds.put(R.id.list, 10);
        viewIds.put(R.id.noResult, 11);
    }

    // Writes the typed search text back into the view model's query
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing while the view model or its query LiveData is null, so text typed
            // before setViewModel is not stored. Otherwise, setting the value comes back through
            // observer slot 1 as bit 2 and triggers a rebind.
            String textValue = TextViewBindingAdapter.getTextString(searchInput);
            FaqSearchViewModel viewModel = FaqSearchBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> queryLiveData = viewModel.getQueryLiveData();
                if (queryLiveData != null) {
                    queryLiveData.setValue(textValue);
                }
            }
        }
    };

    public long dirtyFlags = -1;

    public FaqSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Creates twelve slots: root, search input, progress indicator and the nine ids in
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 12, null, viewIds));
    }

    private FaqSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves observer slot 0 for the loading LiveData and slot 1 for
        // the query LiveData.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[3], (ImageView) bindings[7],
                (TextView) bindings[6], (CardView) bindings[8],
                (RecyclerView) bindings[10], (AppCompatTextView) bindings[11],
                (LinearProgressIndicator) bindings[2], (ImageView) bindings[9],
                (EditText) bindings[1], (Toolbar) bindings[4],
                (RelativeLayout) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressIndicator.setTag(null);
        searchInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside both 13 and 14, so it selects every branch of executeBindings. It
            // is also the only bit that installs textWatcher.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the updateLiveDataRegistration calls in
                // executeBindings; any other slot is ignored.
                return onChangeViewModelLoadingLiveData((MutableLiveData) variable, fieldId);
            case 1 :
                return onChangeViewModelQueryLiveData((MutableLiveData) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(MutableLiveData loadingLiveData, int fieldId) {
        // LiveData reports changes with field id 0. Any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryLiveData(MutableLiveData queryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FaqSearchViewModel viewmodel) {
        this.viewModel = viewmodel;
        synchronized (this) {
            // Bit 4 lies inside both 13 and 14, so a new view model makes both LiveData be fetched
            // and registered again.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass.
            this.dirtyFlags = 0;
        }
        FaqSearchViewModel viewModel = this.viewModel;
        int viewModelIsLoadingValueInt = 0;
        String viewModelQueryLiveData = null;

        long value = dirtyFlags & 15;
        if (value != 0) {
            // Mask 13 covers bits 1, 4 and 8. For example, a loading change alone gives 1 & 13 = 1
            // and skips the query branch, because 1 & 14 = 0.
            if ((dirtyFlags & 13) != 0) {
                LiveData loadingLiveData = null;
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoadingLiveData();
                }
                // Points observer slot 0 at the current LiveData, or drops it when that is null,
                // so a replaced view model stops driving this binding.
                updateLiveDataRegistration(0, loadingLiveData);
                Boolean viewModelIsLoading = null;
                if (loadingLiveData != null) {
                    viewModelIsLoading = (Boolean) loadingLiveData.getValue();
                }

                // A null LiveData, a null value and false all yield false, so the indicator is
                // GONE unless loading holds true.
                boolean viewModelIsLoadingGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsLoading);
                value = dirtyFlags & 13;
                if (value != 0) {
                    if (viewModelIsLoadingGetValueJavaLangObjectNull) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }

                viewModelIsLoadingValueInt = viewModelIsLoadingGetValueJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData queryLiveData = null;
                if (viewModel != null) {
                    queryLiveData = viewModel.getQueryLiveData();
                }
                updateLiveDataRegistration(1, queryLiveData);
                if (queryLiveData != null) {
                    viewModelQueryLiveData = (String) queryLiveData.getValue();
                }
            }
        }

        if ((dirtyFlags & 13) != 0) {
            this.progressIndicator.setVisibility(viewModelIsLoadingValueInt);
        }
        if ((dirtyFlags & 14) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so echoing
            // what textWatcher just wrote does not reset the field.
            TextViewBindingAdapter.setText(searchInput, viewModelQueryLiveData);
        }
        // Only a full invalidate installs the watcher, so it is attached from the constructor's
        // pass and not again on later view-model or LiveData changes.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(searchInput, null,
                    null, null,
                    textWatcher);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((FaqSearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
