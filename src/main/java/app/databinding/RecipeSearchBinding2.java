package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.norrenix.diet.BR;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.view.search.RecipeSearchViewModel;

/**
 * Binds fragment_recipe_search: the progress bar follows the view model's isLoading. The
 * lottie_error_view include is the nested binding searchBar: it shows while isLottieVisible holds,
 * with messageText (the prompt, "not found" or the error) as its text.
 */
public class RecipeSearchBinding2 extends RecipeSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"lottie_error_view"}, new int[] {4},
                new int[] {R.layout.lottie_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resultsCard, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
        sViewsWithIds.put(R.id.searchInput, 3);
        sViewsWithIds.put(R.id.filterCard, 5);
        sViewsWithIds.put(R.id.scrollContainer, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.resultList, 8);
        sViewsWithIds.put(R.id.clearIcon, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    /** 0x1 viewModel.isLoading(), 0x2 viewModel, 0x4 full rebind, 0x8 messageText, 0x10 isLottieVisible. */
    private long mDirtyFlags = -1;

    public RecipeSearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RecipeSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second divider, the toolbar and the root layout of the base are not in this layout.
        super(bindingComponent, root, 3, (CardView) bindings[1], (TextView) bindings[2],
                (EditText) bindings[3], (LoadingButtonBinding) bindings[4],
                (MaterialCardView) bindings[5], (NestedScrollView) bindings[6],
                (LinearProgressIndicator) bindings[7], (RecyclerView) bindings[8],
                (ImageView) bindings[9], (View) bindings[10], null, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        setContainedBinding(this.searchBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1cL;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return searchBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((RecipeSearchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RecipeSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the view model's isLoading, 1 its messageText, 2 its isLottieVisible; a value change arrives as BR._all.
        if (localFieldId > 2 || fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : localFieldId == 1 ? 0x8L : 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipeSearchViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
            updateLiveDataRegistration(0, isLoading);
            boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<String> message = viewModel != null ? viewModel.getMessageText() : null;
            updateLiveDataRegistration(1, message);
            this.searchBar.setButtonText(message != null ? message.getValue() : null);
            // The label's colour is the view model's messageColor (set with each message); the include takes it as TextSize.
            this.searchBar.setTextSize(viewModel != null ? viewModel.getMessageColor().getValue() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<Boolean> shown = viewModel != null ? viewModel.isLottieVisible() : null;
            updateLiveDataRegistration(2, shown);
            this.searchBar.getRoot().setVisibility(ViewDataBinding.safeUnbox(shown != null ? shown.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        // On the full rebind the included error view gets its animation, as its sibling screens set it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.searchBar.setProgress(ir.norrenix.diet.R.raw.cant_find);
        }
        executeBindingsOn(searchBar);
    }
}
