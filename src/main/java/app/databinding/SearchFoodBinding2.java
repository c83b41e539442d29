/*
 * Binds the food-search screen to a SearchFoodViewModel in both directions. Five LiveData values
 * from the view model (show-search, is-empty, meal name, search query and show-recent) are
 * observed under local field ids 0 to 4. A change to one of them, a new view model or a full
 * invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits and updates only the views they cover. Text typed into the search box flows
 * back into the view model's search query through searchTextWatcher.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.food.view.search.SearchFoodViewModel;

public class SearchFoodBinding2 extends SearchFoodBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 show-search, 2 is-empty, 4 meal name, 8 search query, 16 show-recent, 32 view model
     * replaced, 64 full invalidation; starts at -1 (all set) until the constructor's invalidateAll
     * sets it to 64.
     */
    public long mDirtyFlags = -1;
    // Writes the typed search text back into the view model.
    public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String search = TextViewBindingAdapter.getTextString(SearchFoodBinding2.this.searchInput);
            SearchFoodViewModel hasViewModels = SearchFoodBinding2.this.mViewModel;
            if ((hasViewModels != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> mutableLiveData = hasViewModels.getSearchQuery();
                if ((mutableLiveData != null ? 1 : 0) != 0) {
                    // Setting the query fires onChangeViewModelSearchQuery through the
                    // registration for local id 3, so the next bind writes the same text back;
                    // TextViewBindingAdapter.setText skips unchanged text, which keeps this from
                    // looping.
                    mutableLiveData.setValue(search);
                }
            }
        }
    };

    static {
        // Slots 6 to 12 come from view ids; slots 0 to 5 hold the root and the views passed to the
        // superclass from bindings[1] to bindings[5].
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbarRel, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.containerSearch, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.list, 12);
    }

    public SearchFoodBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0, five bound views at 1 to 5 and the seven id-mapped views at 6
        // to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // The views are mapped first so they can be handed to the superclass constructor.
    private SearchFoodBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one per observed LiveData, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[6], (ImageView) bindings[9], (TextView) bindings[1], (CardView) bindings[10],
                (RecyclerView) bindings[12], (AppCompatTextView) bindings[5], (LinearProgressIndicator) bindings[3], (TextView) bindings[4],
                (ImageView) bindings[11], (EditText) bindings[2], (Toolbar) bindings[7], (RelativeLayout) bindings[8]);
        this.emptyText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.hintText.setTag(null);
        this.searchInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 64 so the first executeBindings computes every view and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void setViewModel(SearchFoodViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 32 is part of every group mask in executeBindings, so a new view model makes all
            // five values be read and registered again.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 64 alone already selects every group and the watcher
            // install, so other pending bits add nothing.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private boolean onChangeViewModelShowSearch(LiveData<Boolean> showSearch, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and the binding stays
        // clean.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsEmpty(LiveData<Boolean> isEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelMealName(androidx.lifecycle.MutableLiveData<String> mealName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData<String> searchQuery, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelShowRecent(LiveData<Boolean> showRecent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id, the same id given to updateLiveDataRegistration in
        // executeBindings; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowSearch((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsEmpty((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelMealName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelShowRecent((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelShowSearchViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        int viewModelShowRecentViewVISIBLEViewGONE = 0;
        String viewModelMealNameJavaLangStringR_string_addFoodToMeal = null;
        String viewModelSearchQueryGetValue = null;
        // The flags are copied and cleared under the lock, so changes arriving during this bind
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchFoodViewModel viewModel = this.mViewModel;
        // 127 is the union of bits 1 to 64; if none is set, nothing is read.
        if ((dirtyFlags & 127) != 0) {
            // 97 is 64|32|1: a full rebind, a new view model or a show-search change. The masks
            // below follow the same pattern with their own value bit: 98, 100, 104 and 112.
            if ((dirtyFlags & 97) != 0) {
                LiveData<Boolean> viewModelShowSearch = viewModel != null ? viewModel.getShowSearch() : null;
                // Registering the current LiveData moves the observer to it after the view model
                // changes, or drops it when null is passed.
                updateLiveDataRegistration(0, viewModelShowSearch);
                // safeUnbox turns null into false, so a missing view model or an unset value hides
                // the view.
                boolean viewModelShowSearchBooleanValue = ViewDataBinding.safeUnbox(viewModelShowSearch != null ? viewModelShowSearch.getValue() : null);
                if ((dirtyFlags & 97) != 0) {
                    dirtyFlags |= viewModelShowSearchBooleanValue ? 1024 : 512;
                }
                // Maps true to View.VISIBLE (0) and false to View.GONE (8); for example, an unset
                // show-search value gives 8 and hintText is hidden.
                viewModelShowSearchViewVISIBLEViewGONE = viewModelShowSearchBooleanValue ? 0 : 8;
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData<Boolean> viewModelIsEmpty2 = viewModel != null ? viewModel.isEmpty() : null;
                updateLiveDataRegistration(1, viewModelIsEmpty2);
                boolean viewModelIsEmptyBooleanValue = ViewDataBinding.safeUnbox(viewModelIsEmpty2 != null ? viewModelIsEmpty2.getValue() : null);
                if ((dirtyFlags & 98) != 0) {
                    if (viewModelIsEmptyBooleanValue) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                viewModelIsEmptyViewVISIBLEViewGONE = viewModelIsEmptyBooleanValue ? 0 : 8;
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData<String> viewModelMealName = viewModel != null ? viewModel.getMealName() : null;
                updateLiveDataRegistration(2, viewModelMealName);
                String viewModelMealNameGetValue = viewModelMealName != null ? viewModelMealName.getValue() : null;
                TextView textView = this.emptyText;
                // The meal name is formatted into R.string.addFoodToMeal using emptyText's
                // resources.
                viewModelMealNameJavaLangStringR_string_addFoodToMeal = textView.getResources().getString(R.string.addFoodToMeal, viewModelMealNameGetValue);
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<String> viewModelSearchQuery = viewModel != null ? viewModel.getSearchQuery() : null;
                updateLiveDataRegistration(3, viewModelSearchQuery);
                if (viewModelSearchQuery != null) {
                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                }
            }
            if ((dirtyFlags & 112) != 0) {
                LiveData<Boolean> viewModelShowRecent = viewModel != null ? viewModel.getShowRecent() : null;
                updateLiveDataRegistration(4, viewModelShowRecent);
                boolean viewModelShowRecentBooleanValue = ViewDataBinding.safeUnbox(viewModelShowRecent != null ? viewModelShowRecent.getValue() : null);
                if ((dirtyFlags & 112) != 0) {
                    if (viewModelShowRecentBooleanValue) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                viewModelShowRecentViewVISIBLEViewGONE = viewModelShowRecentBooleanValue ? 0 : 8;
            }
        }
        // Views are written only for the groups whose bits were set, so an unrelated change leaves
        // them untouched.
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelMealNameJavaLangStringR_string_addFoodToMeal);
        }
        if ((dirtyFlags & 112) != 0) {
            this.titleText.setVisibility(viewModelShowRecentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 98) != 0) {
            this.progressBar.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 97) != 0) {
            this.hintText.setVisibility(viewModelShowSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryGetValue);
        }
        // Only a full invalidation installs the watcher, so it is added once per invalidateAll
        // rather than on every query change.
        if ((dirtyFlags & 64) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.searchTextWatcher);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; an object of the wrong type for id 113 throws
        // ClassCastException at the cast.
        if (113 == variableId) {
            setViewModel((SearchFoodViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
