/*
 * Binds a layout of lists, shimmer placeholders, dividers and five included layouts to LiveData
 * values of a MealActivityViewModel. The constructor maps a 40-slot view tree into the views
 * expected by ActivityMealDetailBinding and checks some included layouts. After that, each change
 * only marks a bit in mDirtyFlags under the object's lock: a new view model, a LiveData or
 * included-binding change routed through onFieldChange, or invalidateAll. executeBindings later
 * takes and clears those bits and touches only the views whose masks they hit. Each LiveData is
 * registered under a local field id that must match its case in onFieldChange, because that id
 * picks the dirty bit. invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the same
 * five included bindings, and executeBindings flushes them last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.coach.view.mealDetail.MealActivityViewModel;
import ir.norrenix.diet.plan.data.local.mapper.DietMealModel;
import layouts.LoadingLayoutBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewbinding.ViewBindings;

public class DietMealDetailBinding extends ActivityMealDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit layout: bits 0 to 14 mirror local field ids (1 << id), 0x10000 marks a new view model
     * and 0x20000 a full refresh. Every mask in executeBindings includes those two, so either one
     * recomputes everything. Higher bits are only set on the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    static {
        // There are 40 slots (0 to 39). Slots 27 to 31 hold the included layouts hosted by slots
        // 2, 3 and 6. Slots 32 to 39 are views that have ids but no binding expressions.
        includedLayouts = new ViewDataBinding.IncludedLayouts(40);
        // The three arrays are parallel, so generate_diet_view lands in slot 27, diet_active_view
        // in 28 and diet_fasting_active_view in 29. The private constructor then casts those slots
        // to NuxCardBinding, ValueCardBinding and ProgressCardBinding.
        includedLayouts.setIncludes(2, new String[]{"generate_diet_view", "diet_active_view", "diet_fasting_active_view"}, new int[]{27, 28, 29}, new int[]{R.layout.generate_diet_view, R.layout.diet_active_view, R.layout.diet_fasting_active_view});
        includedLayouts.setIncludes(3, new String[]{"diet_package_with_consumed_view"}, new int[]{30}, new int[]{R.layout.diet_package_with_consumed_view});
        includedLayouts.setIncludes(6, new String[]{"add_food_view"}, new int[]{31}, new int[]{R.layout.add_food_view});
        viewsWithIds = new SparseIntArray();
        // Lets mapBindings place these id-only views in slots 32 to 39, which the private
        // constructor reads as app bar, toolbar, back icon and the rest.
        viewsWithIds.put(R.id.appBarLayout, 32);
        viewsWithIds.put(R.id.toolbar, 33);
        viewsWithIds.put(R.id.toolbarRel, 34);
        viewsWithIds.put(R.id.back, 35);
        viewsWithIds.put(R.id.viewem, 36);
        viewsWithIds.put(R.id.viewSpaceshim, 37);
        viewsWithIds.put(R.id.containerFoodFacts, 38);
        viewsWithIds.put(R.id.scrollView, 39);
    }

    public DietMealDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View iRoot) {
        // mapBindings walks the view tree once and fills a 40-element array by slot, which the
        // private constructor then unpacks.
        this(bindingComponent, iRoot, mapBindings(bindingComponent, iRoot, 40, includedLayouts, viewsWithIds));
    }

    private DietMealDetailBinding(DataBindingComponent bindingComponent, View iRoot, Object[] bindings) {
        // 15 is the number of local observed fields, matching onFieldChange ids 0 to 14. The slot
        // casts must follow the parameter order of the ActivityMealDetailBinding constructor.
        super(bindingComponent, iRoot, 15
                , (ItemCardBinding) bindings[31]
                , (AppBarLayout) bindings[32]
                , (ImageView) bindings[35]
                , (RecyclerStateBinding) bindings[30]
                , (ConstraintLayout) bindings[38]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (ValueCardBinding) bindings[28]
                , (ProgressCardBinding) bindings[29]
                , (NuxCardBinding) bindings[27]
                , (View) bindings[14]
                , (View) bindings[10]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[9]
                , (ShimmerFrameLayout) bindings[17]
                , (ShimmerFrameLayout) bindings[11]
                , (ShimmerFrameLayout) bindings[4]
                , (TextView) bindings[13]
                , (Toolbar) bindings[33]
                , (RelativeLayout) bindings[34]
                , (View) bindings[8]
                , (View) bindings[37]
                , (View) bindings[36]
                , (NestedScrollView) bindings[39]
        );
        // All bits are set until invalidateAll at the end of the constructor replaces them with
        // the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Registers each included binding as a child of this one so it is tied to this parent
        // binding.
        setContainedBinding(this.includedToolbar);
        setContainedBinding(this.headerLayout);
        // Tags on views that take bound values are cleared here.
        this.mainContainer.setTag(null);
        this.bottomContainer.setTag(null);
        setContainedBinding(this.sideMenu);
        setContainedBinding(this.summaryCard);
        setContainedBinding(this.emptyState);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.footer.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[12]).setTag(null);
        // Slots 20, 21, 22, 25 and 26 are bound with PlaceholderBinding only when the view exists
        // in the inflated tree; a null slot is skipped without error.
        if (bindings[20] != null) {
            PlaceholderBinding.bind((View) bindings[20]);
        }
        if (bindings[22] != null) {
            PlaceholderBinding.bind((View) bindings[22]);
        }
        if (bindings[21] != null) {
            PlaceholderBinding.bind((View) bindings[21]);
        }
        // The included calendar layout must contain all of its required child views.
        requiredViews:
        {
            if (bindings[23] != null) {
                View calendarView = (View) bindings[23];
                // missingId is moved forward before each lookup, so the exception names the first
                // child not found. For example, if addView_111 is present but containerCalendar is
                // absent, the message names containerCalendar.
                int missingId = R.id.addView_111;
                if (ViewBindings.findChildViewById(calendarView, R.id.addView_111) != null) {
                    missingId = R.id.containerCalendar;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(calendarView, R.id.containerCalendar) != null) {
                        missingId = R.id.title_55;
                        if (ViewBindings.findChildViewById(calendarView, R.id.title_55) != null) {
                            missingId = R.id.viewTop_1112;
                            if (ViewBindings.findChildViewById(calendarView, R.id.viewTop_1112) != null) {
                                break requiredViews;
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; when all four children exist, the break above
                // leaves the block first.
                String resourceName = calendarView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        ((LinearLayout) bindings[18]).setTag(null);
        if (bindings[24] != null) {
            View includedView = (View) bindings[24];
            // The same check for slot 24, which requires a single child id.
            if (ViewBindings.findChildViewById(includedView, R.id.view_iffs_1) == null) {
                String resourceName = includedView.getResources().getResourceName(R.id.view_iffs_1);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        if (bindings[25] != null) {
            PlaceholderBinding.bind((View) bindings[25]);
        }
        if (bindings[26] != null) {
            PlaceholderBinding.bind((View) bindings[26]);
        }
        ((LinearLayout) bindings[5]).setTag(null);
        if (bindings[19] != null) {
            LoadingLayoutBinding.bind((View) bindings[19]);
        }
        this.spacer.setTag(null);
        this.totalText.setTag(null);
        this.subtitleText.setTag(null);
        this.noteText.setTag(null);
        this.breakfastList.setTag(null);
        this.lunchList.setTag(null);
        this.breakfastShimmer.setTag(null);
        this.lunchShimmer.setTag(null);
        this.dinnerShimmer.setTag(null);
        // Tagging the root with this binding lets the binding be found again from its root view.
        iRoot.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit so the first pass binds every view.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the single bit 0x20000 is part of every mask in
            // executeBindings, so it makes all values recompute.
            this.mDirtyFlags = 0x20000L;
        }
        // Each included binding is invalidated as well, so the whole tree rebinds in the next
        // pass.
        this.emptyState.invalidateAll();
        this.sideMenu.invalidateAll();
        this.summaryCard.invalidateAll();
        this.headerLayout.invalidateAll();
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then each of the five children; the first dirty one
            // returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        if (this.sideMenu.hasPendingBindings()) {
            return true;
        }
        if (this.summaryCard.hasPendingBindings()) {
            return true;
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setMealActivityViewModel(@Nullable MealActivityViewModel iMealActivityViewModel) {
        this.mealActivityViewModel = iMealActivityViewModel;
        synchronized (this) {
            // Bit 0x10000, together with 0x20000, forms the 0x30000 part of every mask, so a new
            // view model re-reads all of its LiveData and re-registers their observers.
            mDirtyFlags |= 0x10000L;
        }
        // 113 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to the same five children, so included bindings can observe LiveData with the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.sideMenu.setLifecycleOwner(lifecycleOwner);
        this.summaryCard.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int iLocalFieldId, Object iObject, int iFieldId) {
        // Ids 2, 3, 5 to 10, 12 and 13 are the LiveData ids passed to updateLiveDataRegistration
        // in executeBindings. The rest belong to the included bindings. Case n sets bit 1 << n;
        // for example, 12 gives 0x1000.
        switch (iLocalFieldId) {
            case 0:
                return onChangeProgressCard((ProgressCardBinding) iObject, iFieldId);
            case 1:
                return onChangeNuxCard((NuxCardBinding) iObject, iFieldId);
            case 2:
                return onChangeMealActivityViewModelIsEmptyState((androidx.lifecycle.MutableLiveData) iObject, iFieldId);
            case 3:
                return onChangeMealActivityViewModelIsLunchEmpty((androidx.lifecycle.MutableLiveData) iObject, iFieldId);
            case 4:
                return onChangeItemCard((ItemCardBinding) iObject, iFieldId);
            case 5:
                return onChangeMealActivityViewModelIsLoading((androidx.lifecycle.MutableLiveData) iObject, iFieldId);
            // Java matches switch cases by value, so putting default among the cases does not stop
            // ids 6 to 14 from reaching their handlers.
            default:
                return false;
            case 6:
                return onChangeMealActivityViewModelIsDinnerLoading((androidx.lifecycle.MutableLiveData) iObject, iFieldId);
            case 7:
                return onChangeMealActivityViewModelDietMeal((androidx.lifecycle.MutableLiveData) iObject, iFieldId);
            case 8:
                return onChangeMealActivityViewModelIsSummaryVisible((androidx.lifecycle.MutableLiveData) iObject, iFieldId);
            case 9:
                return onChangeMealActivityViewModelMealTitle((androidx.lifecycle.MutableLiveData) iObject, iFieldId);
            case 10:
                return onChangeMealActivityViewModelCalories((LiveData) iObject, iFieldId);
            case 11:
                return onChangeRecyclerState((RecyclerStateBinding) iObject, iFieldId);
            case 12:
                return onChangeMealActivityViewModelDietDayIndex((androidx.lifecycle.MutableLiveData) iObject, iFieldId);
            case 13:
                return onChangeMealActivityViewModelDietName((androidx.lifecycle.MutableLiveData) iObject, iFieldId);
            case 14:
                return onChangeValueCard((ValueCardBinding) iObject, iFieldId);
        }
    }

    private boolean onChangeProgressCard(final ProgressCardBinding iProgressCard, final int iFieldId) {
        // Each handler follows this pattern: only field id 0 sets its bit and returns true, which
        // tells the base class a rebind is needed. Any other id returns false and leaves the flags
        // untouched.
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNuxCard(final NuxCardBinding iNuxCard, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMealActivityViewModelIsEmptyState(final androidx.lifecycle.MutableLiveData iIsEmptyState, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMealActivityViewModelIsLunchEmpty(final androidx.lifecycle.MutableLiveData iIsLunchEmpty, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemCard(final ItemCardBinding iItemCard, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMealActivityViewModelIsLoading(final androidx.lifecycle.MutableLiveData iIsLoading, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMealActivityViewModelIsDinnerLoading(final androidx.lifecycle.MutableLiveData iIsDinnerLoading, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMealActivityViewModelDietMeal(final androidx.lifecycle.MutableLiveData iDietMeal, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMealActivityViewModelIsSummaryVisible(final androidx.lifecycle.MutableLiveData iIsSummaryVisible, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMealActivityViewModelMealTitle(final androidx.lifecycle.MutableLiveData iMealTitle, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMealActivityViewModelCalories(final LiveData iCalories, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                // For example, a new value from getDayToStart arrives here as field 10 and sets
                // 0x400. That bit falls inside masks 0x31500 (card visibility) and 0x30400
                // (sideMenu.setFat).
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecyclerState(final RecyclerStateBinding iRecyclerState, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMealActivityViewModelDietDayIndex(final androidx.lifecycle.MutableLiveData iDietDayIndex, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMealActivityViewModelDietName(final androidx.lifecycle.MutableLiveData iDietName, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValueCard(final ValueCardBinding iValueCard, final int iFieldId) {
        if (iFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // If the view model is null, every LiveData below stays null. Boolean flags then unbox to
        // false, and the text and calories values stay null.
        MealActivityViewModel viewModel = this.mealActivityViewModel;
        int emptyStateHiddenVisibility;
        int emptyStateVisibility;
        int lunchEmptyHiddenVisibility;
        int loadingHiddenVisibility;
        int loadingVisibility;
        int dietMealVisibility;
        String mealTitle;
        Integer calories;
        boolean hasCalories;
        String dietName;
        int dinnerLoadingVisibility;
        // 0x337ec is the union of the view-model, full-refresh and LiveData bits. When only
        // included-binding bits (0x1, 0x2, 0x10, 0x800, 0x4000) are dirty, this block is skipped
        // and the pass only flushes the children at the end.
        if ((dirtyFlags & 0x337ecL) != 0L) {
            // Each sub-block's mask is 0x30000 plus its own LiveData bit. A new view model or full
            // refresh recomputes every value, while one LiveData change recomputes only its own.
            if ((dirtyFlags & 0x30004L) != 0L) {
                LiveData isEmptyStateData = null;
                if (viewModel != null) {
                    isEmptyStateData = viewModel.isEmptyState();
                }
                // Ties field id 2 to the current LiveData, so its later changes arrive in
                // onFieldChange case 2 and set bit 0x4.
                updateLiveDataRegistration(2, isEmptyStateData);
                // safeUnbox turns a null value into false.
                boolean isEmptyState = ViewDataBinding.safeUnbox(isEmptyStateData != null ? (Boolean) isEmptyStateData.getValue() : null);
                if ((dirtyFlags & 0x30004L) != 0L) {
                    if (isEmptyState) {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // Example: true hides dividerTop, titleText, subtitleText and lunchShimmer and
                // shows breakfastList; false does the opposite.
                emptyStateHiddenVisibility = isEmptyState ? View.GONE : View.VISIBLE;
                emptyStateVisibility = isEmptyState ? View.VISIBLE : View.GONE;
            } else {
                // These zero placeholders are never applied, because each setter below is guarded
                // by the same mask that chose this branch.
                emptyStateVisibility = 0;
                emptyStateHiddenVisibility = 0;
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                LiveData isLunchEmptyData = null;
                if (viewModel != null) {
                    // The getHasDiet value is read here; true makes emptyState's root GONE below,
                    // and false or null leaves it VISIBLE.
                    isLunchEmptyData = viewModel.getHasDiet();
                }
                updateLiveDataRegistration(3, isLunchEmptyData);
                boolean isLunchEmpty = ViewDataBinding.safeUnbox(isLunchEmptyData != null ? (Boolean) isLunchEmptyData.getValue() : null);
                if ((dirtyFlags & 0x30008L) != 0L) {
                    dirtyFlags |= isLunchEmpty ? 0x2000000L : 0x1000000L;
                }
                lunchEmptyHiddenVisibility = isLunchEmpty ? View.GONE : View.VISIBLE;
            } else {
                lunchEmptyHiddenVisibility = 0;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                LiveData isLoadingData = null;
                if (viewModel != null) {
                    isLoadingData = viewModel.isLoading();
                }
                updateLiveDataRegistration(5, isLoadingData);
                boolean isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
                if ((dirtyFlags & 0x30020L) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                loadingHiddenVisibility = isLoading ? View.GONE : View.VISIBLE;
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                loadingHiddenVisibility = 0;
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData isDinnerLoadingData = null;
                if (viewModel != null) {
                    // The getResetFlag value is read here; only true shows breakfastShimmer below.
                    isDinnerLoadingData = viewModel.getResetFlag();
                }
                updateLiveDataRegistration(6, isDinnerLoadingData);
                boolean isDinnerLoading = ViewDataBinding.safeUnbox(isDinnerLoadingData != null ? (Boolean) isDinnerLoadingData.getValue() : null);
                if ((dirtyFlags & 0x30040L) != 0L) {
                    dirtyFlags |= isDinnerLoading ? 0x800000000L : 0x400000000L;
                }
                dinnerLoadingVisibility = isDinnerLoading ? View.VISIBLE : View.GONE;
            } else {
                dinnerLoadingVisibility = 0;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                LiveData dietMealData = null;
                if (viewModel != null) {
                    dietMealData = viewModel.getDietMeal();
                }
                updateLiveDataRegistration(7, dietMealData);
                // Only whether the DietMeal value is non-null matters here; its contents are not
                // read in this binding.
                boolean hasDietMeal = (dietMealData != null ? (DietMealModel) dietMealData.getValue() : null) != null;
                if ((dirtyFlags & 0x30080L) != 0L) {
                    dirtyFlags |= hasDietMeal ? 0x20000000L : 0x10000000L;
                }
                dietMealVisibility = hasDietMeal ? View.VISIBLE : View.GONE;
            } else {
                dietMealVisibility = 0;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                LiveData mealTitleData = null;
                if (viewModel != null) {
                    mealTitleData = viewModel.getMealTitle();
                }
                updateLiveDataRegistration(9, mealTitleData);
                // Stays null when the LiveData or its value is null; it is then passed as null
                // text to totalText.
                mealTitle = mealTitleData != null ? (String) mealTitleData.getValue() : null;
            } else {
                mealTitle = null;
            }
            // Recomputed on a calories change (0x400), a day-index change (0x1000) or a change to
            // field 8 (0x100), because all three feed the card visibility computed below.
            if ((dirtyFlags & 0x31500L) != 0L) {
                LiveData caloriesData = null;
                if (viewModel != null) {
                    caloriesData = viewModel.getDayToStart();
                }
                updateLiveDataRegistration(10, caloriesData);
                calories = caloriesData != null ? (Integer) caloriesData.getValue() : null;
                // safeUnbox turns null into 0, so null, zero or a negative value all give false.
                // For example, 1500 gives true and sets 0x8000000, which opens the day-index read
                // below.
                hasCalories = ViewDataBinding.safeUnbox(calories) > 0;
                if ((dirtyFlags & 0x31500L) != 0L) {
                    dirtyFlags |= hasCalories ? 0x8000000L : 0x4000000L;
                }
            } else {
                calories = null;
                hasCalories = false;
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                LiveData dietNameData = null;
                if (viewModel != null) {
                    dietNameData = viewModel.getDietName();
                }
                updateLiveDataRegistration(13, dietNameData);
                dietName = dietNameData != null ? (String) dietNameData.getValue() : null;
            } else {
                dietName = null;
            }
        } else {
            // Placeholders for the skipped case; every setter mask below lies inside 0x337ec, so
            // none of these values reaches a view.
            calories = null;
            mealTitle = null;
            dietName = null;
            hasCalories = false;
            emptyStateVisibility = 0;
            emptyStateHiddenVisibility = 0;
            dinnerLoadingVisibility = 0;
            dietMealVisibility = 0;
            loadingVisibility = 0;
            loadingHiddenVisibility = 0;
            lunchEmptyHiddenVisibility = 0;
        }
        // Cards depend on calories being set while the diet day index is still below one.
        boolean showStartCards;
        // Only entered when hasCalories set 0x8000000 in this same pass. Otherwise the day index
        // is neither read nor re-registered, and showStartCards starts false.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            LiveData dietDayIndexData = null;
            if (viewModel != null) {
                dietDayIndexData = viewModel.getDietDayIndex();
            }
            updateLiveDataRegistration(12, dietDayIndexData);
            // The String value is parsed as an integer: "0" gives 0, so showStartCards is true,
            // while "2" gives false.
            int dietDayIndex = ViewDataBinding.safeUnbox(Integer.valueOf(dietDayIndexData != null ? (String) dietDayIndexData.getValue() : null));
            showStartCards = dietDayIndex < 1;
        } else {
            showStartCards = false;
        }
        if ((dirtyFlags & 0x31500L) != 0L) {
            if (!hasCalories) {
                showStartCards = false;
            }
            if ((dirtyFlags & 0x31500L) != 0L) {
                if (showStartCards) {
                    // When showStartCards is true, bits 0x80000 and 0x200000000 are added; these
                    // are the bits the fasting read below tests.
                    dirtyFlags = dirtyFlags | 0x80000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x100000000L;
                }
            }
        } else {
            showStartCards = false;
        }
        boolean isSummaryVisible;
        boolean isSideMenuVisible;
        // getDietIsFasting is read, and registered as field 8, only when one of the two bits set
        // above is present, which means only when showStartCards is true.
        if ((dirtyFlags & 0x200080000L) != 0L) {
            LiveData isSummaryVisibleData = null;
            if (viewModel != null) {
                isSummaryVisibleData = viewModel.getDietIsFasting();
            }
            updateLiveDataRegistration(8, isSummaryVisibleData);
            isSummaryVisible = ViewDataBinding.safeUnbox(isSummaryVisibleData != null ? (Boolean) isSummaryVisibleData.getValue() : null);
            // The side menu takes the opposite of the fasting flag, so at most one of the two
            // cards can be shown.
            if ((dirtyFlags & 0x200000000L) != 0L) {
                isSideMenuVisible = !isSummaryVisible;
            } else {
                isSideMenuVisible = false;
            }
        } else {
            isSummaryVisible = false;
            isSideMenuVisible = false;
        }
        int summaryCardVisibility;
        int sideMenuVisibility;
        if ((dirtyFlags & 0x31500L) != 0L) {
            if (!showStartCards) {
                isSummaryVisible = false;
            }
            if (!showStartCards) {
                isSideMenuVisible = false;
            }
            if ((dirtyFlags & 0x31500L) != 0L) {
                dirtyFlags |= isSummaryVisible ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x31500L) != 0L) {
                dirtyFlags |= isSideMenuVisible ? 0x80000000L : 0x40000000L;
            }
            // Example: calories 1500, day index "0" and fasting true show summaryCard and hide
            // sideMenu; fasting false shows sideMenu instead; failing either start condition hides
            // both cards.
            summaryCardVisibility = isSummaryVisible ? View.VISIBLE : View.GONE;
            sideMenuVisibility = isSideMenuVisible ? View.VISIBLE : View.GONE;
        } else {
            summaryCardVisibility = 0;
            sideMenuVisibility = 0;
        }
        // Only the lunch list takes loadingVisibility; the other four views take the inverse. The
        // add-food entry (includedToolbar) stays shown, so a meal with foods takes more.
        if ((dirtyFlags & 0x30020L) != 0L) {
            this.dividerBottom.setVisibility(loadingHiddenVisibility);
            this.spacer.setVisibility(loadingHiddenVisibility);
            this.noteText.setVisibility(loadingHiddenVisibility);
            this.lunchList.setVisibility(loadingVisibility);
            this.dinnerShimmer.setVisibility(loadingHiddenVisibility);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            // The header is shown only while the DietMeal LiveData holds a non-null value.
            this.headerLayout.getRoot().setVisibility(dietMealVisibility);
        }
        if ((dirtyFlags & 0x31500L) != 0L) {
            this.sideMenu.getRoot().setVisibility(sideMenuVisibility);
            this.summaryCard.getRoot().setVisibility(summaryCardVisibility);
        }
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Runs only on a full refresh (0x20000), not on a view-model change, so protein is
            // reset to 0 only by invalidateAll.
            this.sideMenu.setProtein(0);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            // Passes the getDayToStart Integer unchanged, null included, to the side menu's fat
            // value.
            this.sideMenu.setFat(calories);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            // The diet name goes to the side menu label; it is null when the view model or its
            // value is null.
            this.sideMenu.setLabel(dietName);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            this.emptyState.getRoot().setVisibility(lunchEmptyHiddenVisibility);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            // Driven by the isEmptyState value: breakfastList takes the shown state while the
            // other four views take the hidden one.
            this.dividerTop.setVisibility(emptyStateHiddenVisibility);
            this.titleText.setVisibility(emptyStateHiddenVisibility);
            this.subtitleText.setVisibility(emptyStateHiddenVisibility);
            this.breakfastList.setVisibility(emptyStateVisibility);
            this.lunchShimmer.setVisibility(emptyStateHiddenVisibility);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            TextViewBindingAdapter.setText(this.totalText, mealTitle);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            // breakfastShimmer follows the getResetFlag value, not the isLoading value that drives
            // the other shimmer views.
            this.breakfastShimmer.setVisibility(dinnerLoadingVisibility);
        }
        // Children run after the parent has pushed values such as setFat and setLabel into them,
        // so those values reach their views in this same pass. Children that are dirty from their
        // own changes are flushed here too.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.sideMenu);
        executeBindingsOn(this.summaryCard);
        executeBindingsOn(this.headerLayout);
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 113 is handled. Returning false for any other id tells the caller this layout
        // has no such variable.
        if (113 == variableId) {
            setMealActivityViewModel((MealActivityViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
