/*
 * Binds the recipe cooking-steps screen, restyling endCard from the view model's isLoading
 * LiveData and giving both cards fixed corner radii. A LiveData change reported to onFieldChange,
 * setViewModel and invalidateAll each set one bit of dirtyFlags (0x1, 0x2, 0x4) and request a
 * rebind. executeBindings then reads and clears the flags and applies only the affected
 * properties. The LiveData is re-registered under local field 0 on every pass that touches it, so
 * a newly set view model replaces the old observation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import adapters.CardBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.view.nux.cookingSteps.RecipeCookingViewModel;
import ir.norrenix.diet.utils.indicator.SpringDotsIndicator;

public class RecipeCookingStepsBinding extends RecipeCookingBinding {

    /**
     * Maps the indicator, pager, back, hint toolbar, next-step card and next icon ids to slots 3
     * to 8; slots 0 to 2 hold the root layout and the two MaterialCardViews.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.indicator, 3);
        VIEWS_WITH_IDS.put(R.id.viewPagerSteps, 4);

        VIEWS_WITH_IDS.put(R.id.back, 5);
        VIEWS_WITH_IDS.put(R.id.hintToolbar, 6);

        VIEWS_WITH_IDS.put(R.id.nextStep, 7);
        VIEWS_WITH_IDS.put(R.id.next, 8);
    }

    public long dirtyFlags = -1;

    public RecipeCookingStepsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private RecipeCookingStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed source, the isLoading LiveData under id
        // 0.
        super(bindingComponent, root, 1, (ImageView) bindings[5],
                (MaterialCardView) bindings[2],
                (TextView) bindings[6],
                (SpringDotsIndicator) bindings[3],
                (MaterialCardView) bindings[1],
                (ImageView) bindings[8],
                (CardView) bindings[7],
                (ViewPager2) bindings[4]);

        this.startCard.setTag(null);
        this.endCard.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float isViewModelLoadingCardElevation = 0.0f;
        RecipeCookingViewModel viewModel = this.mViewModel;
        int isViewModelLoadingCardBackgroundColor = 0;

        // Mask 0x7 covers all three input bits, so a new view model, a loading change or a full
        // invalidation each recompute the end card style.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<java.lang.Boolean> isLoading = null;
            java.lang.Boolean viewModelIsLoading = null;

                if (viewModel != null) {

                    isLoading = viewModel.isLoading();
                }
            // Registering under id 0 routes this LiveData's changes to onFieldChange; registering
            // null when the view model is absent drops any earlier observation.
            updateLiveDataRegistration(0, isLoading);


                if (isLoading != null) {

                    viewModelIsLoading = isLoading.getValue();
                }


            // A null or missing loading value unboxes to false, so the card takes the idle style.
            boolean viewModelIsLoadingViewsVISIBLEViewsGONE = ViewDataBinding.safeUnbox(viewModelIsLoading);
            // Records which branch was taken in bits 0x8 to 0x40; these bits are not read again in
            // this method.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingViewsVISIBLEViewsGONE) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // Example: isLoading true gives toolbarColor_nux and margin_6 elevation; false or null
            // gives dialog_transparent and margin_0.
            isViewModelLoadingCardBackgroundColor = getColorFromResource(this.endCard, viewModelIsLoadingViewsVISIBLEViewsGONE ? R.color.toolbarColor_nux : R.color.dialog_transparent);
            isViewModelLoadingCardElevation = viewModelIsLoadingViewsVISIBLEViewsGONE ? this.endCard.getResources().getDimension(R.dimen.margin_6) : this.endCard.getResources().getDimension(R.dimen.margin_0);
        }

        // The corner radii depend on no input, so they are applied only on invalidateAll (bit
        // 0x4), which the constructor calls once.
        if ((dirtyFlags & 0x4L) != 0) {

            CardBindingAdapter.setCornerRadii(this.startCard, this.startCard.getResources().getDimension(R.dimen.margin_24), this.startCard.getResources().getDimension(R.dimen.margin_24), this.startCard.getResources().getDimension(R.dimen.margin_24), this.startCard.getResources().getDimension(R.dimen.margin_24), 4, getColorFromResource(this.startCard,R.color.blue_view_regular_nux));
            // The end card gets margin_0 for its first two radii and margin_24 for the last two,
            // with null for the two remaining arguments.
            CardBindingAdapter.setCornerRadii(this.endCard, this.endCard.getResources().getDimension(R.dimen.margin_0), this.endCard.getResources().getDimension(R.dimen.margin_0), this.endCard.getResources().getDimension(R.dimen.margin_24), this.endCard.getResources().getDimension(R.dimen.margin_24), null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.endCard.setCardBackgroundColor(isViewModelLoadingCardBackgroundColor);
            this.endCard.setCardElevation(isViewModelLoadingCardElevation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;

        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is registered by this binding; any other id is ignored and no rebind
        // is requested.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData isLoading = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(RecipeCookingViewModel viewModel) {

        this.mViewModel = viewModel;
        synchronized (this) {
                // ORing in 0x2 keeps any pending LiveData or invalidation bits; 113 is the id that
                // setVariable also routes here.
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((RecipeCookingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
