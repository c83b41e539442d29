/*
 * Binds a bookmarked-recipe screen to a BookmarkedRecipeViewModel, driving shimmer, list, empty
 * text and an included layout from the model's LiveData. The constructor maps 19 view slots,
 * including the included layout at slot 11 and four optional TitleImageBinding views at slots 7 to
 * 10. A new view model, a LiveData change or a full refresh each sets a bit in mDirtyFlags.
 * executeBindings then takes and clears those bits under a lock, re-reads only the flagged inputs,
 * and pushes the results onto views before running the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import adapters.CardBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.view.bookmark.BookmarkedRecipeViewModel;

public class BookmarkedRecipeBinding extends BaseBookmarkedRecipesBinding {

  /**
   * Declares that slot 1 holds an include of R.layout.lottie_error_view whose binding is stored at
   * slot 11.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views with an id but no binding expression, mapped to slots 12 to 18 so mapBindings can place
   * them in the array.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Pending-update bits: 0x1 included binding, 0x2 loading, 0x4 isEmpty, 0x8 message, 0x10
   * checked, 0x20 view model, 0x40 full refresh. The -1 start value is replaced by invalidateAll
   * in the constructor.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, new String[]{"lottie_error_view"}, new int[]{11},
        new int[]{R.layout.lottie_error_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 12);
    sViewsWithIds.put(R.id.spacerView, 13);
    sViewsWithIds.put(R.id.spacerView1, 14);
    sViewsWithIds.put(R.id.toolbar, 15);
    sViewsWithIds.put(R.id.toolbarRel, 16);
    sViewsWithIds.put(R.id.back, 17);
    sViewsWithIds.put(R.id.hintToolbar, 18);
  }

  public BookmarkedRecipeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree once and fills a 19-slot array that the private
    // constructor casts into typed fields.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private BookmarkedRecipeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of local observable fields, matching ids 0 to 4 handled in onFieldChange.
    super(bindingComponent, root, 5, (CardView) bindings[17], (LoadingButtonBinding) bindings[11],
        (TextView) bindings[18], (TextView) bindings[5], (MaterialCardView) bindings[6],
        (NestedScrollView) bindings[12], (RecyclerView) bindings[2],
        (ShimmerFrameLayout) bindings[3], (View) bindings[13], (View) bindings[14],
        (Toolbar) bindings[15], (RelativeLayout) bindings[16]);
    setContainedBinding(this.recipeList);
    // Clears the binding tags that mapBindings used to find these views.
    this.emptyText.setTag(null);
    this.cardContainer.setTag(null);
    CoordinatorLayout mboundView0 = (CoordinatorLayout) bindings[0];
    mboundView0.setTag(null);
    ConstraintLayout mboundView1 = (ConstraintLayout) bindings[1];
    mboundView1.setTag(null);
    LinearLayout mboundView4 = (LinearLayout) bindings[4];
    mboundView4.setTag(null);
    // Slots 7 to 10 may be null; each view present is bound as a TitleImageBinding and the result
    // is not kept.
    if (bindings[7] != null) {
      TitleImageBinding.bind((View) bindings[7]);
    }
    if (bindings[8] != null) {
      TitleImageBinding.bind((View) bindings[8]);
    }
    if (bindings[9] != null) {
      TitleImageBinding.bind((View) bindings[9]);
    }
    if (bindings[10] != null) {
      TitleImageBinding.bind((View) bindings[10]);
    }
    this.bookmarkList.setTag(null);
    this.shimmer.setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be fetched back from the
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving during this pass sets new bits for
    // the next pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // May be null; then every LiveData stays null and safeUnbox yields false, so the shimmer is
    // GONE, the list VISIBLE, and the included root and empty text GONE.
    BookmarkedRecipeViewModel viewModel = this.viewModel;
    View.OnClickListener viewModelClickListener = null;
    int viewModelShimmerVisibility = 0;
    int viewModelListVisibility = 0;
    java.lang.Boolean viewModelIsEmptyValue = null;
    int viewModelIsEmptyVisibility = 0;
    java.lang.String viewModelMessage = null;
    int viewModelCheckedVisibility = 0;

    // 0x7e covers bits 0x2 through 0x40, so a change only in the included binding (0x1) skips
    // every read and reaches only executeBindingsOn.
    if ((dirtyFlags & 0x7eL) != 0) {

      // The click listener is not LiveData, so only a new view model or a full refresh (0x60)
      // re-reads it.
      if ((dirtyFlags & 0x60L) != 0) {

        if (viewModel != null) {
          // read viewModel.clickListener
          viewModelClickListener = viewModel.getClickListener();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {
        LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingValue = null;

        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        // Observes this LiveData under local id 1, replacing any earlier one, so value changes
        // reach onChangeViewModelLoading and set 0x2; the isEmpty, message and checked reads below
        // use ids 2, 3 and 4 the same way.
        updateLiveDataRegistration(1, viewModelLoading);

        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingValue = viewModelLoading.getValue();
        }

        boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingValue);
        if ((dirtyFlags & 0x62L) != 0) {
          if (loading) {
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x2000L;
          }
        }
        // Shimmer and list are always opposite: loading true gives shimmer VISIBLE and list GONE,
        // false the reverse.
        viewModelShimmerVisibility = loading ? View.VISIBLE : View.GONE;
        viewModelListVisibility = loading ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x64L) != 0) {
        LiveData<java.lang.Boolean> viewModelIsEmpty = null;

        if (viewModel != null) {
          // read viewModel.isEmpty
          viewModelIsEmpty = viewModel.isEmpty();
        }
        updateLiveDataRegistration(2, viewModelIsEmpty);

        if (viewModelIsEmpty != null) {
          // read viewModel.isEmpty.getValue()
          viewModelIsEmptyValue = viewModelIsEmpty.getValue();
        }

        boolean isEmpty = ViewDataBinding.safeUnbox(viewModelIsEmptyValue);
        if ((dirtyFlags & 0x64L) != 0) {
          if (isEmpty) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
        // For example isEmpty true makes the included layout's root VISIBLE; false or null makes
        // it GONE.
        viewModelIsEmptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x68L) != 0) {
        LiveData<java.lang.String> viewModelMessageData = null;

        if (viewModel != null) {
          // read viewModel.message
          viewModelMessageData = viewModel.getMessage();
        }
        // The message may be null and is passed on as is.
        updateLiveDataRegistration(3, viewModelMessageData);

        if (viewModelMessageData != null) {
          // read viewModel.message.getValue()
          viewModelMessage = viewModelMessageData.getValue();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {
        LiveData<java.lang.Boolean> viewModelChecked = null;
        java.lang.Boolean viewModelCheckedValue = null;

        if (viewModel != null) {
          // read viewModel.checked
          viewModelChecked = viewModel.getChecked();
        }
        updateLiveDataRegistration(4, viewModelChecked);

        if (viewModelChecked != null) {
          // read viewModel.checked.getValue()
          viewModelCheckedValue = viewModelChecked.getValue();
        }

        boolean checked = ViewDataBinding.safeUnbox(viewModelCheckedValue);
        if ((dirtyFlags & 0x70L) != 0) {
          if (checked) {
            dirtyFlags |= 0x1000L;
          } else {
            dirtyFlags |= 0x800L;
          }
        }
        // The checked value, not isEmpty, drives the empty text's visibility.
        viewModelCheckedVisibility = checked ? View.VISIBLE : View.GONE;
      }
    }
    // Each view is touched only when one of its inputs is in the snapshot; for example flags 0x8
    // alone run only setButtonText.
    if ((dirtyFlags & 0x64L) != 0) {
      this.recipeList.getRoot().setVisibility(viewModelIsEmptyVisibility);
      this.recipeList.setLoading(viewModelIsEmptyValue);
    }
    // constant values, applied only on a full invalidation
    if ((dirtyFlags & 0x40L) != 0) {
      this.recipeList.setMaxCount(getColorFromResource(getRoot(), R.color.white));
      this.recipeList.setColor(288);
      this.recipeList.setIconRes(288);
      this.recipeList.setProgress(R.raw.cant_find);
      this.recipeList.setTextSize(getColorFromResource(getRoot(), R.color.secondary_text_nux));
      this.recipeList.setHint("???????? ????????");
      this.recipeList.setEnabled(Boolean.TRUE);
      // Radii come from the card's own resources: the first two use margin_24, the next two
      // margin_0, and the last two arguments are null.
      CardBindingAdapter.setCornerRadii(this.cardContainer,
          this.cardContainer.getResources().getDimension(R.dimen.margin_24),
          this.cardContainer.getResources().getDimension(R.dimen.margin_24),
          this.cardContainer.getResources().getDimension(R.dimen.margin_0),
          this.cardContainer.getResources().getDimension(R.dimen.margin_0),
          null, null);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      this.recipeList.setButtonText(viewModelMessage);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.recipeList.setOnButtonClick(viewModelClickListener);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      this.emptyText.setVisibility(viewModelCheckedVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      this.bookmarkList.setVisibility(viewModelListVisibility);
      this.shimmer.setVisibility(viewModelShimmerVisibility);
    }
    // Runs the included binding's pending updates after the setters above, so the values just set
    // show in the same pass.
    executeBindingsOn(this.recipeList);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    if(recipeList.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment, not OR: pending bits are replaced by 0x40, which every mask from 0x60 to 0x7e
      // contains, so the next pass recomputes everything.
      mDirtyFlags = 0x40L;
    }
    recipeList.invalidateAll();
    requestRebind();
  }

  /**
   * Routes a change by local field id to the handler that sets that field's bit; unknown ids
   * return false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeLoadingButton((LoadingButtonBinding) object, fieldId);
      }
      case 1: {
        return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      }
      case 2: {
        return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      }
      case 3: {
        return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      }
      case 4: {
        return onChangeViewModelChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeLoadingButton(LoadingButtonBinding LoadingButton, int fieldId) {
    // fieldId 0 means the whole observed object changed; only then is the bit set and true
    // returned, which lets ViewDataBinding schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included binding's LiveData is observed under the same lifecycle.
    recipeList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable BookmarkedRecipeViewModel Viewmodel) {
    this.viewModel = Viewmodel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    // 113 is the variable id that setVariable routes here.
    notifyPropertyChanged(113);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 113 is accepted; any other id returns false and stores nothing.
        if (113 == variableId) {
            setViewModel((BookmarkedRecipeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
