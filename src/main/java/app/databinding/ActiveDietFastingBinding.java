/*
 * Binds a TorlaLinViewModel to the fasting active-diet layout. Its LiveData values become text,
 * click listeners and the visibility of panels, shimmers and three included bindings. Changes
 * arrive through setViewModel, invalidateAll or onFieldChange, and each of these sets bits in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and clears
 * those bits, rereads only the LiveData whose bits are set, re-registers each one under its local
 * field id, and writes only the views whose inputs changed. The loading, empty, days-to-start,
 * fasting-hidden and diet-type values feed into one another to decide whether the root layout, the
 * header text and the daily and hourly panels are shown.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewbinding.ViewBindings;
import ir.norrenix.diet.R;
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet;
import ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel;

/**
 * Binds TorlaLinViewModel to the fasting version of the active-diet screen. Bits 0x1 to
 * 0x1000 of mDirtyFlags stand for the observed objects with local field ids 0 to 12, in that
 * order. 0x2000 marks a new viewModel and 0x4000 marks a full rebind. Higher bits exist only in
 * the local copy inside executeBindings.
 */
public class ActiveDietFastingBinding extends ActiveDietBinding {

    /**
     * Declares that the view at binding index 1 hosts three included layouts, whose bindings are
     * placed at indices 16, 17 and 18 of the 22-slot array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that carry no binding tag are found by resource id instead and placed at indices 19 to
     * 21 of the same array.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(1,new String[]{"diet_navigator_view","fasting_daily_view","fasting_hourly_view"},new int[]{16,17,18},new int[]{ir.norrenix.diet.R.layout.diet_navigator_view, ir.norrenix.diet.R.layout.fasting_daily_view, ir.norrenix.diet.R.layout.fasting_hourly_view});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(ir.norrenix.diet.R.id.image, 19);
        VIEWS_WITH_IDS.put(ir.norrenix.diet.R.id.myFoodsIsEmpty, 20);
        VIEWS_WITH_IDS.put(ir.norrenix.diet.R.id.myFoodsIsEmptyHint, 21);
    }
    // views
    @NonNull
    public final android.widget.TextView dietNameView;
    /**
     * Starts as all ones so the binding reports pending work until the constructor's invalidateAll
     * narrows it to the full-rebind bit; every read and write of it in this class happens inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ActiveDietFastingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 22-slot array; slots for views absent
        // from the inflated layout stay null, which is why slots 11 to 15 are null-checked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }
    private ActiveDietFastingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of observed local field ids, 0 to 12, that onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[3]
            , (app.databinding.CardGridBinding) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (app.databinding.CardItemBinding3) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (app.databinding.DashboardItemBinding) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clearing the tags that mapBindings used for lookup keeps them from being read later as
        // ordinary view tags.
        this.rootLayout.setTag(null);
        // setContainedBinding links an included binding to this one so that its changes come back
        // through onFieldChange.
        setContainedBinding(this.summaryInclude);
        this.emptyText.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.mealsInclude);
        // dietNameView is the one view held as a field by this class itself; it is cast from slot
        // 4 after the base constructor has taken the others.
        this.dietNameView = (android.widget.TextView) bindings[4];
        this.dietNameView.setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        // Slot 11 is optional, but when it exists it must contain a calendarNextDay child;
        // otherwise construction fails with a NullPointerException naming that resource.
        if (bindings[11] != null) {
            View includedView = (View) bindings[11];
            if (ViewBindings.findChildViewById(includedView, R.id.calendarNextDay) == null) {
                String resourceName = includedView.getResources().getResourceName(R.id.calendarNextDay);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        ((LinearLayout) bindings[9]).setTag(null);
        // Slots 12 to 15 are bound only to check their placeholder views; the returned bindings
        // are not kept.
        if (bindings[12] != null) {
            PlaceholderBinding.bind((View) bindings[12]);
        }
        if (bindings[13] != null) {
            PlaceholderBinding.bind((View) bindings[13]);
        }
        if (bindings[14] != null) {
            PlaceholderBinding.bind((View) bindings[14]);
        }
        if (bindings[15] != null) {
            PlaceholderBinding.bind((View) bindings[15]);
        }
        setContainedBinding(this.navigatorInclude);
        this.mealsRecycler.setTag(null);
        this.parentView.setTag(null);
        this.shimmerFirst.setTag(null);
        this.shimmerSecond.setTag(null);
        this.topLayout.setTag(null);
        // setRootTag ties the root view back to this binding, and invalidateAll then schedules the
        // first full bind, so no view-model values appear until executeBindings runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4000 instead of ORing it, because every mask in executeBindings contains that bit
     * and so it already implies all the others; the three included bindings are invalidated too
     * before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        navigatorInclude.invalidateAll();
        summaryInclude.invalidateAll();
        mealsInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if any of the three included bindings
     * still has work; the checks run in that order and stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigatorInclude.hasPendingBindings()) {
            return true;
        }
        if (summaryInclude.hasPendingBindings()) {
            return true;
        }
        if (mealsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted; any other id returns false, and a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 113 is the id of the viewModel variable
            if (113 == variableId) {
                setViewModel((ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Setting the view model only marks bit 0x2000 and schedules a rebind; its LiveData objects
     * are registered later inside executeBindings, so a null view model clears every bound value
     * on the next pass.
     */
    @Override
    public void setViewModel(@Nullable ir.norrenix.diet.plan.view.activeDiet.TorlaLinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners of the viewModel property, id 113, before the rebind is queued.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    // a field id of 0 means the whole observed object changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed object id 0 to 12 to the handler that owns its dirty bit;
        // a local id outside that range returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigatorInclude((app.databinding.DashboardItemBinding) object, fieldId);
            case 1 :
                return onChangeMealsInclude((app.databinding.CardItemBinding3) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDayCount((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedDate((LiveData<Long>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoadingMeals((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelFastingDiet((LiveData<FastingDiet>) object, fieldId);
            case 7 :
                return onChangeViewModelDayNumber((LiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelDaysToStart((LiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelFastingHidden((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelDietName((LiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeSummaryInclude((app.databinding.CardGridBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows the same pattern: under the lock it ORs one bit, from 0x1 for
     * navigatorInclude up to 0x1000 for summaryInclude, and it returns true, asking for a rebind,
     * only for field id 0; any other field id is ignored.
     */
    private boolean onChangeNavigatorInclude(app.databinding.DashboardItemBinding navigatorInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMealsInclude(app.databinding.CardItemBinding3 mealsInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the first shimmer, the navigator, the header and both fasting panels, which is
     * why it appears in most masks in executeBindings.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDayCount(LiveData<Integer> viewModelDayCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDate(LiveData<Long> viewModelSelectedDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingMeals(MutableLiveData<Boolean> viewModelIsLoadingMeals, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 is part of masks 0x6344 and 0x6b44, so a new diet value recomputes both include
     * panels and the root visibility.
     */
    private boolean onChangeViewModelFastingDiet(LiveData<FastingDiet> viewModelFastingDiet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDayNumber(LiveData<Integer> viewModelDayNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDaysToStart(LiveData<Integer> viewModelDaysToStart, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 is part of the same two masks, since the hidden flag gates both panels and the
     * root layout.
     */
    private boolean onChangeViewModelFastingHidden(LiveData<Boolean> viewModelFastingHidden, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 re-renders both the diet name view and the formatted header text.
     */
    private boolean onChangeViewModelDietName(LiveData<String> viewModelDietName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 affects the content layout, the navigator, the meal list and the root layout.
     */
    private boolean onChangeViewModelIsEmpty(MutableLiveData<Boolean> viewModelIsEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSummaryInclude(app.databinding.CardGridBinding summaryInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and the shared field cleared under the lock, so changes that
            // arrive during this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works on a single view model even if setViewModel runs
        // meanwhile.
        TorlaLinViewModel viewModel = this.viewModel;
        Boolean isLoadingValue;
        String dietName;
        boolean noDaysToStart;
        boolean isLoadingMeals;
        Boolean isLoadingMealsValue;
        boolean isLoading;
        View.OnClickListener nextDayClickListener;
        View.OnClickListener headerClickListener;
        View.OnClickListener previousDayClickListener;
        Integer daysToStartValue;
        int contentVisibility;
        boolean isEmpty;
        String headerText;
        int shimmerSecondVisibility;
        int shimmerFirstVisibility;
        LiveData<Boolean> isLoadingMealsData;
        Integer dayNumber;
        Integer dayCount;
        Long selectedDate;
        LiveData<Integer> daysToStartData;
        boolean hasDaysToStart;
        LiveData<Boolean> isLoadingData;

        // 0x6ffc covers every LiveData bit plus the viewModel and full-rebind bits; a pass
        // triggered only by the navigator, meals or summary include skips to the defaults in the
        // else branch.
        if ((dirtyFlags & 0x6ffcL) != 0L) {
            long loadingFlags = dirtyFlags & 0x6004L;
            if (loadingFlags != 0L) {
                isLoadingData = viewModel != null ? viewModel.isLoading() : null;
                // updateLiveDataRegistration points the observer for slot 2 at whatever LiveData
                // the current view model returns, or drops it when that is null; each LiveData
                // read below does the same with its own slot.
                updateLiveDataRegistration(2, isLoadingData);
                isLoadingValue = isLoadingData != null ? isLoadingData.getValue() : null;
                isLoading = safeUnbox(isLoadingValue);
                if (loadingFlags != 0L) {
                    if (isLoading) {
                        // Bits above 0x4000 exist only in this local copy and record which way a
                        // condition went, so later steps fetch the other operand of an || or &&
                        // only when its value matters; here 0x1000000 marks loading and 0x800000
                        // marks not loading.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // A null LiveData or value unboxes to false, so the shimmer is GONE when there is
                // no view model.
                shimmerFirstVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                isLoadingData = null;
                isLoadingValue = null;
                shimmerFirstVisibility = 0;
                isLoading = false;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                // The day count, selected date and day number read here go to the navigator
                // include's first icon, timestamp and second icon.
                LiveData<Integer> dayCountData = viewModel != null ? viewModel.getDayCount() : null;
                updateLiveDataRegistration(3, dayCountData);
                dayCount = dayCountData != null ? dayCountData.getValue() : null;
            } else {
                dayCount = null;
            }
            // Click listeners are plain fields rather than LiveData, so they are reread only when
            // the view model is replaced or everything is rebound.
            if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                nextDayClickListener = viewModel.nextDayClickListener;
                previousDayClickListener = viewModel.previousDayClickListener;
                headerClickListener = viewModel.headerClickListener;
            } else {
                headerClickListener = null;
                nextDayClickListener = null;
                previousDayClickListener = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                LiveData<Long> selectedDateData = viewModel != null ? viewModel.get_navigatorDateTime() : null;
                updateLiveDataRegistration(4, selectedDateData);
                selectedDate = selectedDateData != null ? selectedDateData.getValue() : null;
            } else {
                selectedDate = null;
            }
            long loadingMealsFlags = dirtyFlags & 0x6020L;
            if (loadingMealsFlags != 0L) {
                isLoadingMealsData = viewModel != null ? viewModel.isFoodsLoading() : null;
                updateLiveDataRegistration(5, isLoadingMealsData);
                isLoadingMealsValue = isLoadingMealsData != null ? isLoadingMealsData.getValue() : null;
                isLoadingMeals = safeUnbox(isLoadingMealsValue);
                if (loadingMealsFlags != 0L) {
                    dirtyFlags |= isLoadingMeals ? 0x40000000L : 0x20000000L;
                }
                shimmerSecondVisibility = isLoadingMeals ? View.VISIBLE : View.GONE;
            } else {
                isLoadingMealsData = null;
                isLoadingMealsValue = null;
                shimmerSecondVisibility = 0;
                isLoadingMeals = false;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                LiveData<Integer> dayNumberData = viewModel != null ? viewModel.get_navigatorDay() : null;
                updateLiveDataRegistration(7, dayNumberData);
                dayNumber = dayNumberData != null ? dayNumberData.getValue() : null;
            } else {
                dayNumber = null;
            }
            // 0x6744 adds the diet-name bit to the 0x6344 group because the header text formats
            // the days-to-start value, so that value must be read even when only the name changed.
            if ((dirtyFlags & 0x6744L) != 0L) {
                daysToStartData = viewModel != null ? viewModel.getRemainingDaysToStart() : null;
                updateLiveDataRegistration(8, daysToStartData);
                daysToStartValue = daysToStartData != null ? daysToStartData.getValue() : null;
                if ((dirtyFlags & 0x6344L) != 0L) {
                    int daysToStart = safeUnbox(daysToStartValue);
                    long daysToStartFlags = dirtyFlags & 0x6104L;
                    if (daysToStartFlags != 0L) {
                        // With a days-to-start value of 3, hasDaysToStart is true and bit
                        // 0x40000000000 is set; with 0 or a null value it is false and
                        // noDaysToStart becomes true instead.
                        hasDaysToStart = daysToStart > 0;
                        if (daysToStartFlags != 0L) {
                            dirtyFlags |= hasDaysToStart ? 0x40000000000L : 0x20000000000L;
                        }
                    } else {
                        hasDaysToStart = false;
                    }
                    noDaysToStart = daysToStart <= 0;
                    if ((dirtyFlags & 0x6344L) != 0L) {
                        dirtyFlags |= noDaysToStart ? 0x100000000L : 0x80000000L;
                    }
                } else {
                    noDaysToStart = false;
                    hasDaysToStart = false;
                }
            } else {
                daysToStartData = null;
                daysToStartValue = null;
                noDaysToStart = false;
                hasDaysToStart = false;
            }
            if ((dirtyFlags & 0x6500L) != 0L) {
                LiveData<String> dietNameData = viewModel != null ? viewModel.getDietNameText() : null;
                updateLiveDataRegistration(10, dietNameData);
                dietName = dietNameData != null ? dietNameData.getValue() : null;
                // Formats the dayToStartAndDietName string with the days-to-start Integer and the
                // diet name, either of which may be null; emptyText's resources are used only to
                // reach the string.
                headerText = this.emptyText.getResources().getString(R.string.dayToStartAndDietName, daysToStartValue, dietName);
            } else {
                dietName = null;
                headerText = null;
            }
            if ((dirtyFlags & 0x6b64L) != 0L) {
                LiveData<Boolean> isEmptyData = viewModel != null ? viewModel.isErrorVisible() : null;
                updateLiveDataRegistration(11, isEmptyData);
                isEmpty = safeUnbox(isEmptyData != null ? isEmptyData.getValue() : null);
                if ((dirtyFlags & 0x6800L) != 0L) {
                    // Three bit pairs record isEmpty for the three places it is combined: the
                    // content visibility, the empty-or-loading test and the hide-meals test.
                    dirtyFlags |= isEmpty ? 0x10000000000000L : 0x8000000000000L;
                }
                if ((dirtyFlags & 0x6b44L) != 0L) {
                    dirtyFlags |= isEmpty ? 0x100000000000000L : 0x80000000000000L;
                }
                if ((dirtyFlags & 0x6820L) != 0L) {
                    dirtyFlags |= isEmpty ? 0x1000000000000000L : 0x800000000000000L;
                }
                if ((dirtyFlags & 0x6800L) != 0L) {
                    // contentLayout is VISIBLE exactly when isEmpty is true, and GONE otherwise.
                    contentVisibility = isEmpty ? View.VISIBLE : View.GONE;
                } else {
                    contentVisibility = 0;
                }
            } else {
                isEmpty = false;
                contentVisibility = 0;
            }
        } else {
            dayNumber = null;
            dietName = null;
            headerText = null;
            previousDayClickListener = null;
            headerClickListener = null;
            selectedDate = null;
            dayCount = null;
            nextDayClickListener = null;
            daysToStartValue = null;
            isLoadingMealsData = null;
            isLoadingMealsValue = null;
            daysToStartData = null;
            isLoadingData = null;
            isLoadingValue = null;
            isEmpty = false;
            contentVisibility = 0;
            shimmerSecondVisibility = 0;
            shimmerFirstVisibility = 0;
            isLoading = false;
            isLoadingMeals = false;
            noDaysToStart = false;
            hasDaysToStart = false;
        }
        boolean notLoading;
        // Bit 0x100000000 (no days left) needs notLoading, 0x80000000000000 (not empty) needs
        // isLoading for the empty-or-loading test, and 0x800000000000000 (not empty) needs
        // isLoadingMeals for hide-meals; only those cases read the loading LiveData again here.
        if ((dirtyFlags & 0x880000100000000L) != 0L) {
            if ((dirtyFlags & 0x80000100000000L) != 0L) {
                if (viewModel != null) {
                    isLoadingData = viewModel.isLoading();
                }
                updateLiveDataRegistration(2, isLoadingData);
                if (isLoadingData != null) {
                    isLoadingValue = isLoadingData.getValue();
                }
                // isLoadingValue keeps any value read earlier, so a null LiveData here still
                // yields the earlier result.
                isLoading = safeUnbox(isLoadingValue);
                if ((dirtyFlags & 0x6004L) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    notLoading = !isLoading;
                } else {
                    notLoading = false;
                }
            } else {
                notLoading = false;
            }
            if ((dirtyFlags & 0x800000000000000L) != 0L) {
                if (viewModel != null) {
                    isLoadingMealsData = viewModel.isFoodsLoading();
                }
                updateLiveDataRegistration(5, isLoadingMealsData);
                isLoadingMeals = safeUnbox(isLoadingMealsData != null ? isLoadingMealsData.getValue() : isLoadingMealsValue);
                if ((dirtyFlags & 0x6020L) != 0L) {
                    dirtyFlags |= !isLoadingMeals ? 0x20000000L : 0x40000000L;
                }
            }
        } else {
            notLoading = false;
        }
        // startedAndLoaded is true only when days to start is zero or less and nothing is loading;
        // its bits then decide whether the fasting-hidden flag and the diet are read.
        long startedFlags = dirtyFlags & 0x6344L;
        boolean startedAndLoaded;
        if (startedFlags != 0L) {
            if (noDaysToStart) {
                startedAndLoaded = notLoading;
            } else {
                startedAndLoaded = false;
            }
            if (startedFlags != 0L) {
                if (startedAndLoaded) {
                    dirtyFlags = dirtyFlags | 0x4000000L | 0x100000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000000L;
                }
            }
        } else {
            startedAndLoaded = false;
        }
        int navigatorVisibility;
        boolean emptyOrLoading;
        if ((dirtyFlags & 0x6b44L) != 0L) {
            emptyOrLoading = isLoading || isEmpty;
            if ((dirtyFlags & 0x6804L) != 0L) {
                dirtyFlags |= emptyOrLoading ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x6b44L) != 0L) {
                if (emptyOrLoading) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            // The navigator bar is GONE while loading or when empty and VISIBLE otherwise; it is
            // applied only when one of those two inputs or the view model changed.
            navigatorVisibility = (dirtyFlags & 0x6804L) != 0L && emptyOrLoading ? View.GONE : View.VISIBLE;
        } else {
            navigatorVisibility = 0;
            emptyOrLoading = false;
        }
        long mealsFlags = dirtyFlags & 0x6820L;
        int recyclerVisibility;
        if (mealsFlags != 0L) {
            // The meal list is hidden while meals load or when the screen is empty; for example,
            // isLoadingMeals false and isEmpty false give VISIBLE.
            boolean hideMeals = isLoadingMeals || isEmpty;
            if (mealsFlags != 0L) {
                dirtyFlags |= hideMeals ? 0x4000000000000L : 0x2000000000000L;
            }
            recyclerVisibility = hideMeals ? View.GONE : View.VISIBLE;
        } else {
            recyclerVisibility = 0;
        }
        boolean hasDiet;
        boolean notHidden;
        FastingDiet diet;
        LiveData<FastingDiet> fastingDietData;
        Boolean fastingHiddenValue;
        LiveData<Boolean> fastingHiddenData;
        boolean fastingHidden;
        // The diet is read when the fasting panels may show (0x4000000 or 0x100000000000) or when
        // nothing is empty or loading (0x2000000000), the only cases where its type can change a
        // visibility.
        if ((dirtyFlags & 0x102004000000L) != 0L) {
            if ((dirtyFlags & 0x102000000000L) != 0L) {
                fastingDietData = viewModel != null ? viewModel.getFastingDiet() : null;
                updateLiveDataRegistration(6, fastingDietData);
                diet = fastingDietData != null ? fastingDietData.getValue() : null;
                // hasDiet records whether the FastingDiet value is non-null; without a diet every
                // type test below stays false.
                hasDiet = diet != null;
                if ((dirtyFlags & 0x100000000000L) != 0L) {
                    dirtyFlags |= hasDiet ? 0x400000000L : 0x200000000L;
                }
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    dirtyFlags |= hasDiet ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x1000000000000L) != 0L) {
                    dirtyFlags |= hasDiet ? 0x400000000000L : 0x200000000000L;
                }
            } else {
                diet = null;
                fastingDietData = null;
                hasDiet = false;
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                // The fasting-hidden flag comes from isElviTia and is read here only when
                // startedAndLoaded is true.
                fastingHiddenData = viewModel != null ? viewModel.isElviTia() : null;
                updateLiveDataRegistration(9, fastingHiddenData);
                fastingHiddenValue = fastingHiddenData != null ? fastingHiddenData.getValue() : null;
                fastingHidden = safeUnbox(fastingHiddenValue);
                notHidden = !fastingHidden;
            } else {
                fastingHidden = false;
                notHidden = false;
                fastingHiddenData = null;
                fastingHiddenValue = null;
            }
        } else {
            fastingHiddenData = null;
            fastingHiddenValue = null;
            diet = null;
            fastingDietData = null;
            hasDiet = false;
            fastingHidden = false;
            notHidden = false;
        }
        long fastingFlags = dirtyFlags & 0x6344L;
        boolean canShowFasting;
        if (fastingFlags != 0L) {
            // canShowFasting requires startedAndLoaded and a fasting-hidden flag of false; it
            // gates the hourly panel.
            if (startedAndLoaded) {
                canShowFasting = notHidden;
            } else {
                canShowFasting = false;
            }
            if (fastingFlags != 0L) {
                dirtyFlags |= canShowFasting ? 0x1000000000000L : 0x800000000000L;
            }
        } else {
            canShowFasting = false;
        }
        // When canShowFasting is true but the diet was not read above, it is fetched now so the
        // hourly test has a value.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            if (viewModel != null) {
                fastingDietData = viewModel.getFastingDiet();
            }
            updateLiveDataRegistration(6, fastingDietData);
            if (fastingDietData != null) {
                diet = fastingDietData.getValue();
            }
            hasDiet = diet != null;
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                dirtyFlags |= hasDiet ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                dirtyFlags |= hasDiet ? 0x1000000000L : 0x800000000L;
            }
            if ((dirtyFlags & 0x1000000000000L) != 0L) {
                dirtyFlags |= hasDiet ? 0x400000000000L : 0x200000000000L;
            }
        }
        boolean isHourly;
        boolean notRamadan;
        boolean isDaily;
        if ((dirtyFlags & 0x401400000000L) != 0L) {
            // Types are compared ignoring case, so "Daily" and "DAILY" both select the daily
            // panel; a null type leaves all three tests false.
            String fastingType = diet != null ? diet.getType() : null;
            if ((dirtyFlags & 0x400000000000L) != 0L && fastingType != null) {
                isHourly = fastingType.equalsIgnoreCase("hourly");
            } else {
                isHourly = false;
            }
            if ((dirtyFlags & 0x400000000L) != 0L && fastingType != null) {
                isDaily = fastingType.equalsIgnoreCase("daily");
            } else {
                isDaily = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                boolean isRamadan;
                if (fastingType != null) {
                    isRamadan = fastingType.equalsIgnoreCase("ramadan");
                } else {
                    isRamadan = false;
                }
                // notRamadan is true for any non-null type other than ramadan.
                notRamadan = !isRamadan;
            } else {
                notRamadan = false;
            }
        } else {
            notRamadan = false;
            isDaily = false;
            isHourly = false;
        }
        // Each type result counts only when the bit that needed it is set and a diet exists;
        // otherwise it is forced to false.
        if ((dirtyFlags & 0x100000000000L) == 0L || !hasDiet) {
            isDaily = false;
        }
        if ((dirtyFlags & 0x2000000000L) == 0L || !hasDiet) {
            notRamadan = false;
        }
        if ((dirtyFlags & 0x1000000000000L) == 0L || !hasDiet) {
            isHourly = false;
        }
        long ramadanFlags = dirtyFlags & 0x6b44L;
        boolean notRamadanOrBusy;
        if (ramadanFlags != 0L) {
            // notRamadanOrBusy is true when the screen is empty or loading, or when a diet of a
            // type other than ramadan is present.
            notRamadanOrBusy = notRamadan || emptyOrLoading;
            if (ramadanFlags != 0L) {
                dirtyFlags |= notRamadanOrBusy ? 0x400000L : 0x200000L;
            }
        } else {
            notRamadanOrBusy = false;
        }
        long typeFlags = dirtyFlags & 0x6344L;
        int hourlyVisibility;
        if (typeFlags != 0L) {
            if (!startedAndLoaded) {
                isDaily = false;
            }
            if (!canShowFasting) {
                isHourly = false;
            }
            if (typeFlags != 0L) {
                dirtyFlags |= isDaily ? 0x400000000000000L : 0x200000000000000L;
            }
            if ((dirtyFlags & 0x6344L) != 0L) {
                dirtyFlags |= isHourly ? 0x10000000000L : 0x8000000000L;
            }
            // The hourly panel, mealsInclude, is VISIBLE only for an hourly diet while started,
            // not loading and not hidden.
            hourlyVisibility = isHourly ? View.VISIBLE : View.GONE;
        } else {
            hourlyVisibility = 0;
            isDaily = false;
        }
        // The fasting-hidden flag is read here if it is still needed: for the hidden-or-busy test
        // when notRamadanOrBusy is false (0x200000), or for the daily panel when isDaily is true
        // (0x400000000000000).
        if ((dirtyFlags & 0x400000000200000L) != 0L) {
            if (viewModel != null) {
                fastingHiddenData = viewModel.isElviTia();
            }
            updateLiveDataRegistration(9, fastingHiddenData);
            // fastingHiddenValue keeps an earlier read as the fallback when the LiveData is null.
            fastingHidden = safeUnbox(fastingHiddenData != null ? fastingHiddenData.getValue() : fastingHiddenValue);
            if ((dirtyFlags & 0x400000000000000L) != 0L) {
                notHidden = !fastingHidden;
            }
        }
        long hiddenFlags = dirtyFlags & 0x6b44L;
        boolean hiddenOrBusy;
        if (hiddenFlags != 0L) {
            hiddenOrBusy = fastingHidden || notRamadanOrBusy;
            if (hiddenFlags != 0L) {
                dirtyFlags |= hiddenOrBusy ? 0x40000000000000L : 0x20000000000000L;
            }
        } else {
            hiddenOrBusy = false;
        }
        long dailyFlags = dirtyFlags & 0x6344L;
        int dailyVisibility;
        if (dailyFlags != 0L) {
            // The daily panel, summaryInclude, shows a daily diet when started, not loading and
            // not hidden; for example, 0 days to start, loading false, hidden false and type
            // "daily" give VISIBLE.
            boolean showDaily = notHidden && isDaily;
            if (dailyFlags != 0L) {
                dirtyFlags |= showDaily ? 0x10000000L : 0x8000000L;
            }
            dailyVisibility = showDaily ? View.VISIBLE : View.GONE;
        } else {
            dailyVisibility = 0;
        }
        // When the screen is neither hidden nor busy, hasDaysToStart is the remaining operand for
        // hiding the root, so days to start is read if it was not read already.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            if (viewModel != null) {
                daysToStartData = viewModel.getRemainingDaysToStart();
            }
            updateLiveDataRegistration(8, daysToStartData);
            hasDaysToStart = safeUnbox(daysToStartData != null ? daysToStartData.getValue() : daysToStartValue) > 0;
            if ((dirtyFlags & 0x6104L) != 0L) {
                dirtyFlags |= hasDaysToStart ? 0x40000000000L : 0x20000000000L;
            }
        }
        long rootFlags = dirtyFlags & 0x6b44L;
        int rootVisibility;
        if (rootFlags != 0L) {
            // The root layout stays visible only when the screen is not hidden, loading or empty,
            // no days remain, and the diet is absent or of type ramadan; for instance, 2 days to
            // start hides it.
            boolean hideRoot = hiddenOrBusy || hasDaysToStart;
            if (rootFlags != 0L) {
                dirtyFlags |= hideRoot ? 0x100000L : 0x80000L;
            }
            rootVisibility = hideRoot ? View.GONE : View.VISIBLE;
        } else {
            rootVisibility = 0;
        }
        // When days remain, the header also needs the loading flag, so it is read if it was not
        // read already.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            if (viewModel != null) {
                isLoadingData = viewModel.isLoading();
            }
            updateLiveDataRegistration(2, isLoadingData);
            boolean loading = safeUnbox(isLoadingData != null ? isLoadingData.getValue() : isLoadingValue);
            if ((dirtyFlags & 0x6004L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            notLoading = !loading;
        }
        long headerFlags = dirtyFlags & 0x6104L;
        int headerVisibility;
        if (headerFlags != 0L) {
            // The header text shows only while not loading with days still to start; for example,
            // 5 days with loading false make it VISIBLE, while 0 days hide it.
            boolean showHeader = notLoading && hasDaysToStart;
            if (headerFlags != 0L) {
                dirtyFlags |= showHeader ? 0x10000L : 0x8000L;
            }
            headerVisibility = showHeader ? View.VISIBLE : View.GONE;
        } else {
            headerVisibility = 0;
        }
        // Each view is written only when its own input bits, the view-model bit or the full-rebind
        // bit are set, so unrelated changes leave it untouched.
        if ((dirtyFlags & 0x6b44L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x6344L) != 0L) {
            this.summaryInclude.getRoot().setVisibility(dailyVisibility);
            this.mealsInclude.getRoot().setVisibility(hourlyVisibility);
        }
        // Listeners are set even when null, which removes the previous view model's listeners;
        // next-day goes to the first slot and previous-day to the second.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.emptyText.setOnClickListener(headerClickListener);
            this.navigatorInclude.setSecondClickListener(previousDayClickListener);
            this.navigatorInclude.setFirstClickListener(nextDayClickListener);
        }
        if ((dirtyFlags & 0x6500L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, headerText);
        }
        if ((dirtyFlags & 0x6104L) != 0L) {
            this.emptyText.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(this.dietNameView, dietName);
        }
        if ((dirtyFlags & 0x6804L) != 0L) {
            this.navigatorInclude.getRoot().setVisibility(navigatorVisibility);
        }
        // These values go to the navigator include, whose pending bindings are executed at the end
        // of this pass.
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.navigatorInclude.setTimestamp(selectedDate);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            this.navigatorInclude.setSecondIcon(dayNumber);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            this.navigatorInclude.setFirstIcon(dayCount);
        }
        if ((dirtyFlags & 0x6820L) != 0L) {
            this.mealsRecycler.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.shimmerFirst.setVisibility(shimmerFirstVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            this.shimmerSecond.setVisibility(shimmerSecondVisibility);
        }
        // The included bindings run last so they see every value set on them in this pass.
        executeBindingsOn(this.navigatorInclude);
        executeBindingsOn(this.summaryInclude);
        executeBindingsOn(this.mealsInclude);
    }

    /**
     * Passes the owner down so the included bindings observe their LiveData under the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigatorInclude.setLifecycleOwner(lifecycleOwner);
        summaryInclude.setLifecycleOwner(lifecycleOwner);
        mealsInclude.setLifecycleOwner(lifecycleOwner);
    }
}
