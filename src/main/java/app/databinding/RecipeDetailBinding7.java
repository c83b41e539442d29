/*
 * Binds a recipe detail screen's views to a RecipeDetailFragmentViewModel through Android data
 * binding. The constructor maps the inflated view tree into 65 slots, passes most view references
 * to RecipeDetailBinding5, keeps a few more here and links two included layout bindings. Local
 * field ids 1 to 16 each track one view-model LiveData and id 0 tracks the included loading-button
 * binding; each id owns bit 1<<n of mDirtyFlags, the view model owns 0x20000 and a full refresh
 * owns 0x40000. Change callbacks only set bits and request a rebind, and executeBindings later
 * takes those bits, recomputes only the dirty groups and pushes the results to the views and the
 * child bindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ir.norrenix.diet.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.CardBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.ViewExtensions;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ir.norrenix.diet.recipe.data.remote.models.detail.RecipeDetail;
import ir.norrenix.diet.recipe.data.remote.models.detail.ResponseRecipeDetail;
import ir.norrenix.diet.recipe.view.nux.recipeDetail.RecipeDetailFragmentViewModel;

/**
 * Concrete binding for the recipe detail layout: the superclass receives the view references and
 * holds the inherited viewModel field, while this class does the dirty-flag bookkeeping, the
 * LiveData registration and all value pushing.
 */
public class RecipeDetailBinding7
        extends RecipeDetailBinding5 {

    /**
     * Slot 0 (the root) includes lottie_error_view into slot 25, and slot 23 includes
     * skleton_recipe_detail into slot 24. The array size 65 must match the slot count passed to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are only looked up by id, with no bound expressions. They use slots 26 to 64,
     * after every tagged and included slot.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(65);
        // For one parent slot, setIncludes takes parallel arrays of include tags, target slots and
        // layout ids, so the three arrays in each call must have the same length.
        sIncludes.setIncludes(0, new String[]{"lottie_error_view"},
                new int[]{25}, new int[]{ir.norrenix.diet.R.layout.lottie_error_view});
        sIncludes.setIncludes(23, new String[]{"skleton_recipe_detail"},
                new int[]{24}, new int[]{ir.norrenix.diet.R.layout.skleton_recipe_detail});
        // Maps each view id to the slot where mapBindings stores the view it finds with that id,
        // so the private constructor can read it back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ir.norrenix.diet.R.id.parent, 26);
        sViewsWithIds.put(ir.norrenix.diet.R.id.containerImage, 27);
        sViewsWithIds.put(ir.norrenix.diet.R.id.chipGroupTags, 28);
        sViewsWithIds.put(ir.norrenix.diet.R.id.foodNameLayout, 29);
        sViewsWithIds.put(ir.norrenix.diet.R.id.favoriteTitleCont, 30);
        sViewsWithIds.put(ir.norrenix.diet.R.id.toolbar, 31);
        sViewsWithIds.put(ir.norrenix.diet.R.id.toolbarRel, 32);
        sViewsWithIds.put(ir.norrenix.diet.R.id.backWhite, 33);
        sViewsWithIds.put(ir.norrenix.diet.R.id.backBlue, 34);
        sViewsWithIds.put(ir.norrenix.diet.R.id.hintToolbar, 35);
        sViewsWithIds.put(ir.norrenix.diet.R.id.hintToolbarChildTitle, 36);
        sViewsWithIds.put(ir.norrenix.diet.R.id.menuWhite, 37);
        sViewsWithIds.put(ir.norrenix.diet.R.id.topLayout, 38);
        sViewsWithIds.put(ir.norrenix.diet.R.id.detailLayout, 39);
        sViewsWithIds.put(ir.norrenix.diet.R.id.rateLayout, 40);
        sViewsWithIds.put(ir.norrenix.diet.R.id.rateImage, 41);
        sViewsWithIds.put(ir.norrenix.diet.R.id.timeLayout, 42);
        sViewsWithIds.put(ir.norrenix.diet.R.id.timeImage, 43);
        sViewsWithIds.put(ir.norrenix.diet.R.id.kitchenLayout, 44);
        sViewsWithIds.put(ir.norrenix.diet.R.id.kitchenImage, 45);
        sViewsWithIds.put(ir.norrenix.diet.R.id.countLayout, 46);
        sViewsWithIds.put(ir.norrenix.diet.R.id.foodCountText, 47);
        sViewsWithIds.put(ir.norrenix.diet.R.id.minus, 48);
        sViewsWithIds.put(ir.norrenix.diet.R.id.plus, 49);
        sViewsWithIds.put(ir.norrenix.diet.R.id.indicator, 50);
        sViewsWithIds.put(ir.norrenix.diet.R.id.tabLayout, 51);
        sViewsWithIds.put(ir.norrenix.diet.R.id.viewPager, 52);
        sViewsWithIds.put(ir.norrenix.diet.R.id.unitHint, 53);
        sViewsWithIds.put(ir.norrenix.diet.R.id.foodFactUnit, 54);
        sViewsWithIds.put(ir.norrenix.diet.R.id.editUnit, 55);
        sViewsWithIds.put(ir.norrenix.diet.R.id.recyclerView, 56);
        sViewsWithIds.put(ir.norrenix.diet.R.id.cook, 57);
        sViewsWithIds.put(ir.norrenix.diet.R.id.serve, 58);
        sViewsWithIds.put(ir.norrenix.diet.R.id.headerImage, 59);
        sViewsWithIds.put(ir.norrenix.diet.R.id.headerOverlay, 60);
        sViewsWithIds.put(ir.norrenix.diet.R.id.expandedToolbarCard, 61);
        sViewsWithIds.put(ir.norrenix.diet.R.id.collapsedToolbarCard, 62);
        sViewsWithIds.put(ir.norrenix.diet.R.id.collapsedContent, 63);
        sViewsWithIds.put(ir.norrenix.diet.R.id.expandedContent, 64);
    }
    // views
    public final View dividerTop;
    /**
     * Slot 47, the view found by id foodCountText; executeBindings writes the serving count into
     * it.
     */
    public final android.widget.TextView foodCountText;
    /**
     * Slot 17; like dividerTop in slot 15, it only gets a rounded background during the
     * full-refresh pass and never receives LiveData values.
     */
    public final View dividerBottom;
    /**
     * Slot 19; shows the unit text that the view model returns from getFoodFactUnitText.
     */
    public final android.widget.TextView nameText;
    /**
     * Slot 8; shows the same recipe name as titleText, set in the same step.
     */
    public final AppCompatTextView subtitleText;
    /**
     * Binding for the layout included into slot 24 under the shimmer container in slot 23; nothing
     * here writes data into it, but it is invalidated, given the lifecycle owner and flushed
     * together with this binding.
     */
    public final CardBaseBinding skeletonBinding;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root once and fills a 65-element array with tagged
     * views, id-only views and included bindings, which the private constructor then reads by
     * index.
     */
    public RecipeDetailBinding7(DataBindingComponent bindingComponent, View root) {
        // 65 is the total slot count. Any slot index used below must be less than it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Reads the slot array; the 17 passed to the superclass is the number of local field ids,
     * matching the cases 0 to 16 in onFieldChange. Each index and cast must agree with sIncludes
     * and sViewsWithIds, since a mismatch fails with ClassCastException or a null view at
     * inflation.
     */
    private RecipeDetailBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[34]
        , (androidx.cardview.widget.CardView) bindings[33]
        , (com.google.android.material.chip.ChipGroup) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (android.widget.ImageView) bindings[57]
        , (android.widget.TextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
        , (android.widget.LinearLayout) bindings[39]
        , (android.widget.ImageView) bindings[55]
        , (LoadingButtonBinding) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[30]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.TextView) bindings[47]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[54]
        , (android.widget.LinearLayout) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.RelativeLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[36]
        , (android.view.View) bindings[50]
        , (android.widget.TextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
        , (android.widget.LinearLayout) bindings[44]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[20]
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[37]
        , (androidx.cardview.widget.CardView) bindings[48]
        , (androidx.core.widget.NestedScrollView) bindings[10]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[26]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[49]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
        , (android.widget.LinearLayout) bindings[40]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[56]
        , (android.widget.ImageView) bindings[58]
        , (androidx.cardview.widget.CardView) bindings[22]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[23]
        , (androidx.cardview.widget.CardView) bindings[21]
        , (com.google.android.material.tabs.TabLayout) bindings[51]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
        , (android.widget.LinearLayout) bindings[42]
        , (androidx.appcompat.widget.Toolbar) bindings[31]
        , (android.widget.RelativeLayout) bindings[32]
        , (android.widget.LinearLayout) bindings[38]
        , (android.widget.TextView) bindings[53]
        , (androidx.viewpager2.widget.ViewPager2) bindings[52]
        , (android.widget.ImageView) bindings[59]
        , (android.view.View) bindings[60]
        , (androidx.cardview.widget.CardView) bindings[61]
        , (androidx.cardview.widget.CardView) bindings[62]
        , (android.view.View) bindings[63]
        , (android.view.View) bindings[64]
        );
        // Tagged views carry a marker tag that mapBindings used to find them; clearing it leaves
        // each bound view's tag null.
        this.appBarLayout.setTag(null);
        this.foodCountText = (android.widget.TextView) bindings[47];
        this.foodCountText.setTag(null);
        // Registers the included loading button as a child of this binding so its rebinding runs
        // from here; skeletonBinding is linked the same way below.
        setContainedBinding(this.loadingButton);
        this.backIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.cardView8.setTag(null);
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        this.caloriesText.setTag(null);
        this.materialCard3.setTag(null);
        this.materialCard1.setTag(null);
        this.materialCard2.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.dividerTop = (android.view.View) bindings[15];
        this.dividerTop.setTag(null);
        this.dividerBottom = (android.view.View) bindings[17];
        this.dividerBottom.setTag(null);
        this.nameText = (android.widget.TextView) bindings[19];
        this.nameText.setTag(null);
        // Slot 24 holds the included skeleton binding object, not a view, so it is cast to
        // CardBaseBinding.
        this.skeletonBinding = (CardBaseBinding) bindings[24];
        setContainedBinding(this.skeletonBinding);
        this.subtitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.subtitleText.setTag(null);
        this.scrollView.setTag(null);
        this.cardView5.setTag(null);
        this.priceText.setTag(null);
        this.imageView.setTag(null);
        this.constraintContainer.setTag(null);
        this.shimmerLayout.setTag(null);
        this.cardView7.setTag(null);
        this.footerText.setTag(null);
        // Associates this binding with the root view before the first pass is scheduled.
        setRootTag(root);
        // Schedules the first full pass; without it no view would get a value until some LiveData
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x40000L;
        }
        skeletonBinding.invalidateAll();
        loadingButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skeletonBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RecipeDetailFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
            // Id 0 is the included loading-button binding rather than a LiveData.
            case 0: {
                    return onChangeLoadingButton((LoadingButtonBinding) object, fieldId);
            }
            case 1: {
                    return onChangeViewModelShowButtons((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 2: {
                    return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<ir.norrenix.diet.recipe.data.remote.models.detail.ResponseRecipeDetail>) object, fieldId);
            }
            case 3: {
                    return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 4: {
                    return onChangeViewModelDetailError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 5: {
                    return onChangeViewModelVisibilityDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 6: {
                    return onChangeViewModelUnit((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 7: {
                    return onChangeViewModelKitchenPercent((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 8: {
                    return onChangeViewModelVisibilityNotes((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 9: {
                    return onChangeViewModelImagePath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 10: {
                    return onChangeViewModelCountFood((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 11: {
                    return onChangeViewModelFavImageLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 12: {
                    return onChangeViewModelContentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 13: {
                    return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 14: {
                    return onChangeViewModelCardColor((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 15: {
                    return onChangeViewModelLikes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 16: {
                    return onChangeViewModelBottomTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts and other field ids return false. Bit 0x1 lies
     * outside the 0x7fffe gate and every group mask, so it requests a rebind without recomputing
     * any value here.
     */
    private boolean onChangeLoadingButton(LoadingButtonBinding LoadingButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each LiveData handler from here on follows the same rule: only BR._all sets its bit and
     * returns true.
     */
    private boolean onChangeViewModelShowButtons(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the description, its visibility, the video card and the time text together,
     * since all four come from one ResponseRecipeDetail.
     */
    private boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<ir.norrenix.diet.recipe.data.remote.models.detail.ResponseRecipeDetail> ViewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the shimmer visibility and, together with bit 0x10, the visibility of the app
     * bar and scroll view.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is also part of the 0x60018 mask, so an error change recomputes the
     * loading-dependent visibility as well as the error button.
     */
    private boolean onChangeViewModelDetailError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDetailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibilityDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(androidx.lifecycle.LiveData<java.lang.String> ViewModelUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKitchenPercent(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelKitchenPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityNotes(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibilityNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagePath(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImagePath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountFood(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountFood, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavImageLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFavImageLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardColor(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCardColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLikes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 is the highest field bit; the gate 0x7fffe covers bits 1 to 18, which is every
     * field bit except 0x1 plus the view-model and refresh bits.
     */
    private boolean onChangeViewModelBottomTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBottomTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.skeletonBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecipeDetailFragmentViewModel model = viewModel;
        // Starts null because the error-message branch assigns it only when its LiveData exists.
        String bottomTitle = null;
        MutableLiveData<Boolean> detailErrorLiveData = null;
        // Initialized here because only the card-color branch assigns it; when that group is clean
        // it stays 0 and is not applied.
        float cardElevation = 0.0F;
        String video;
        boolean hasVideo;
        boolean loading;
        int visibilityDetailVisibility;
        String likes;
        int showButtonsVisibility;
        String timeString;
        int loadingVisibility;
        String unit;
        String kitchenPercent;
        View.OnClickListener showOrHideButton;
        int visibilityNotesVisibility;
        String countFood;
        String imagePath;
        Drawable favoriteIconDrawable;
        String title;
        int descriptionVisibility;
        int detailErrorVisibility;
        int contentVisibility;
        int cardColor;
        Drawable favoriteIconEndDrawable;
        String description;
        Boolean detailError;
        boolean detailErrorValue;
        // Only bit 0x1 is outside this gate; when it alone is set, every value keeps the defaults
        // in the else branch.
        if ((dirtyFlags & 0x7fffeL) != 0L) {
            // The retry listener depends only on the model, not on any LiveData, so it is
            // refreshed only on a new model or a full refresh and is null without a model.
            if ((dirtyFlags & 0x60000L) != 0L && model != null) {
                showOrHideButton = model.getRetryClickListener();
            } else {
                showOrHideButton = null;
            }
            if ((dirtyFlags & 0x60002L) != 0L) {
                // A null LiveData or null value unboxes to false, so cardView7 stays GONE until
                // the value is true.
                LiveData<Boolean> showButtons = model != null ? model.getButtonsEnabled() : null;
                // Observes this LiveData under id 1 so its changes reach onFieldChange; the
                // registration follows whatever LiveData the current model returns.
                updateLiveDataRegistration(1, showButtons);
                boolean showButtonsValue = safeUnbox(showButtons != null ? showButtons.getValue() : null);
                dirtyFlags |= showButtonsValue ? 0x10000000L : 0x8000000L;
                showButtonsVisibility = showButtonsValue ? View.VISIBLE : View.GONE;
            } else {
                showButtonsVisibility = 0;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                LiveData<ResponseRecipeDetail> detailLiveData = model != null ? model.getRecipeDetail() : null;
                updateLiveDataRegistration(2, detailLiveData);
                ResponseRecipeDetail response = detailLiveData != null ? detailLiveData.getValue() : null;
                RecipeDetail recipeDetail = response != null ? response.getRecipeDetail() : null;
                int time;
                // A missing response or detail gives time 0 and a null video and description.
                if (recipeDetail != null) {
                    video = recipeDetail.getVideo();
                    description = recipeDetail.getDescription();
                    time = recipeDetail.getTime();
                } else {
                    time = 0;
                    video = null;
                    description = null;
                }
                hasVideo = video != null;
                String timeValue = String.valueOf(time);
                dirtyFlags |= hasVideo ? 0x100000L : 0x80000L;
                // equalsIgnoreCase("") is true only for an empty string; a null description counts
                // as non-empty, so titleView stays VISIBLE with null text.
                boolean descriptionEmpty = description != null ? description.equalsIgnoreCase("") : false;
                dirtyFlags |= descriptionEmpty ? 0x400000000000L : 0x200000000000L;
                // The time text is an apostrophe followed by the number, e.g. time 25 gives "'25"
                // and a missing detail gives "'0".
                timeString = "'" + timeValue;
                descriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
            } else {
                descriptionVisibility = 0;
                hasVideo = false;
                timeString = null;
                video = null;
                description = null;
            }
            // The mask includes the error bit 0x10 because the app bar and scroll view visibility
            // needs both values, so loading is read again when only the error changed.
            if ((dirtyFlags & 0x60018L) != 0L) {
                LiveData<Boolean> loadingLiveData = model != null ? model.getLoading() : null;
                updateLiveDataRegistration(3, loadingLiveData);
                loading = safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                if ((dirtyFlags & 0x60008L) != 0L) {
                    dirtyFlags |= loading ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x60018L) != 0L) {
                    dirtyFlags |= loading ? 0x40000000000L : 0x20000000000L;
                }
                // The shimmer value matters only when the 0x60008 group is dirty; when only the
                // error changed, the VISIBLE result is computed but never applied.
                if ((dirtyFlags & 0x60008L) != 0L && !loading) {
                    loadingVisibility = View.GONE;
                } else {
                    loadingVisibility = View.VISIBLE;
                }
            } else {
                loading = false;
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x60010L) != 0L) {
                // detailError keeps the raw Boolean, possibly null, for loadingButton.setLoading,
                // while detailErrorValue is the unboxed form: true shows the loading button's
                // root, false or null hides it.
                detailErrorLiveData = model != null ? model.getDetailError() : null;
                updateLiveDataRegistration(4, detailErrorLiveData);
                detailError = detailErrorLiveData != null ? detailErrorLiveData.getValue() : null;
                detailErrorValue = safeUnbox(detailError);
                dirtyFlags |= detailErrorValue ? 0x40000000L : 0x20000000L;
                detailErrorVisibility = detailErrorValue ? View.VISIBLE : View.GONE;
            } else {
                detailErrorVisibility = 0;
                detailErrorValue = false;
                detailErrorLiveData = null;
                detailError = null;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                LiveData<Boolean> visibilityDetail = model != null ? model.getIngredientsEnabled() : null;
                updateLiveDataRegistration(5, visibilityDetail);
                boolean visibilityDetailValue = safeUnbox(visibilityDetail != null ? visibilityDetail.getValue() : null);
                dirtyFlags |= visibilityDetailValue ? 0x1000000000L : 0x800000000L;
                // INVISIBLE rather than GONE keeps materialCard1's space in the layout when the
                // value is false.
                visibilityDetailVisibility = visibilityDetailValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                visibilityDetailVisibility = 0;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                LiveData<String> unitLiveData = model != null ? model.getFoodFactUnitText() : null;
                updateLiveDataRegistration(6, unitLiveData);
                unit = unitLiveData != null ? unitLiveData.getValue() : null;
            } else {
                unit = null;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                LiveData<Integer> kitchenPercentLiveData = model != null ? model.getKitchenPercent() : null;
                updateLiveDataRegistration(7, kitchenPercentLiveData);
                // A null value unboxes to 0, so 45 gives "45%" and a missing value gives "0%".
                kitchenPercent = String.valueOf(safeUnbox(kitchenPercentLiveData != null ? kitchenPercentLiveData.getValue() : null)) + "%";
            } else {
                kitchenPercent = null;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                LiveData<Boolean> visibilityNotes = model != null ? model.getFactsEnabled() : null;
                updateLiveDataRegistration(8, visibilityNotes);
                boolean visibilityNotesValue = safeUnbox(visibilityNotes != null ? visibilityNotes.getValue() : null);
                dirtyFlags |= visibilityNotesValue ? 0x4000000000L : 0x2000000000L;
                visibilityNotesVisibility = visibilityNotesValue ? View.VISIBLE : View.GONE;
            } else {
                visibilityNotesVisibility = 0;
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                LiveData<String> imagePathLiveData = model != null ? model.getImagePath() : null;
                updateLiveDataRegistration(9, imagePathLiveData);
                imagePath = imagePathLiveData != null ? imagePathLiveData.getValue() : null;
            } else {
                imagePath = null;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                LiveData<Integer> countFoodLiveData = model != null ? model.getCustomServingCount() : null;
                updateLiveDataRegistration(10, countFoodLiveData);
                Integer countFoodValue = countFoodLiveData != null ? countFoodLiveData.getValue() : null;
                // Unlike likes, a null count stays null instead of becoming "0", leaving
                // foodCountText with null text.
                countFood = countFoodValue != null ? countFoodValue.toString() : null;
            } else {
                countFood = null;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                LiveData<Boolean> favImageLiveData = model != null ? model.getBookmarked() : null;
                updateLiveDataRegistration(11, favImageLiveData);
                boolean favorite = safeUnbox(favImageLiveData != null ? favImageLiveData.getValue() : null);
                // Both icons get the same choice, the yellow heart when bookmarked and the plain
                // heart otherwise; each drawable is loaded through its own view's context.
                if (favorite) {
                    dirtyFlags |= 0x10000000000L | 0x100000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L | 0x80000000000L;
                }
                favoriteIconEndDrawable = AppCompatResources.getDrawable(this.shareIcon.getContext(),
                        favorite ? ir.norrenix.diet.R.drawable.ic_heart_yellow_nux
                        : ir.norrenix.diet.R.drawable.ic_heart_nux);
                favoriteIconDrawable = AppCompatResources.getDrawable(this.backIcon.getContext(),
                        favorite ? ir.norrenix.diet.R.drawable.ic_heart_yellow_nux
                        : ir.norrenix.diet.R.drawable.ic_heart_nux);
            } else {
                favoriteIconDrawable = null;
                favoriteIconEndDrawable = null;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                LiveData<Boolean> contentVisibilityLiveData = model != null ? model.getContentVisible() : null;
                updateLiveDataRegistration(12, contentVisibilityLiveData);
                boolean contentVisible = safeUnbox(contentVisibilityLiveData != null ? contentVisibilityLiveData.getValue() : null);
                dirtyFlags |= contentVisible ? 0x1000000000000L : 0x800000000000L;
                contentVisibility = contentVisible ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x62000L) != 0L) {
                LiveData<String> titleLiveData = model != null ? model.getRecipeName() : null;
                updateLiveDataRegistration(13, titleLiveData);
                title = titleLiveData != null ? titleLiveData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                LiveData<Boolean> cardColorLiveData = model != null ? model.getCardColor() : null;
                updateLiveDataRegistration(14, cardColorLiveData);
                boolean colored = safeUnbox(cardColorLiveData != null ? cardColorLiveData.getValue() : null);
                // true gives toolbarColor_nux with margin_8 elevation; false or null gives
                // dialog_transparent with margin_0 elevation.
                if (colored) {
                    dirtyFlags |= 0x400000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x800000L;
                }
                cardColor = getColorFromResource(this.materialCard1,
                        colored ? ir.norrenix.diet.R.color.toolbarColor_nux : ir.norrenix.diet.R.color.dialog_transparent);
                cardElevation = this.materialCard1.getResources().getDimension(
                        colored ? ir.norrenix.diet.R.dimen.margin_8 : ir.norrenix.diet.R.dimen.margin_0);
            } else {
                cardColor = 0;
            }
            if ((dirtyFlags & 0x68000L) != 0L) {
                LiveData<Integer> likesLiveData = model != null ? model.getLikes() : null;
                updateLiveDataRegistration(15, likesLiveData);
                // A null value unboxes to 0, so a missing like count shows "0".
                likes = String.valueOf(safeUnbox(likesLiveData != null ? likesLiveData.getValue() : null));
            } else {
                likes = null;
            }
            if ((dirtyFlags & 0x70000L) != 0L) {
                // The view model's error message becomes the included button's text; a null
                // LiveData leaves bottomTitle null.
                LiveData<String> bottomTitleLiveData = model != null ? model.getErrorMessage() : null;
                updateLiveDataRegistration(16, bottomTitleLiveData);
                if (bottomTitleLiveData != null) {
                    bottomTitle = bottomTitleLiveData.getValue();
                }
            }
        } else {
            // Defaults for a pass with only bit 0x1 set; every apply block below checks its own
            // mask, so none of these values reach a view.
            visibilityNotesVisibility = 0;
            loading = false;
            hasVideo = false;
            favoriteIconEndDrawable = null;
            title = null;
            showOrHideButton = null;
            description = null;
            video = null;
            countFood = null;
            bottomTitle = null;
            favoriteIconDrawable = null;
            detailError = null;
            timeString = null;
            kitchenPercent = null;
            unit = null;
            likes = null;
            imagePath = null;
            detailErrorVisibility = 0;
            detailErrorValue = false;
            showButtonsVisibility = 0;
            loadingVisibility = 0;
            contentVisibility = 0;
            cardColor = 0;
            visibilityDetailVisibility = 0;
            descriptionVisibility = 0;
            cardElevation = 0.0F;
        }
        // The detail error is read here as well when loading is false
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            // Needed because when only the loading bit is dirty the error block above is skipped
            // and detailErrorValue would stay false; reading the error here keeps the app bar
            // hidden while an error is set. Without a model it falls back to the LiveData the
            // earlier block found.
            MutableLiveData<Boolean> errorLiveData = model != null ? model.getDetailError() : detailErrorLiveData;
            updateLiveDataRegistration(4, errorLiveData);
            if (errorLiveData != null) {
                detailError = errorLiveData.getValue();
            }
            detailErrorValue = safeUnbox(detailError);
            if ((dirtyFlags & 0x60010L) != 0L) {
                dirtyFlags |= detailErrorValue ? 0x40000000L : 0x20000000L;
            }
        }
        // The video card shows only for a non-null, non-empty video: null fails through hasVideo
        // and bit 0x100000, and an empty string fails the equals check.
        boolean showVideo = (dirtyFlags & 0x100000L) != 0L && !"".equals(video);
        int videoVisibility;
        if ((dirtyFlags & 0x60004L) != 0L) {
            if (!hasVideo) {
                showVideo = false;
            }
            dirtyFlags |= showVideo ? 0x100000000L : 0x80000000L;
            videoVisibility = showVideo ? View.VISIBLE : View.GONE;
        } else {
            videoVisibility = 0;
        }
        int hiddenWhileLoadingVisibility;
        // Loading forces the hidden state: loading true gives GONE, loading false with an error
        // gives GONE, and only loading false with no error gives VISIBLE.
        if ((dirtyFlags & 0x60018L) != 0L) {
            if (loading) {
                detailErrorValue = true;
            }
            dirtyFlags |= detailErrorValue ? 0x400000000L : 0x200000000L;
            hiddenWhileLoadingVisibility = detailErrorValue ? View.GONE : View.VISIBLE;
        } else {
            hiddenWhileLoadingVisibility = 0;
        }
        if ((dirtyFlags & 0x60018L) != 0L) {
            // App bar and scroll view always share one visibility.
            this.appBarLayout.setVisibility(hiddenWhileLoadingVisibility);
            this.scrollView.setVisibility(hiddenWhileLoadingVisibility);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            TextViewBindingAdapter.setText(this.foodCountText, countFood);
        }
        // The included button gets its visibility and the raw error flag in the same step.
        if ((dirtyFlags & 0x60010L) != 0L) {
            this.loadingButton.getRoot().setVisibility(detailErrorVisibility);
            this.loadingButton.setLoading(detailError);
        }
        // One-time setup after invalidateAll()
        if ((dirtyFlags & 0x40000L) != 0L) {
            this.loadingButton.setMaxCount(getColorFromResource(getRoot(), ir.norrenix.diet.R.color.white));
            this.loadingButton.setIconRes(288);
            this.loadingButton.setColor(288);
            this.loadingButton.setProgress(ir.norrenix.diet.R.raw.cant_find);
            this.loadingButton.setTextSize(getColorFromResource(getRoot(), ir.norrenix.diet.R.color.secondary_text_nux));
            this.loadingButton.setHint("???????? ????????");
            this.loadingButton.setEnabled(Boolean.TRUE);
            // Corner radii are set once: materialCard3 gets margin_24 for the first two radii and
            // margin_0 for the last two, while materialCard1 and materialCard2 get the reverse; no
            // LiveData bit triggers this again.
            CardBindingAdapter.setCornerRadii(this.materialCard3,
                    this.materialCard3.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_24),
                    this.materialCard3.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_24),
                    this.materialCard3.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_0),
                    this.materialCard3.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_0), null, null);
            CardBindingAdapter.setCornerRadii(this.materialCard1,
                    this.materialCard1.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_0),
                    this.materialCard1.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_0),
                    this.materialCard1.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_24),
                    this.materialCard1.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_24), null, null);
            CardBindingAdapter.setCornerRadii(this.materialCard2,
                    this.materialCard2.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_0),
                    this.materialCard2.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_0),
                    this.materialCard2.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_24),
                    this.materialCard2.getResources().getDimension(ir.norrenix.diet.R.dimen.margin_24), null, null);
            // Both dividers get a chipColor_nux background with corners rounded by
            // fifth_small_margin.
            ViewExtensions.setCornerBackground(this.dividerTop, getColorFromResource(this.dividerTop, ir.norrenix.diet.R.color.chipColor_nux), this.dividerTop.getResources().getDimension(ir.norrenix.diet.R.dimen.fifth_small_margin));
            ViewExtensions.setCornerBackground(this.dividerBottom, getColorFromResource(this.dividerBottom, ir.norrenix.diet.R.color.chipColor_nux), this.dividerBottom.getResources().getDimension(ir.norrenix.diet.R.dimen.fifth_small_margin));
        }
        if ((dirtyFlags & 0x70000L) != 0L) {
            this.loadingButton.setButtonText(bottomTitle);
        }
        if ((dirtyFlags & 0x60000L) != 0L) {
            // Listener is rebound only on a new model or a full refresh, matching when it is read.
            this.loadingButton.setOnButtonClick(showOrHideButton);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            this.backIcon.setImageDrawable(favoriteIconDrawable);
            this.shareIcon.setImageDrawable(favoriteIconEndDrawable);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            this.cardView8.setVisibility(visibilityNotesVisibility);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            // The recipe name goes to both title views, so both always show the same text.
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            // The four views fed by the recipe detail are updated together from one read.
            TextViewBindingAdapter.setText(this.titleView, description);
            this.titleView.setVisibility(descriptionVisibility);
            this.cardView5.setVisibility(videoVisibility);
            TextViewBindingAdapter.setText(this.footerText, timeString);
        }
        if ((dirtyFlags & 0x60080L) != 0L) {
            TextViewBindingAdapter.setText(this.caloriesText, kitchenPercent);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            this.materialCard1.setVisibility(visibilityDetailVisibility);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            // Color and elevation are applied together so a flat card never keeps the elevation of
            // a colored one.
            this.materialCard1.setCardBackgroundColor(cardColor);
            this.materialCard1.setCardElevation(cardElevation);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, unit);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, likes);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            // Reloaded only when the path group is dirty; the path, possibly null, is passed to
            // the adapter along with the empty placeholder drawable.
            ImageBindingAdapter.loadWithPlaceholder(this.imageView, imagePath, AppCompatResources.getDrawable(this.imageView.getContext(), ir.norrenix.diet.R.drawable.ic_empty_placeholder));
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            this.constraintContainer.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x60008L) != 0L) {
            this.shimmerLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            this.cardView7.setVisibility(showButtonsVisibility);
        }
        // Child bindings flush after this binding's views are set, so one pass updates the whole
        // screen including both included layouts.
        executeBindingsOn(this.skeletonBinding);
        executeBindingsOn(this.loadingButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((RecipeDetailFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
