/*
 * Binds a tabbed shopping screen to a KitchenShoppingViewModel whose two LiveData booleans,
 * actionEnabled and actionVisible, set the colours of listCard, labelText and emptyCard and the
 * visibility of emptyCard. Dirty bits record why a pass is needed: 1 for actionEnabled, 2 for
 * actionVisible, 4 for a new view model, 8 for full invalidation. executeBindings tests mask 13
 * for the colour work and mask 14 for the visibility work, so each LiveData is read and
 * re-registered only when something affecting it changed. Corner styling runs only on full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import adapters.CardBindingAdapter;
import adapters.ViewExtensions;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel;

public class KitchenShoppingBinding4 extends KitchenShoppingBindingBase {

    /**
     * Nine ids map to slots 6 to 14. Slots 0 to 5 have no id entry; the constructor reads them as
     * the root CoordinatorLayout, three card views, labelText and labelView.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Declared here rather than in the base class, and filled from slots 4 and 5 in the
     * constructor.
     */
    public final TextView labelText;
    public final View labelView;

    static {
        viewIdIndex.put(R.id.view_pager, 6);
        viewIdIndex.put(R.id.toolbar, 7);
        viewIdIndex.put(R.id.toolbarRel, 8);
        viewIdIndex.put(R.id.back, 9);
        viewIdIndex.put(R.id.base_toolbar_title, 10);
        viewIdIndex.put(R.id.share, 11);
        viewIdIndex.put(R.id.containerTab, 12);
        viewIdIndex.put(R.id.indicator, 13);
        viewIdIndex.put(R.id.tabLayout, 14);
    }

    public KitchenShoppingBinding4(DataBindingComponent bindingComponent, View root) {
        // 15 is the number of slots: 0 to 5 without ids plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdIndex));
    }

    private KitchenShoppingBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives observer slot 0 to actionEnabled and slot 1 to actionVisible.
        super(bindingComponent, root, 2
                , (CardView) bindings[9]
                , (TextView) bindings[10]
                , (CardView) bindings[3]
                , (RelativeLayout) bindings[12]
                , (View) bindings[13]
                , (MaterialCardView) bindings[1]
                , (CardView) bindings[2]
                , (CardView) bindings[11]
                , (TabLayout) bindings[14]
                , (Toolbar) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ViewPager2) bindings[6]
        );
        this.listCard.setTag(null);
        this.shoppingCard.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.labelText = (TextView) bindings[4];
        this.labelText.setTag(null);
        this.labelView = (View) bindings[5];
        this.labelView.setTag(null);
         this.emptyCard.setTag(null);
        root.setTag(R.id.dataBinding,  this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KitchenShoppingViewModel viewModel = mViewModel;
        int shoppingListCardColor = 0;
        int emptyBackgroundColor;
        int labelTextColor;
        int emptyVisibility;

        // Mask 15 covers every input bit. With none set, all three computed values default to 0
        // and no setter below runs.
        if ((dirtyFlags & 15L) != 0) {
            // Mask 13 is bits 1, 4 and 8. For example, a lone actionVisible change sets only bit
            // 2, and 2 & 13 = 0, so the colours are left as they are.
            long actionEnabledDirtyFlags = dirtyFlags & 13L;
            int listCardColor;
            if (actionEnabledDirtyFlags != 0) {
                LiveData<Boolean> viewModelActionEnabled = null;
                if (viewModel != null) {
                    // read viewModel.actionEnabled
                    viewModelActionEnabled = viewModel.getActionEnabled();
                }
                // Moves observer slot 0 to the current view model's LiveData, or clears it when
                // there is none.
                updateLiveDataRegistration(0, viewModelActionEnabled);

                // read viewModel.actionEnabled.getValue()
                boolean actionEnabled = ViewDataBinding.safeUnbox(viewModelActionEnabled != null ? viewModelActionEnabled.getValue() : null);
                if (actionEnabledDirtyFlags != 0) {
                    if (actionEnabled) {
                            dirtyFlags |= 32L;
                            dirtyFlags |= 128L;
                            dirtyFlags |= 2048L;
                    }
                    else {
                            dirtyFlags |= 16L;
                            dirtyFlags |= 64L;
                            dirtyFlags |= 1024L;
                    }
                }

                // Enabled gives blue_view_dark_nux for emptyCard, blue_view_regular_nux for
                // listCard and white text. Disabled gives toolbarColor_nux for both cards and
                // blue_label_secondary_nux text. Each colour is resolved against the view it
                // colours.
                emptyBackgroundColor = actionEnabled ? ViewDataBinding.getColorFromResource(this.emptyCard, R.color.blue_view_dark_nux) : ViewDataBinding.getColorFromResource(this.emptyCard, R.color.toolbarColor_nux);
                listCardColor = actionEnabled ? ViewDataBinding.getColorFromResource(this.listCard, R.color.blue_view_regular_nux) : ViewDataBinding.getColorFromResource(this.listCard, R.color.toolbarColor_nux);
                labelTextColor = actionEnabled ? ViewDataBinding.getColorFromResource(this.labelText, R.color.white) : ViewDataBinding.getColorFromResource(this.labelText, R.color.blue_label_secondary_nux);
            } else {
                // These zeros are never applied, because the setters at the mask 13 check run
                // under the same condition.
                labelTextColor = 0;
                listCardColor = 0;
                emptyBackgroundColor = 0;
            }

            // Mask 14 is bits 2, 4 and 8, so an actionEnabled change alone skips the visibility
            // work.
            long actionVisibleDirtyFlags = dirtyFlags & 14L;
            if (actionVisibleDirtyFlags != 0) {
                LiveData<Boolean> viewModelActionVisible = null;
                if (viewModel != null) {
                    // read viewModel.actionVisible
                    viewModelActionVisible = viewModel.getActionVisible();
                }
                // Observer slot 1 follows the current actionVisible LiveData, or is cleared when
                // the view model is null.
                updateLiveDataRegistration(1, viewModelActionVisible);

                // read viewModel.actionVisible.getValue()
                boolean actionVisible = ViewDataBinding.safeUnbox(viewModelActionVisible != null ? viewModelActionVisible.getValue() : null);
                if (actionVisibleDirtyFlags != 0) {
                    if (actionVisible) {
                            dirtyFlags |= 512L;
                    }
                    else {
                            dirtyFlags |= 256L;
                    }
                }

                emptyVisibility = actionVisible ? View.VISIBLE : View.GONE;
            } else {
                emptyVisibility = 0;
            }
            shoppingListCardColor = listCardColor;
        } else {
            emptyVisibility = 0;
            labelTextColor = 0;
            emptyBackgroundColor = 0;
        }
        if ((dirtyFlags & 13L) != 0) {
            this.listCard.setCardBackgroundColor(shoppingListCardColor);
            this.labelText.setTextColor(labelTextColor);
            this.emptyCard.setCardBackgroundColor(emptyBackgroundColor);
        }
        // Bit 8 is set only by invalidateAll and by the all-ones starting value, so this styling
        // is skipped when only the view model or a LiveData changes.
        if ((dirtyFlags & 8L) != 0) {
            // Passes two margin_24 radii, two margin_0 radii and two nulls to the adapter, which
            // decides which corners they apply to.
            CardBindingAdapter.setCornerRadii(this.shoppingCard, this.shoppingCard.getResources().getDimension(R.dimen.margin_24), this.shoppingCard.getResources().getDimension(R.dimen.margin_24), this.shoppingCard.getResources().getDimension(R.dimen.margin_0), this.shoppingCard.getResources().getDimension(R.dimen.margin_0), null, null);
            ViewExtensions.setCornerBackground(this.labelView, ViewDataBinding.getColorFromResource(this.labelView, R.color.chipColor_nux), this.labelView.getResources().getDimension(R.dimen.fifth_small_margin));
        }
        if ((dirtyFlags & 14L) != 0) {
            this.emptyCard.setVisibility(emptyVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes masks 15, 13, 14 and 8, so a full invalidation recomputes and
            // reapplies everything.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 1 is handled first; any slot other than 0 or 1 is not observed and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData viewModelActionVisible = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    // Bit 2 feeds masks 14 and 15 only, so just the visibility is recomputed.
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.lifecycle.MutableLiveData viewModelActionEnabled = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 passes masks 13 and 15 but not 14, so only the colours are recomputed.
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(KitchenShoppingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 passes both mask 13 and mask 14, so both LiveData values are reread and
            // re-registered; it does not pass mask 8.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getActionEnabled()
        flag 1 (0x2L): viewModel.getActionVisible()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4, 6, 10 (0x10L, 0x40L, 0x400L): viewModel.getActionEnabled().getValue() is false
        flags 5, 7, 11 (0x20L, 0x80L, 0x800L): viewModel.getActionEnabled().getValue() is true
        flag 8 (0x100L): viewModel.getActionVisible().getValue() is false
        flag 9 (0x200L): viewModel.getActionVisible().getValue() is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 113 is accepted and others return false. A value of another type for 113 fails
        // the cast.
        if (113 == variableId) {
            setViewModel((KitchenShoppingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
