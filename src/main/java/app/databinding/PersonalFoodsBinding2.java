/*
 * Binds the personal-foods screen to a ZenveZoViewModel, whose two LiveData values decide which
 * views are shown. isLoadingLiveData controls the shimmer placeholder, isEmptyLiveData controls
 * rootLayout, and the two together set the included AddZenveZoBinding's showDay flag. The setter
 * and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, reads the values and touches only the views whose bits are set, then runs the
 * included binding's pending bindings. The included binding shares this binding's invalidation,
 * pending state and lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.zenveZo.view.foods.ZenveZoViewModel;

public class PersonalFoodsBinding2 extends PersonalFoodsBinding {
  /**
   * Declares that the root (slot 0) includes add_personal_food_view, inflated into slot 23 of the
   * 33-slot array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(33);
    sIncludes.setIncludes(0, new String[] {"add_personal_food_view"}, new int[] {23}, new int[] {
        ir.norrenix.diet.R.layout.add_personal_food_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ir.norrenix.diet.R.id.appBarLayout, 24);
    sViewsWithIds.put(ir.norrenix.diet.R.id.toolbar, 25);
    sViewsWithIds.put(ir.norrenix.diet.R.id.base_toolbar_title, 26);
    sViewsWithIds.put(ir.norrenix.diet.R.id.back, 27);
    sViewsWithIds.put(ir.norrenix.diet.R.id.recyclerView, 28);
    sViewsWithIds.put(ir.norrenix.diet.R.id.myFoodsIsEmpty, 29);
    sViewsWithIds.put(ir.norrenix.diet.R.id.myFoodsIsEmptyHint, 30);
    sViewsWithIds.put(ir.norrenix.diet.R.id.add_personal_food_view_2, 31);
    sViewsWithIds.put(ir.norrenix.diet.R.id.quickAddImage, 32);
  }

  /**
   * Bits: 1 included binding, 2 loading LiveData, 4 empty LiveData, 8 view model, 16 full
   * invalidation; all ones until the constructor's invalidateAll so nothing is skipped.
   */
  public long mDirtyFlags = -1;

  public PersonalFoodsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private PersonalFoodsBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves three observable slots: 0 for the included binding, 1 for isLoadingLiveData and 2
    // for isEmptyLiveData, matching the cases in onFieldChange.
    super(bindingComponent, root, 3, (AddZenveZoBinding) bindings[23],
        (CardView) bindings[31], (AppBarLayout) bindings[24],
        (ImageView) bindings[27], (TextView) bindings[26],
        (ConstraintLayout) bindings[3], (TextView) bindings[29],
        (TextView) bindings[30], (ImageView) bindings[32],
        (RecyclerView) bindings[28], (ShimmerFrameLayout) bindings[1],
        (Toolbar) bindings[25]);
    // Marks the included binding as contained, so its rebind requests go through this binding.
    if (this.includedToolbar != null) {
      setContainedBinding(this.includedToolbar);
    }
    this.rootLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    // Bind the included placeholder rows that exist in this layout variant.
    if (bindings[4] != null) {
      PlaceholderItemBinding.bind((View) bindings[4]);
    }
    if (bindings[13] != null) {
      PlaceholderItemBinding.bind((View) bindings[13]);
    }
    if (bindings[14] != null) {
      PlaceholderItemBinding.bind((View) bindings[14]);
    }
    if (bindings[15] != null) {
      PlaceholderItemBinding.bind((View) bindings[15]);
    }
    if (bindings[16] != null) {
      PlaceholderItemBinding.bind((View) bindings[16]);
    }
    if (bindings[18] != null) {
      PlaceholderItemBinding.bind((View) bindings[18]);
    }
    if (bindings[17] != null) {
      PlaceholderItemBinding.bind((View) bindings[17]);
    }
    if (bindings[19] != null) {
      PlaceholderItemBinding.bind((View) bindings[19]);
    }
    if (bindings[20] != null) {
      PlaceholderItemBinding.bind((View) bindings[20]);
    }
    if (bindings[21] != null) {
      PlaceholderItemBinding.bind((View) bindings[21]);
    }
    if (bindings[22] != null) {
      PlaceholderItemBinding.bind((View) bindings[22]);
    }
    if (bindings[5] != null) {
      PlaceholderItemBinding.bind((View) bindings[5]);
    }
    if (bindings[6] != null) {
      PlaceholderItemBinding.bind((View) bindings[6]);
    }
    if (bindings[7] != null) {
      PlaceholderItemBinding.bind((View) bindings[7]);
    }
    if (bindings[8] != null) {
      PlaceholderItemBinding.bind((View) bindings[8]);
    }
    if (bindings[9] != null) {
      PlaceholderItemBinding.bind((View) bindings[9]);
    }
    if (bindings[10] != null) {
      PlaceholderItemBinding.bind((View) bindings[10]);
    }
    if (bindings[11] != null) {
      PlaceholderItemBinding.bind((View) bindings[11]);
    }
    if (bindings[12] != null) {
      PlaceholderItemBinding.bind((View) bindings[12]);
    }
    this.shimmerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 16 falls inside every mask that executeBindings tests (0x1e, 0x1a, 0x1c), so every view is
      // refreshed.
      mDirtyFlags = 16;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts too, since executeBindings runs it.
    if (includedToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ZenveZoViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 8 is in all three masks, so a new view model re-reads and re-registers both LiveData
      // values.
      mDirtyFlags |= 8;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each observable slot to its dirty bit; only fieldId 0 counts, and returning true makes
    // the base class schedule a rebind.
    switch (localFieldId) {
      case 0: {
        AddZenveZoBinding changedIncludedToolbar = (AddZenveZoBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 1;
          }
          return true;
        }
        return false;
      }
      case 1: {
        LiveData<?> viewModelIsLoadingLiveData = (LiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 2;
          }
          return true;
        }
        return false;
      }
      case 2: {
        MutableLiveData<?> viewModelIsEmptyLiveData = (MutableLiveData<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 4;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes and clears the pending bits under the lock, so changes that arrive during this pass
    // set fresh bits for the next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ZenveZoViewModel viewModel = this.viewModel;
    boolean includedToolbarVisible = false;
    Boolean viewModelIsLoadingLiveDataGetValue;
    boolean viewModelIsLoading;
    boolean viewModelIsEmpty;
    LiveData<Boolean> viewModelIsLoadingLiveData;
    int rootLayoutVisibility;
    int shimmerLayoutVisibility;

    // Runs when the view model, either LiveData or a full invalidation is dirty.
    if ((dirtyFlags & 0x1eL) != 0) {
      // Skipped when only isEmptyLiveData changed. Example: dirty 0x2 gives 0x2 & 0x1a = 0x2, so
      // the shimmer is recomputed, while dirty 0x4 gives 0 and the shimmer is left alone.
      if ((dirtyFlags & 0x1aL) != 0) {
        viewModelIsLoadingLiveData = (viewModel != null) ? viewModel.isLoadingLiveData : null;
        // Re-registers slot 1 so the binding observes the current view model's LiveData; a null
        // LiveData ends that observation.
        updateLiveDataRegistration(1, viewModelIsLoadingLiveData);

        viewModelIsLoadingLiveDataGetValue =
            (viewModelIsLoadingLiveData != null) ? viewModelIsLoadingLiveData.getValue() : null;
        // safeUnbox turns a null value into false, so an unset LiveData counts as not loading.
        viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingLiveDataGetValue);
        if (viewModelIsLoading) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
        // Example: loading true shows the shimmer, while false or null hides it with GONE.
        shimmerLayoutVisibility = viewModelIsLoading ? View.VISIBLE : View.GONE;
      }
      else {
        viewModelIsLoadingLiveData = null;
        viewModelIsLoadingLiveDataGetValue = null;
        shimmerLayoutVisibility = 0;
        viewModelIsLoading = false;
      }
      // The empty LiveData is read for any bit in 0x1e, even on a loading-only change, because the
      // showDay flag below needs it.
      LiveData<Boolean> viewModelIsEmptyLiveData =
          (viewModel != null) ? viewModel.isEmptyLiveData : null;
      updateLiveDataRegistration(2, viewModelIsEmptyLiveData);

      viewModelIsEmpty = ViewDataBinding.safeUnbox(
          viewModelIsEmptyLiveData != null ? viewModelIsEmptyLiveData.getValue() : null);
      // The empty result is recorded as a local bit: 0x40 when empty, 0x20 when not.
      if ((dirtyFlags & 0x1eL) != 0) {
        if (viewModelIsEmpty) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModelIsEmpty) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
      // Example: a loading-only change (0x2) yields VISIBLE here, but the value is applied only
      // when a bit in 0x1c is set, so rootLayout is left as it was.
      rootLayoutVisibility =
          ((dirtyFlags & 0x1cL) == 0 || viewModelIsEmpty) ? View.VISIBLE : View.GONE;
    }
    else {
      rootLayoutVisibility = 0;
      viewModelIsLoadingLiveDataGetValue = null;
      viewModelIsEmpty = false;
      shimmerLayoutVisibility = 0;
      viewModelIsLoadingLiveData = null;
      viewModelIsLoading = false;
    }
    // The loading state is also needed when the list is not empty.
    if ((dirtyFlags & 0x20L) != 0) {

      // The loading LiveData may still be null here when the loading branch above was skipped, so
      // it is fetched again from the view model.
      if (viewModel != null) {
        viewModelIsLoadingLiveData = viewModel.isLoadingLiveData;
      }
      updateLiveDataRegistration(1, viewModelIsLoadingLiveData);

      // Falls back to the value read earlier when the LiveData is null; safeUnbox then maps null
      // to false.
      viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingLiveData != null
          ? viewModelIsLoadingLiveData.getValue() : viewModelIsLoadingLiveDataGetValue);
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModelIsLoading) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
    }
    if ((dirtyFlags & 0x1eL) != 0) {
      // Example: empty=false and loading=false give false, so setShowDay(true); either flag true
      // gives setShowDay(false).
      boolean viewModelIsEmptyOrLoading = viewModelIsEmpty || viewModelIsLoading;
      if (viewModelIsEmptyOrLoading) {
        dirtyFlags |= 0x100L;
      }
      else {
        dirtyFlags |= 0x80L;
      }
      includedToolbarVisible = !viewModelIsEmptyOrLoading;
    }
    if ((dirtyFlags & 0x1eL) != 0) {
      this.includedToolbar.setShowDay(includedToolbarVisible);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.rootLayout.setVisibility(rootLayoutVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
    }
    // Runs the included binding's own pending bindings after its showDay flag is set.
    executeBindingsOn(includedToolbar);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((ZenveZoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
