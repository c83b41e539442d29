/*
 * Binds a search screen's view model to its views: the search box text flows both ways through a
 * MutableLiveData query, and three boolean LiveData values switch the visibility of the title,
 * progress indicator and empty-state text. State changes set bits in dirtyFlags, either through
 * setViewModel or through onFieldChange when an observed LiveData fires. requestRebind then leads
 * to executeBindings, which takes and clears the bits and updates only the views whose masks
 * match. The constructor ends with invalidateAll so the first pass binds everything, including the
 * text watcher that feeds edits back into the query.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.norrenix.diet.R;
import ir.norrenix.diet.exercise.view.search.SearchExerciseViewModel;

public class ExerciseSearchBinding extends BaseExerciseSearchBinding {

    /**
     * Maps layout view ids to slots 5 to 12 of the array mapBindings fills; slots 0 to 4 are
     * absent here because those views are found through their binding tags, which the constructor
     * then clears.
     */
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.appBarLayout, 5);
        sViewIds.put(R.id.toolbar, 6);
        sViewIds.put(R.id.toolbarRel, 7);
        sViewIds.put(R.id.base_toolbar_title, 8);
        sViewIds.put(R.id.back, 9);
        sViewIds.put(R.id.containerSearch, 10);
        sViewIds.put(R.id.search, 11);
        sViewIds.put(R.id.list, 12);
    }

    // inverse binding: writes the search text back into viewModel.query
    public InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If viewModel or its query LiveData is null, the typed text stays in the box but is
            // not stored anywhere. setValue needs the main thread, which holds here because text
            // watcher callbacks run there.
            String query = TextViewBindingAdapter.getTextString(searchInput);
            SearchExerciseViewModel viewModel = ExerciseSearchBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.query
            MutableLiveData<String> viewModelQuery = null;
            // viewModel.query != null
            boolean viewModelQueryJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelQuery = viewModel.getQuery();

                viewModelQueryJavaLangObjectNull = (viewModelQuery) != (null);
                if (viewModelQueryJavaLangObjectNull) {

                    viewModelQuery.setValue(query);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = -1L;

    /**
     * 13 is the size of the bindings array: slots 0 to 4 plus the eight mapped ids 5 to 12.
     */
    public ExerciseSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private ExerciseSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots observed, 0 to 3 in onFieldChange. Each cast must
        // match the view type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[5]
                , (ImageView) bindings[9]
                , (TextView) bindings[8]
                , (CardView) bindings[10]
                , (RecyclerView) bindings[12]
                , (AppCompatTextView) bindings[4]
                , (LinearProgressIndicator) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[11]
                , (EditText) bindings[1]
                , (Toolbar) bindings[6]
                , (RelativeLayout) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Removes the binding markers that mapBindings used to find these views, freeing their
        // tags.
        this.emptyText.setTag(null);
        this.progress.setTag(null);
        this.titleText.setTag(null);
        this.searchInput.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the library return this
        // instance for the view instead of building another.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with just 0x20, which every mask in executeBindings includes, so
        // the first pass binds all views and installs the text watcher.
        invalidateAll();
    }

    /**
     * Bit 0x10 marks a new model; it is in every group mask (0x31, 0x32, 0x34, 0x38), so all four
     * LiveData are re-read and re-registered from it. The flag update is synchronized because
     * executeBindings reads and clears the same field. 113 is the id setVariable accepts. A null
     * model is allowed: every LiveData becomes null, the three views are hidden and the search
     * text is set to null.
     */
    @Override
    public void setViewModel(SearchExerciseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    /**
     * Applies the dirty bindings to the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy then clear under the lock, so changes reported while the views are being updated
        // set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchExerciseViewModel viewModel = this.viewModel;
        int titleTextVisibility;
        int progressVisibility;
        String viewModelQuery;
        int emptyTextVisibility;
        // Bits: 0x1 isRefreshing, 0x2 isLoading, 0x4 query, 0x8 isEmpty, 0x10 new model, 0x20 full
        // rebind; 0x3f covers all of them. Each block below tests its own bit together with 0x10
        // and 0x20.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 8 is View.GONE and 0 is View.VISIBLE, the values later passed to setVisibility.
            int gone = 8;
            long refreshingDirty = dirtyFlags & 0x31L;
            if (refreshingDirty != 0L) {
                LiveData isRefreshing;
                if (viewModel != null) {
                    isRefreshing = viewModel.isRefreshing();
                } else {
                    isRefreshing = null;
                }
                // Subscribes slot 0 to the current LiveData in place of any earlier one, so later
                // value changes arrive in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, isRefreshing);
                // safeUnbox turns a null LiveData or a null value into false, so the title stays
                // hidden until isRefreshing holds true.
                boolean refreshing = ViewDataBinding.safeUnbox(isRefreshing != null ? (Boolean) isRefreshing.getValue() : null);
                if (refreshingDirty != 0L) {
                    dirtyFlags |= refreshing ? 512L : 256L;
                }
                if (!refreshing) {
                    titleTextVisibility = 8;
                } else {
                    titleTextVisibility = 0;
                }
            } else {
                // Defaults for groups that are not dirty are never applied, because the same masks
                // guard the setVisibility and setText calls below.
                titleTextVisibility = 0;
            }
            long loadingDirty = dirtyFlags & 0x32L;
            if (loadingDirty != 0L) {
                LiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(1, isLoading);
                // Example: isLoading changes to false and onFieldChange sets 0x2. This pass sees
                // 0x2 & 0x32 nonzero, computes progressVisibility 8 and hides only the progress
                // indicator. The title and empty text are left alone because 0x2 misses 0x31 and
                // 0x38.
                boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 128L : 64L;
                }
                if (!loading) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData query;
                if (viewModel != null) {
                    query = viewModel.getQuery();
                } else {
                    query = null;
                }
                // Observing the query pushes text set by the view model into the box; edits in the
                // box come back through searchTextAttrChanged, which writes the same LiveData.
                updateLiveDataRegistration(2, query);
                if (query != null) {
                    viewModelQuery = (String) query.getValue();
                } else {
                    viewModelQuery = null;
                }
            } else {
                viewModelQuery = null;
            }
            long emptyDirty = dirtyFlags & 0x38L;
            if (emptyDirty != 0L) {
                LiveData isEmpty;
                if (viewModel != null) {
                    isEmpty = viewModel.isEmpty();
                } else {
                    isEmpty = null;
                }
                updateLiveDataRegistration(3, isEmpty);
                boolean empty = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean) isEmpty.getValue() : null);
                if (emptyDirty != 0L) {
                    dirtyFlags |= empty ? 2048L : 1024L;
                }
                emptyTextVisibility = empty ? 0 : gone;
            } else {
                emptyTextVisibility = 0;
            }
        } else {
            viewModelQuery = null;
            titleTextVisibility = 0;
            progressVisibility = 0;
            emptyTextVisibility = 0;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // TextViewBindingAdapter.setText skips a value equal to the current text, which keeps
            // the two-way query from looping between the box and the LiveData.
            TextViewBindingAdapter.setText(this.searchInput, viewModelQuery);
        }
        // Only the full-rebind bit installs the watcher, so it is attached once per invalidateAll
        // rather than on each query change; the three null callbacks leave the inverse listener as
        // the only active one.
        if ((dirtyFlags & 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchTextAttrChanged);
        }
    }

    /**
     * Marks the binding dirty when one of the observed fields changes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. A true
        // result marks the binding as needing a rebind, and unknown slots return false.
        switch(localFieldId) {
            case 0: {
                return onChangeViewModelIsRefreshing((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelQuery((MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsEmpty((LiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * LiveData changes are reported with fieldId 0; setting 0x1 re-evaluates only the title
     * visibility on the next pass. The next three handlers follow the same pattern with 0x2, 0x4
     * and 0x8.
     */
    private boolean onChangeViewModelIsRefreshing(LiveData viewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuery(MutableLiveData viewModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(LiveData viewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced by 0x20, which every mask
                // already covers.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns whether any binding is still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll or any change until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type throws ClassCastException.
        if (113 == variableId) {
            setViewModel((SearchExerciseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
