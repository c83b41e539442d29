/*
 * Connects an inflated screen layout to a CoachFragmentViewModel. The constructor pulls views and
 * eight included child bindings out of the view tree, and executeBindings copies the model's
 * LiveData values and click listeners into them. Each observed LiveData or child binding owns one
 * local field id. A change arrives through onFieldChange and sets that id's bit in mDirtyFlags,
 * while setViewModel and invalidateAll set two higher bits that force every value to be re-read.
 * executeBindings takes and clears the flags under the object lock, reads only the sources whose
 * bits are set, derives card visibilities, writes them out and then runs the child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewbinding.ViewBindings;
import ir.norrenix.diet.R;
import ir.norrenix.diet.coach.view.coach.CoachFragmentViewModel;
import ir.norrenix.diet.network.models.dorlaVik.generate.FastingDiet;
import ir.norrenix.diet.waterLog.view.AddWaterView;

/**
 * The view and child-binding fields used here are set by the superclass constructor; this class
 * adds the change tracking, the visibility rules and the writes to those views.
 */
public class DietFragmentBindingImpl extends CoachFragmentBinding {

    /**
     * Include table: each setIncludes call names a parent slot, the include tags under it, the
     * slots the included roots fill and their layout resources, so mapBindings can create child
     * bindings in those slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 36 is the total slot count, 0 to 35, and must equal the count passed to mapBindings in
        // the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Slot 3 holds six includes, which land in slots 20 to 24 and 26; slots 4 and 8 each hold
        // one include, in slots 25 and 27. These are the slot indexes the private constructor
        // casts to child binding types.
        sIncludes.setIncludes(3, new String[] {"generate_diet_view", "diet_active_view", "diet_fasting_active_view", "cheat_day_view_new", "diet_navigator_date_view", "extercise_view"},
            new int[] {20, 21, 22, 23, 24, 26},
            new int[] {R.layout.generate_diet_view, R.layout.diet_active_view,
                    R.layout.diet_fasting_active_view, R.layout.cheat_day_view_new, R.layout.diet_navigator_date_view, R.layout.extercise_view});
        sIncludes.setIncludes(4, new String[] {"circle_calorie_view"},
            new int[] {25},
            new int[] {R.layout.circle_calorie_view});
        sIncludes.setIncludes(8, new String[] {"scale_view"},
            new int[] {27},
            new int[] {R.layout.scale_view});
        // Views reached only by id, not by a binding tag, are mapped to slots 28 to 35;
        // mapBindings uses this table to place them, and the private constructor reads those same
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.toolbarRel, 30);
        sViewsWithIds.put(R.id.base_toolbar_title, 31);
        sViewsWithIds.put(R.id.nestedScrollView, 32);
        sViewsWithIds.put(R.id.recyclerViewFoods, 33);
        sViewsWithIds.put(R.id.shimmerRecyclerViewFoods, 34);
        sViewsWithIds.put(R.id.waterView, 35);
    }

    public DietFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array of 36 entries, one per slot of
        // the two tables; slots with no matching view stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private DietFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 25 passed to the superclass is the number of local field ids this binding observes,
        // 0 to 24, matching the cases in onFieldChange and the ids given to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 25
              , (CalorieCardBinding) bindings[26]
              , (AppBarLayout) bindings[28]
              , (TextView) bindings[31]
              , (ImageView) bindings[1]
              , (TextView) bindings[2]
              , (EmojiTextBinding) bindings[23]
              , (CircularProgressIndicatorBinding) bindings[25]
              , (ValueCardBinding) bindings[21]
              , (ProgressCardBinding) bindings[22]
              , (NuxCardBinding) bindings[20]
              , (ClickableItemBinding) bindings[24]
              , (NestedScrollView) bindings[32]
              , (RecyclerView) bindings[33]
              , (ShimmerFrameLayout) bindings[5]
              , (ShimmerFrameLayout) bindings[34]
              , (ShimmerFrameLayout) bindings[9]
              , (ShimmerFrameLayout) bindings[7]
              , (Toolbar) bindings[29]
              , (RelativeLayout) bindings[30]
              , (ToggleCardBinding) bindings[27]
              , (View) bindings[10]
              , (AddWaterView) bindings[35]
            );
        // setContainedBinding links each child binding to this one, so a child's rebind request is
        // routed through this binding.
        setContainedBinding(this.coachHeader);
        // Clearing the tag removes the binding tag that mapBindings matched this view by; the view
        // stays reachable through its field.
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.dietCard);
        setContainedBinding(this.exerciseCard);
        setContainedBinding(this.foodCard);
        setContainedBinding(this.goalCard);
        setContainedBinding(this.messageCard);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        // The plain included layouts must contain their required child views.
        if (bindings[11] != null) {
            // Slot 11 is a plain include with no generated binding, so the constructor checks by
            // hand that it has a child with the parent id; a null slot skips the check.
            View parentView = (View) bindings[11];
            if ((ConstraintLayout) ViewBindings.findChildViewById(parentView, R.id.parent) == null) {
                // The message ends with the full resource name of the missing id, resolved through
                // the parent view's resources.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(parentView.getResources().getResourceName(R.id.parent)));
            }
        }
        ((LinearLayout) bindings[6]).setTag(null);
        if (bindings[12] != null) {
            // Slots 12 to 17 are meal item includes; each is passed to MealItemBinding.bind, but
            // the returned binding is not stored, so nothing here refers to it later. Slot 17 is
            // handled before slot 16.
            MealItemBinding.bind((View) bindings[12]);
        }
        if (bindings[13] != null) {
            MealItemBinding.bind((View) bindings[13]);
        }
        if (bindings[14] != null) {
            MealItemBinding.bind((View) bindings[14]);
        }
        if (bindings[15] != null) {
            MealItemBinding.bind((View) bindings[15]);
        }
        if (bindings[17] != null) {
            MealItemBinding.bind((View) bindings[17]);
        }
        if (bindings[16] != null) {
            MealItemBinding.bind((View) bindings[16]);
        }
        if (bindings[18] != null) {
            View mealView = (View) bindings[18];
            // missingId stays 0 when all required children are found; Android resource ids are
            // never 0, so 0 can mark that none is missing.
            int missingId = 0;
            // The checks run in order and stop at the first gap: if both foods and parent are
            // absent, the exception names foods only.
            if (ViewBindings.findChildViewById(mealView, R.id.foods) == null) {
                missingId = R.id.foods;
            } else if (ViewBindings.findChildViewById(mealView, R.id.mealTXT) == null) {
                missingId = R.id.mealTXT;
            } else if ((CardView) ViewBindings.findChildViewById(mealView, R.id.parent) == null) {
                missingId = R.id.parent;
            }
            if (missingId != 0) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(mealView.getResources().getResourceName(missingId)));
            }
        }
        ((LinearLayout) bindings[8]).setTag(null);
        if (bindings[19] != null) {
            // Slot 19 needs five children, checked in the order arrow, emoji, foods, mealTXT,
            // parent; as above, only the first missing one is reported.
            View mealView = (View) bindings[19];
            int missingId = 0;
            if (ViewBindings.findChildViewById(mealView, R.id.arrow) == null) {
                missingId = R.id.arrow;
            } else if (ViewBindings.findChildViewById(mealView, R.id.emoji) == null) {
                missingId = R.id.emoji;
            } else if (ViewBindings.findChildViewById(mealView, R.id.foods) == null) {
                missingId = R.id.foods;
            } else if (ViewBindings.findChildViewById(mealView, R.id.mealTXT) == null) {
                missingId = R.id.mealTXT;
            } else if ((CardView) ViewBindings.findChildViewById(mealView, R.id.parent) == null) {
                missingId = R.id.parent;
            }
            if (missingId != 0) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(mealView.getResources().getResourceName(missingId)));
            }
        }
        setContainedBinding(this.nutritionCard);
        this.shimmerLayout1.setTag(null);
        this.shimmerLayout3.setTag(null);
        this.shimmerLayout4.setTag(null);
        setContainedBinding(this.tipsCard);
        this.lineView.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the binding be found again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll runs last, after every field is set, because it touches all eight child
        // bindings and schedules the first full bind. It also replaces the all-ones initial value
        // of mDirtyFlags with the single full-rebind bit.
        invalidateAll();
    }

    /**
     * Reports true if this binding or any of its child bindings has work waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the child checks run after the lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole binding pending; children are checked in the
        // same order invalidateAll and executeBindings use.
        if (messageCard.hasPendingBindings()) {
            return true;
        }
        if (foodCard.hasPendingBindings()) {
            return true;
        }
        if (goalCard.hasPendingBindings()) {
            return true;
        }
        if (dietCard.hasPendingBindings()) {
            return true;
        }
        if (nutritionCard.hasPendingBindings()) {
            return true;
        }
        if (exerciseCard.hasPendingBindings()) {
            return true;
        }
        if (coachHeader.hasPendingBindings()) {
            return true;
        }
        if (tipsCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 67108864 is 0x4000000, bit 26. Assigning rather than OR-ing drops pending field
            // bits, but each per-field check in executeBindings includes bit 26, so those values
            // are still re-read.
            mDirtyFlags = 67108864;
        }
        messageCard.invalidateAll();
        foodCard.invalidateAll();
        goalCard.invalidateAll();
        dietCard.invalidateAll();
        nutritionCard.invalidateAll();
        exerciseCard.invalidateAll();
        coachHeader.invalidateAll();
        tipsCard.invalidateAll();
        // requestRebind schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    /**
     * Each localFieldId is the id this binding registered a LiveData or child binding under, and
     * each handler sets bit 1 << localFieldId. Unknown ids return false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeCoachViewModelShowWeightView((LiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeCoachViewModelElviTiaIndex((LiveData<Integer>) object, fieldId);
        case 2 :
            return onChangeFastingView((ToggleCardBinding) object, fieldId);
        case 3 :
            return onChangeMacroCard((ProgressCardBinding) object, fieldId);
        case 4 :
            return onChangeCoachViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        case 5 :
            return onChangeHeaderCard((ClickableItemBinding) object, fieldId);
        case 6 :
            return onChangeKitchenShelf((NuxCardBinding) object, fieldId);
        case 7 :
            return onChangeCoachViewModelCalorieSummary((LiveData<Integer>) object, fieldId);
        case 8 :
            return onChangeCoachViewModelHasDiet((LiveData<Boolean>) object, fieldId);
        case 9 :
            return onChangeCoachViewModelDefaultCalorie((LiveData<Integer>) object, fieldId);
        case 10 :
            return onChangeCoachViewModelCurrentDayIndex((LiveData<Integer>) object, fieldId);
        case 11 :
            return onChangeAppBar((CalorieCardBinding) object, fieldId);
        case 12 :
            return onChangeCoachViewModelRemainingDays((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 13 :
            return onChangeChartContainer((CircularProgressIndicatorBinding) object, fieldId);
        case 14 :
            return onChangeCoachViewModelActivityCalorie((LiveData<Integer>) object, fieldId);
        case 15 :
            return onChangeCoachViewModelCalorieLimit((LiveData<Integer>) object, fieldId);
        case 16 :
            return onChangeCoachViewModelFasting((LiveData<FastingDiet>) object, fieldId);
        case 17 :
            return onChangeCoachViewModelElviTiaCount((LiveData<Integer>) object, fieldId);
        case 18 :
            return onChangeCoachViewModelIsFasting((LiveData<Boolean>) object, fieldId);
        case 19 :
            return onChangeCoachViewModelSelectedTime((LiveData<Long>) object, fieldId);
        case 20 :
            return onChangeWaterCard((EmojiTextBinding) object, fieldId);
        case 21 :
            return onChangeCoachViewModelCurrentDayNumber((LiveData<Integer>) object, fieldId);
        case 22 :
            return onChangeCoachViewModelIsDietActive((LiveData<Boolean>) object, fieldId);
        case 23 :
            return onChangeCoachViewModelSelectedDate((LiveData<String>) object, fieldId);
        case 24 :
            return onChangeCaloriesCard((ValueCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data binding id for all properties, which is how LiveData changes are
     * reported; any other fieldId returns false and leaves the flags untouched. Example: a new
     * ShowWeightView value sets bit 0x1, which the 0x6000001 check in executeBindings picks up.
     */
    private boolean onChangeCoachViewModelShowWeightView(LiveData<Boolean> CoachViewModelShowWeightView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelElviTiaIndex(LiveData<Integer> CoachViewModelElviTiaIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Child-binding ids report changes the same way; here local field 2 sets bit 0x4.
     */
    private boolean onChangeFastingView(ToggleCardBinding FastingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMacroCard(ProgressCardBinding MacroCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelIsLoading(LiveData<Boolean> CoachViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderCard(ClickableItemBinding HeaderCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKitchenShelf(NuxCardBinding KitchenShelf, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelCalorieSummary(LiveData<Integer> CoachViewModelCalorieSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelHasDiet(LiveData<Boolean> CoachViewModelHasDiet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelDefaultCalorie(LiveData<Integer> CoachViewModelDefaultCalorie, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelCurrentDayIndex(LiveData<Integer> CoachViewModelCurrentDayIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(CalorieCardBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The raw MutableLiveData type matches the cast in onFieldChange case 12; local field 12 sets
     * bit 0x1000.
     */
    private boolean onChangeCoachViewModelRemainingDays(androidx.lifecycle.MutableLiveData CoachViewModelRemainingDays, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChartContainer(CircularProgressIndicatorBinding ChartContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelActivityCalorie(LiveData<Integer> CoachViewModelActivityCalorie, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelCalorieLimit(LiveData<Integer> CoachViewModelCalorieLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 16 sets bit 0x10000, which is part of the 0x6430102 mask, so a new fasting value
     * re-runs the hasDiet block and the card visibility rules.
     */
    private boolean onChangeCoachViewModelFasting(LiveData<FastingDiet> CoachViewModelFasting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelElviTiaCount(LiveData<Integer> CoachViewModelElviTiaCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelIsFasting(LiveData<Boolean> CoachViewModelIsFasting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelSelectedTime(LiveData<Long> CoachViewModelSelectedTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaterCard(EmojiTextBinding WaterCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelCurrentDayNumber(LiveData<Integer> CoachViewModelCurrentDayNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelIsDietActive(LiveData<Boolean> CoachViewModelIsDietActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoachViewModelSelectedDate(LiveData<String> CoachViewModelSelectedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 24 sets bit 0x1000000, the highest field bit; bits 25 and 26 are kept for
     * setViewModel and invalidateAll.
     */
    private boolean onChangeCaloriesCard(ValueCardBinding CaloriesCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 25 (0x2000000) appears in each per-field mask in executeBindings, so a new model makes
     * every value be fetched again; with a null model each registration is cleared and each value
     * falls back to null or false. 113 is the same variable id setVariable accepts.
     */
    @Override
    public void setViewModel(CoachFragmentViewModel CoachViewModel) {
        this.viewModel = CoachViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    /**
     * The superclass uses the owner to observe the LiveData registered here; forwarding it to each
     * child lets their own LiveData follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageCard.setLifecycleOwner(lifecycleOwner);
        foodCard.setLifecycleOwner(lifecycleOwner);
        goalCard.setLifecycleOwner(lifecycleOwner);
        dietCard.setLifecycleOwner(lifecycleOwner);
        nutritionCard.setLifecycleOwner(lifecycleOwner);
        exerciseCard.setLifecycleOwner(lifecycleOwner);
        coachHeader.setLifecycleOwner(lifecycleOwner);
        tipsCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs in three stages: read the changed sources, derive visibility flags from them, then
     * write to views and children. Bits above 26 set during the pass exist only in the local copy
     * and carry decisions from one stage to the next.
     */
    @Override
    public void executeBindings() {
        // Copying and zeroing the field inside the lock means a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all values in this pass come from the same model
        // even if setViewModel runs meanwhile.
        CoachFragmentViewModel viewModel = this.viewModel;
        View.OnClickListener coachViewModelOnPreviousDayClick = null;
        View.OnClickListener coachViewModelOnNextDayClick = null;
        Boolean coachViewModelShowWeightViewValue = null;
        Boolean coachViewModelIsLoadingValue = null;
        Boolean coachViewModelIsDietActiveValue = null;
        Integer coachViewModelCalorieSummaryValue = null;
        Integer coachViewModelDefaultCalorieValue = null;
        Integer coachViewModelCurrentDayIndexValue = null;
        Integer coachViewModelActivityCalorieValue = null;
        Integer coachViewModelCalorieLimitValue = null;
        Integer coachViewModelElviTiaCountValue = null;
        Integer coachViewModelCurrentDayNumberValue = null;
        Long coachViewModelSelectedTimeValue = null;
        String coachViewModelSelectedDateValue = null;
        String coachViewModelRemainingDaysToString = null;
        LiveData coachViewModelElviTiaCount = null;
        LiveData coachViewModelIsDietActive = null;
        boolean hasDiet = false;
        boolean isDietActive = false;
        // These start at 0, which equals View.VISIBLE, but each is written out only under a mask
        // that also caused it to be computed.
        int showWeightViewVisibility = 0;
        int isFastingVisibility = 0;
        int kitchenShelfVisibility = 0;

        // 0x6efd793 is the union of every per-field mask below, so when none of those bits is set
        // the whole block of reads is skipped.
        if ((dirtyFlags & 0x6efd793L) != 0L) {
            // 0x6000001 is bit 0 for ShowWeightView plus bits 25 and 26; the other branches follow
            // the same pattern with their own field bit.
            if ((dirtyFlags & 0x6000001L) != 0L) {
                LiveData coachViewModelShowWeightView = null;
                if (viewModel != null) {
                    coachViewModelShowWeightView = viewModel.getShowWeightView();
                }
                // Registering under id 0 replaces whatever LiveData was observed under that id;
                // null drops the observer, and later changes come back through onFieldChange case
                // 0.
                updateLiveDataRegistration(0, coachViewModelShowWeightView);
                if (coachViewModelShowWeightView != null) {
                    coachViewModelShowWeightViewValue = (Boolean) coachViewModelShowWeightView.getValue();
                }
                // safeUnbox turns a null value into false, so the line view is GONE until a true
                // value arrives.
                boolean showWeightView = ViewDataBinding.safeUnbox(coachViewModelShowWeightViewValue);
                if ((dirtyFlags & 0x6000001L) != 0L) {
                    dirtyFlags |= showWeightView ? 0x4000000000L : 0x2000000000L;
                }
                showWeightViewVisibility = showWeightView ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6000010L) != 0L) {
                LiveData coachViewModelIsLoading = null;
                if (viewModel != null) {
                    coachViewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(4, coachViewModelIsLoading);
                if (coachViewModelIsLoading != null) {
                    coachViewModelIsLoadingValue = (Boolean) coachViewModelIsLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x6000080L) != 0L) {
                LiveData coachViewModelCalorieSummary = null;
                if (viewModel != null) {
                    coachViewModelCalorieSummary = viewModel.getCalorieSummary();
                }
                updateLiveDataRegistration(7, coachViewModelCalorieSummary);
                if (coachViewModelCalorieSummary != null) {
                    coachViewModelCalorieSummaryValue = (Integer) coachViewModelCalorieSummary.getValue();
                }
            }
            // 0x6430102 joins the hasDiet bit with those for ElviTiaIndex, fasting, ElviTiaCount
            // and isDietActive, because the foodCard and goalCard visibility below depends on all
            // of them.
            if ((dirtyFlags & 0x6430102L) != 0L) {
                LiveData coachViewModelHasDiet = null;
                if (viewModel != null) {
                    coachViewModelHasDiet = viewModel.hasDiet;
                }
                updateLiveDataRegistration(8, coachViewModelHasDiet);
                // A missing model, LiveData or value all give false.
                hasDiet = ViewDataBinding.safeUnbox(coachViewModelHasDiet != null ? (Boolean) coachViewModelHasDiet.getValue() : null);
                if ((dirtyFlags & 0x6430102L) != 0L) {
                    // A true hasDiet sets 0x40000000 and 0x10000000000, the two bits the fasting
                    // read below tests, so fasting is fetched only in a pass where hasDiet is
                    // true.
                    if (hasDiet) {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x10000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000000L | 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x6000100L) != 0L) {
                    dirtyFlags |= hasDiet ? 0x400000000L : 0x200000000L;
                }
                // With hasDiet false the result is VISIBLE. When only another bit of the wider
                // mask is dirty the result is also VISIBLE, but it is written only under the
                // 0x6000100 check, so it has no effect then.
                if ((dirtyFlags & 0x6000100L) != 0L && hasDiet) {
                    kitchenShelfVisibility = View.GONE;
                } else {
                    kitchenShelfVisibility = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x6000200L) != 0L) {
                LiveData coachViewModelDefaultCalorie = null;
                if (viewModel != null) {
                    coachViewModelDefaultCalorie = viewModel.defaultCalorie;
                }
                updateLiveDataRegistration(9, coachViewModelDefaultCalorie);
                if (coachViewModelDefaultCalorie != null) {
                    coachViewModelDefaultCalorieValue = (Integer) coachViewModelDefaultCalorie.getValue();
                }
            }
            if ((dirtyFlags & 0x6000400L) != 0L) {
                LiveData coachViewModelCurrentDayIndex = null;
                if (viewModel != null) {
                    coachViewModelCurrentDayIndex = viewModel.getCurrentDayIndex();
                }
                updateLiveDataRegistration(10, coachViewModelCurrentDayIndex);
                if (coachViewModelCurrentDayIndex != null) {
                    coachViewModelCurrentDayIndexValue = (Integer) coachViewModelCurrentDayIndex.getValue();
                }
            }
            // The day click listeners are plain fields, not LiveData, so they are re-read only
            // when the model changes or on a full rebind.
            if ((dirtyFlags & 0x6000000L) != 0L && viewModel != null) {
                coachViewModelOnNextDayClick = viewModel.onNextDayClick;
                coachViewModelOnPreviousDayClick = viewModel.onPreviousDayClick;
            }
            if ((dirtyFlags & 0x6001000L) != 0L) {
                LiveData coachViewModelRemainingDays = null;
                if (viewModel != null) {
                    coachViewModelRemainingDays = viewModel.getRemainingDays();
                }
                updateLiveDataRegistration(12, coachViewModelRemainingDays);
                // A null LiveData or value unboxes to 0, so the title then reads "0".
                coachViewModelRemainingDaysToString = String.valueOf(ViewDataBinding.safeUnbox(coachViewModelRemainingDays != null ? (Integer) coachViewModelRemainingDays.getValue() : null));
            }
            if ((dirtyFlags & 0x6004000L) != 0L) {
                LiveData coachViewModelActivityCalorie = null;
                if (viewModel != null) {
                    coachViewModelActivityCalorie = viewModel.getActivityCalorie();
                }
                updateLiveDataRegistration(14, coachViewModelActivityCalorie);
                if (coachViewModelActivityCalorie != null) {
                    coachViewModelActivityCalorieValue = (Integer) coachViewModelActivityCalorie.getValue();
                }
            }
            if ((dirtyFlags & 0x6008000L) != 0L) {
                LiveData coachViewModelCalorieLimit = null;
                if (viewModel != null) {
                    coachViewModelCalorieLimit = viewModel.getCalorieLimit();
                }
                updateLiveDataRegistration(15, coachViewModelCalorieLimit);
                if (coachViewModelCalorieLimit != null) {
                    coachViewModelCalorieLimitValue = (Integer) coachViewModelCalorieLimit.getValue();
                }
            }
            // This LiveData is kept in an outer variable because the ElviTia comparison further
            // down reuses it.
            if ((dirtyFlags & 0x6020000L) != 0L) {
                if (viewModel != null) {
                    coachViewModelElviTiaCount = viewModel.getElviTiaCount();
                }
                updateLiveDataRegistration(17, coachViewModelElviTiaCount);
                if (coachViewModelElviTiaCount != null) {
                    coachViewModelElviTiaCountValue = (Integer) coachViewModelElviTiaCount.getValue();
                }
            }
            if ((dirtyFlags & 0x6040000L) != 0L) {
                LiveData coachViewModelIsFasting = null;
                if (viewModel != null) {
                    coachViewModelIsFasting = viewModel.isFasting();
                }
                updateLiveDataRegistration(18, coachViewModelIsFasting);
                // A null isFasting counts as false, hiding the avatar and title.
                boolean isFasting = ViewDataBinding.safeUnbox(coachViewModelIsFasting != null ? (Boolean) coachViewModelIsFasting.getValue() : null);
                if ((dirtyFlags & 0x6040000L) != 0L) {
                    dirtyFlags |= isFasting ? 0x400000000000L : 0x200000000000L;
                }
                isFastingVisibility = isFasting ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6080000L) != 0L) {
                LiveData coachViewModelSelectedTime = null;
                if (viewModel != null) {
                    coachViewModelSelectedTime = viewModel.getSelectedTime();
                }
                updateLiveDataRegistration(19, coachViewModelSelectedTime);
                if (coachViewModelSelectedTime != null) {
                    coachViewModelSelectedTimeValue = (Long) coachViewModelSelectedTime.getValue();
                }
            }
            if ((dirtyFlags & 0x6200000L) != 0L) {
                LiveData coachViewModelCurrentDayNumber = null;
                if (viewModel != null) {
                    coachViewModelCurrentDayNumber = viewModel.getCurrentDayNumber();
                }
                updateLiveDataRegistration(21, coachViewModelCurrentDayNumber);
                if (coachViewModelCurrentDayNumber != null) {
                    coachViewModelCurrentDayNumberValue = (Integer) coachViewModelCurrentDayNumber.getValue();
                }
            }
            // isDietActive is read when its own bit or either ElviTia bit changes, because the
            // ElviTia comparison below runs only for an active diet.
            if ((dirtyFlags & 0x6420002L) != 0L) {
                if (viewModel != null) {
                    coachViewModelIsDietActive = viewModel.isDietActive();
                }
                updateLiveDataRegistration(22, coachViewModelIsDietActive);
                if (coachViewModelIsDietActive != null) {
                    coachViewModelIsDietActiveValue = (Boolean) coachViewModelIsDietActive.getValue();
                }
                isDietActive = ViewDataBinding.safeUnbox(coachViewModelIsDietActiveValue);
                // A true value sets 0x10000000, the bit that gates the ElviTia comparison.
                if ((dirtyFlags & 0x1040006420002L) != 0L) {
                    if (isDietActive) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6800000L) != 0L) {
                LiveData coachViewModelSelectedDate = null;
                if (viewModel != null) {
                    coachViewModelSelectedDate = viewModel.getSelectedDate();
                }
                updateLiveDataRegistration(23, coachViewModelSelectedDate);
                if (coachViewModelSelectedDate != null) {
                    coachViewModelSelectedDateValue = (String) coachViewModelSelectedDate.getValue();
                }
            }
        }
        // Both flags stay false unless the hasDiet-true bits were set above.
        boolean fastingMissing = false;
        boolean fastingPresent = false;
        if ((dirtyFlags & 0x10040000000L) != 0L) {
            LiveData coachViewModelFasting = null;
            if (viewModel != null) {
                coachViewModelFasting = viewModel.getFasting();
            }
            updateLiveDataRegistration(16, coachViewModelFasting);
            FastingDiet coachViewModelFastingValue = null;
            if (coachViewModelFasting != null) {
                coachViewModelFastingValue = (FastingDiet) coachViewModelFasting.getValue();
            }
            // Example: hasDiet true and a null fasting value give fastingMissing true and
            // fastingPresent false; a non-null value gives the reverse.
            fastingMissing = (dirtyFlags & 0x10000000000L) != 0L && coachViewModelFastingValue == null;
            fastingPresent = (dirtyFlags & 0x40000000L) != 0L && coachViewModelFastingValue != null;
        }
        // Both flags are forced false when hasDiet is false, and also when none of the 0x6430102
        // bits is dirty, so the visibility step below sees them as false.
        if ((dirtyFlags & 0x6430102L) != 0L) {
            if (!hasDiet) {
                fastingPresent = false;
            }
            if (!hasDiet) {
                fastingMissing = false;
            }
            if ((dirtyFlags & 0x6430102L) != 0L) {
                // The bits set for a true fastingPresent (0x1000000000000) and a true
                // fastingMissing (0x40000000000) together form the 0x1040000000000 mask that
                // triggers the isDietActive read below.
                dirtyFlags |= fastingPresent ? 0x1000000000000L : 0x800000000000L;
            }
            if ((dirtyFlags & 0x6430102L) != 0L) {
                dirtyFlags |= fastingMissing ? 0x40000000000L : 0x20000000000L;
            }
        } else {
            fastingPresent = false;
            fastingMissing = false;
        }
        // This second read covers a pass where fasting changed but isDietActive's own bit is
        // clean, so the earlier read was skipped; the result drives the same bit 0x10000000.
        if ((dirtyFlags & 0x1040000000000L) != 0L) {
            if (viewModel != null) {
                coachViewModelIsDietActive = viewModel.isDietActive();
            }
            updateLiveDataRegistration(22, coachViewModelIsDietActive);
            if (coachViewModelIsDietActive != null) {
                coachViewModelIsDietActiveValue = (Boolean) coachViewModelIsDietActive.getValue();
            }
            isDietActive = ViewDataBinding.safeUnbox(coachViewModelIsDietActiveValue);
            if ((dirtyFlags & 0x1040006420002L) != 0L) {
                if (isDietActive) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        boolean elviTiaReached = false;
        // The comparison runs only when isDietActive is true in this pass; it re-registers both
        // ElviTia LiveData under ids 1 and 17.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            LiveData coachViewModelElviTiaIndex = null;
            if (viewModel != null) {
                coachViewModelElviTiaIndex = viewModel.getElviTiaIndex();
                coachViewModelElviTiaCount = viewModel.getElviTiaCount();
            }
            updateLiveDataRegistration(1, coachViewModelElviTiaIndex);
            updateLiveDataRegistration(17, coachViewModelElviTiaCount);
            // Objects.equals treats two nulls as equal: with both values null elviTiaReached is
            // true, while 3 against 2, or 3 against null, gives false.
            Integer coachViewModelElviTiaIndexValue = coachViewModelElviTiaIndex != null ? (Integer) coachViewModelElviTiaIndex.getValue() : null;
            if (coachViewModelElviTiaCount != null) {
                coachViewModelElviTiaCountValue = (Integer) coachViewModelElviTiaCount.getValue();
            }
            // The boxed values are compared by value.
            elviTiaReached = java.util.Objects.equals(coachViewModelElviTiaCountValue, coachViewModelElviTiaIndexValue);
        }
        boolean dietDayVisible = false;
        int waterCardVisibility = 0;
        if ((dirtyFlags & 0x1040006420002L) != 0L) {
            // An inactive diet clears elviTiaReached, so dietDayVisible then depends only on one
            // of the fasting bits being set.
            if (!isDietActive) {
                elviTiaReached = false;
            }
            if ((dirtyFlags & 0x6420002L) != 0L) {
                dirtyFlags |= elviTiaReached ? 0x100000000000L : 0x80000000000L;
            }
            // Example: fastingMissing true (bit 0x40000000000 set) and elviTiaReached false give
            // dietDayVisible true; matching ElviTia values give false.
            dietDayVisible = (dirtyFlags & 0x1040000000000L) != 0L && !elviTiaReached;
            // The cheat-day card shows while the viewed day is in the active diet.
            if ((dirtyFlags & 0x6420002L) != 0L && !isDietActive) {
                // dietCard goes GONE only when the diet is not active and one of its source bits
                // was dirty; otherwise it is VISIBLE.
                waterCardVisibility = View.GONE;
            } else {
                waterCardVisibility = View.VISIBLE;
            }
        }
        int caloriesCardVisibility = 0;
        int macroCardVisibility = 0;
        if ((dirtyFlags & 0x6430102L) != 0L) {
            // Example: hasDiet true, fasting null, isDietActive true, cheat day not reached. This
            // gives fastingMissing true and dietDayVisible true, so foodCard is VISIBLE,
            // goalCard GONE and dietCard GONE. With a non-null fasting value the two cards swap.
            boolean caloriesCardShown = fastingMissing ? dietDayVisible : false;
            // This narrowing must follow the caloriesCardShown line, which reads dietDayVisible
            // before it is limited to the fasting-present case. Afterwards goalCard shows only
            // when fasting is present and the day is visible. Example: hasDiet false makes both
            // fasting flags false, so foodCard and goalCard are both GONE.
            if (!fastingPresent) {
                dietDayVisible = false;
            }
            if ((dirtyFlags & 0x6430102L) != 0L) {
                dirtyFlags |= caloriesCardShown ? 0x1000000000L : 0x800000000L;
            }
            if ((dirtyFlags & 0x6430102L) != 0L) {
                dirtyFlags |= dietDayVisible ? 0x100000000L : 0x80000000L;
            }
            caloriesCardVisibility = caloriesCardShown ? View.VISIBLE : View.GONE;
            macroCardVisibility = dietDayVisible ? View.VISIBLE : View.GONE;
        }
        // Bit 26 is set in this class only by invalidateAll, so the header's favorite flag is
        // written once per full rebind.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            coachHeader.setFavorite(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x6004000L) != 0L) {
            // Each write below is guarded by a mask whose bits also caused its value to be read in
            // this pass; a null value is passed on as null.
            coachHeader.setCount(coachViewModelActivityCalorieValue);
        }
        if ((dirtyFlags & 0x6040000L) != 0L) {
            // Avatar and title share the isFasting visibility.
            avatarImage.setVisibility(isFastingVisibility);
            titleText.setVisibility(isFastingVisibility);
        }
        if ((dirtyFlags & 0x6001000L) != 0L) {
            TextViewBindingAdapter.setText(titleText, coachViewModelRemainingDaysToString);
        }
        if ((dirtyFlags & 0x6420002L) != 0L) {
            // dietCard's root view visibility is set directly, outside the child binding's own
            // variables.
            dietCard.getRoot().setVisibility(waterCardVisibility);
        }
        if ((dirtyFlags & 0x6800000L) != 0L) {
            // The selected date string goes to both the dietCard title and the foodCard label.
            dietCard.setTitle(coachViewModelSelectedDateValue);
            foodCard.setLabel(coachViewModelSelectedDateValue);
        }
        if ((dirtyFlags & 0x6000080L) != 0L) {
            // exerciseCard receives the calorie summary as progress, the calorie limit as progress
            // color, and the default calorie as secondary color and maximum.
            exerciseCard.setProgress(coachViewModelCalorieSummaryValue);
        }
        if ((dirtyFlags & 0x6008000L) != 0L) {
            exerciseCard.setProgressColor(coachViewModelCalorieLimitValue);
        }
        if ((dirtyFlags & 0x6000200L) != 0L) {
            exerciseCard.setSecondaryColor(coachViewModelDefaultCalorieValue);
            // The ring's maximum is the day's calorie (the diet's, else the weight-based default).
            exerciseCard.setMaxProgress(coachViewModelDefaultCalorieValue);
        }
        if ((dirtyFlags & 0x6400000L) != 0L) {
            // setLoading receives the isDietActive value and setError the isLoading value, both
            // possibly null.
            exerciseCard.setLoading(coachViewModelIsDietActiveValue);
        }
        if ((dirtyFlags & 0x6000010L) != 0L) {
            exerciseCard.setError(coachViewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x6430102L) != 0L) {
            // These visibilities come from caloriesCardShown and the narrowed dietDayVisible
            // computed above.
            foodCard.getRoot().setVisibility(caloriesCardVisibility);
            goalCard.getRoot().setVisibility(macroCardVisibility);
        }
        if ((dirtyFlags & 0x6020000L) != 0L) {
            // foodCard takes the ElviTiaCount, current day number and current day index values as
            // fat, protein and value.
            foodCard.setFat(coachViewModelElviTiaCountValue);
        }
        if ((dirtyFlags & 0x6200000L) != 0L) {
            foodCard.setProtein(coachViewModelCurrentDayNumberValue);
        }
        if ((dirtyFlags & 0x6000400L) != 0L) {
            foodCard.setValue(coachViewModelCurrentDayIndexValue);
        }
        if ((dirtyFlags & 0x6000100L) != 0L) {
            // messageCard uses the kitchenShelf visibility, which is GONE when hasDiet is true.
            messageCard.getRoot().setVisibility(kitchenShelfVisibility);
        }
        if ((dirtyFlags & 0x6080000L) != 0L) {
            // The selected time Long is passed to nutritionCard as its item id.
            nutritionCard.setItemId(coachViewModelSelectedTimeValue);
        }
        if ((dirtyFlags & 0x6000000L) != 0L) {
            // The previous-day listener is wired as nutritionCard's delete action and the next-day
            // listener as its edit action.
            nutritionCard.setDeleteClickListener(coachViewModelOnPreviousDayClick);
            nutritionCard.setEditClickListener(coachViewModelOnNextDayClick);
        }
        if ((dirtyFlags & 0x6000001L) != 0L) {
            // The same ShowWeightView value drives tipsCard's checked state and lineView's
            // visibility.
            tipsCard.setChecked(coachViewModelShowWeightViewValue);
            lineView.setVisibility(showWeightViewVisibility);
        }
        // Children run after all their variables have been set above, so each renders this pass's
        // values; the order matches hasPendingBindings and invalidateAll.
        executeBindingsOn(messageCard);
        executeBindingsOn(foodCard);
        executeBindingsOn(goalCard);
        executeBindingsOn(dietCard);
        executeBindingsOn(nutritionCard);
        executeBindingsOn(exerciseCard);
        executeBindingsOn(coachHeader);
        executeBindingsOn(tipsCard);
    }

    // Bits 0-24 mark changed observed fields, bit 25 the view model and bit 26 a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only variable id 113, the model, is known here; any other id returns false to tell the
     * caller this layout has no such variable. A value of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((CoachFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
