/*
 * Binds the shop screen to a ShopViewModel. Six LiveData sources and the included banner binding
 * are the seven local fields observed. Each source change, and setShopViewModel, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads only the sources whose masks match, moves each observer to the current LiveData, and
 * writes visibilities and texts. invalidateAll sets a bit present in every source mask and also
 * invalidates the included skeleton and banner bindings. Their pending work is counted in
 * hasPendingBindings and run at the end of each pass.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.rd.PageIndicatorView;

import adapters.CardBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.shop.viewNew.ShopViewModel;

@SuppressWarnings("unchecked")
public class ShopBinding3 extends ShopBinding2 {
    /**
     * Included layouts are registered per parent slot. Slot 0 contains the error view, whose
     * binding fills slot 11 (bannerView). Slot 9 contains the skeleton, whose binding fills slot
     * 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * These views are found by their id rather than by a binding tag, and they fill slots 12 to 23
     * of the 24-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"lottie_error_view"}, new int[]{11}, new int[]{R.layout.lottie_error_view});
        sIncludes.setIncludes(9, new String[]{"skeleton_shop"}, new int[]{10}, new int[]{R.layout.skeleton_shop});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbarRel, 13);
        sViewsWithIds.put(R.id.hintToolbar, 14);
        sViewsWithIds.put(R.id.back, 15);
        sViewsWithIds.put(R.id.relSubscription, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.indicator, 18);
        sViewsWithIds.put(R.id.textView1, 19);
        sViewsWithIds.put(R.id.divider_1, 20);
        sViewsWithIds.put(R.id.view_1, 21);
        sViewsWithIds.put(R.id.buyTxt, 22);
        sViewsWithIds.put(R.id.buyTxt2, 23);
    }

    public final ConstraintLayout contentLayout;
    public final ImageView shopImage;
    public final TextView discountText;
    public final RelativeLayout subscriptionLayout;
    public final RelativeLayout subscriptionLayoutAlt;
    public final SkeletonBaseBinding skeletonShopBinding;
    /**
     * Bits 0x1 to 0x40 mark changes to local fields 0 to 6, in the order of onFieldChange. Bit
     * 0x80 means the view model was replaced, and 0x100 means a full refresh. Higher bits are set
     * only on the local copy inside executeBindings. The field starts with every bit set until the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ShopBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ShopBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the local field count, which matches the registration indices 0 to 6
        // used below.
        super(bindingComponent, root, 7, (CardView) bindings[15], (MaterialCardView) bindings[5],
                (TextView) bindings[22], (TextView) bindings[23], (ImageView) bindings[1], (View) bindings[20],
                (LoadingButtonBinding) bindings[11], (TextView) bindings[14], (PageIndicatorView) bindings[18],
                (RecyclerView) bindings[17], (LinearLayout) bindings[16], (ShimmerFrameLayout) bindings[9],
                (TextView) bindings[19], (Toolbar) bindings[12], (RelativeLayout) bindings[13],
                (TextView) bindings[7], (LinearLayout) bindings[21]);
        this.bannerCard.setTag(null);
        this.imageView.setTag(null);
        // Marks the included binding as contained, so its lifecycle and pending state are tied to
        // this one.
        setContainedBinding(this.bannerView);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.shopImage = (ImageView) bindings[3];
        this.shopImage.setTag(null);
        this.discountText = (TextView) bindings[4];
        this.discountText.setTag(null);
        this.subscriptionLayout = (RelativeLayout) bindings[6];
        this.subscriptionLayout.setTag(null);
        this.subscriptionLayoutAlt = (RelativeLayout) bindings[8];
        this.subscriptionLayoutAlt.setTag(null);
        this.skeletonShopBinding = (SkeletonBaseBinding) bindings[10];
        setContainedBinding(this.skeletonShopBinding);
        this.shimmerLayout.setTag(null);
        this.emptyText.setTag(null);
        // Storing the binding on the root lets the data binding library find it again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Runs a first full pass, which also applies the one-time banner styling that only the
        // full-refresh bit triggers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the child checks, and a pending change in either included
        // binding also counts as pending work.
        if (skeletonShopBinding.hasPendingBindings()) {
            return true;
        }
        if (bannerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, and each case casts the
        // object to the type registered at that index. An unknown index returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSubscriptionDays((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelHasSubscription((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeBannerView((LoadingButtonBinding) object, fieldId);
            }
            case 4: {
                return onChangeViewModelTotalAmount((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelShowError((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelErrorButtonText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 means the whole value changed. Returning true makes the library schedule a
        // rebind, and the bit set here picks the sources that executeBindings re-reads.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubscriptionDays(androidx.lifecycle.MutableLiveData<Integer> ViewModelSubscriptionDays, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasSubscription(androidx.lifecycle.MutableLiveData<Boolean> ViewModelHasSubscription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannerView(LoadingButtonBinding BannerView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalAmount(androidx.lifecycle.MutableLiveData<String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowError(androidx.lifecycle.MutableLiveData<Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorButtonText(androidx.lifecycle.MutableLiveData<String> ViewModelErrorButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because 0x100 is part of every source mask below.
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        // The included bindings are invalidated here too, so a full refresh reaches their views as
        // well.
        skeletonShopBinding.invalidateAll();
        bannerView.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopViewModel viewModel = mShopViewModel;
        int shopImageVisibility;
        int subscriptionLayoutVisibility;
        boolean loading;
        Boolean viewModelShowErrorValue;
        View.OnClickListener errorButtonClickListener;
        Integer viewModelSubscriptionDaysValue;
        int bannerViewVisibility;
        boolean showError;
        String errorButtonText;
        int subscriptionLayoutAltVisibility;
        boolean withoutSubscription;
        LiveData<Boolean> viewModelShowError;
        String totalAmountText;
        int shimmerLayoutVisibility;
        // Mask 0x1f7 is every source bit except the banner's 0x8. When none of them is set, all
        // computed values fall to the defaults in the final else branch, and only the included
        // bindings are run.
        if ((dirtyFlags & 0x1f7L) != 0) {
            // Starts as GONE. It becomes VISIBLE only when the error flag read below is true.
            bannerViewVisibility = View.GONE;
            // Mask 0x1a1 means the loading value changed, the error flag changed, the model was
            // replaced, or a full refresh. The error flag is in this mask because it also feeds
            // the content visibility.
            long loadingFlags = dirtyFlags & 0x1a1L;
            if (loadingFlags != 0) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                // Re-registering with whatever LiveData the current model returns moves the
                // observer when the model is swapped, and null drops the observer.
                updateLiveDataRegistration(0, viewModelLoading);
                // A null model, a null LiveData or a null value all unbox to false.
                loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loadingFlags != 0) {
                    // These branch bits go only into the local copy. Bit 0x2000 (not loading) is
                    // read further down.
                    dirtyFlags |= loading ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= loading ? 0x100000L : 0x80000L;
                }
                // The shimmer is hidden only when the shimmer mask matched and loading is false.
                // Otherwise it stays VISIBLE.
                if ((dirtyFlags & 0x181L) != 0 && !loading) {
                    shimmerLayoutVisibility = View.GONE;
                } else {
                    shimmerLayoutVisibility = View.VISIBLE;
                }
            } else {
                // These defaults are used only by steps whose masks also failed, so they never
                // reach a view.
                loading = false;
                shimmerLayoutVisibility = 0;
            }
            // Mask 0x182 means the remaining days changed, the model was replaced, or a full
            // refresh.
            long subscriptionDaysFlags = dirtyFlags & 0x182L;
            if (subscriptionDaysFlags != 0) {
                LiveData<Integer> viewModelSubscriptionDays;
                if (viewModel != null) {
                    viewModelSubscriptionDays = viewModel.getRemainingDays();
                } else {
                    viewModelSubscriptionDays = null;
                }
                updateLiveDataRegistration(1, viewModelSubscriptionDays);
                if (viewModelSubscriptionDays != null) {
                    viewModelSubscriptionDaysValue = viewModelSubscriptionDays.getValue();
                } else {
                    viewModelSubscriptionDaysValue = null;
                }
                // A null value unboxes to 0. For example, 30 days gives withoutSubscription false
                // and the shop image visible. -1 gives withoutSubscription true and the image
                // gone. -5 hides the image but still formats the day text.
                int subscriptionDays = ViewDataBinding.safeUnbox(viewModelSubscriptionDaysValue);
                withoutSubscription = subscriptionDays == -1;
                boolean noSubscriptionDays = subscriptionDays <= -1;
                if (subscriptionDaysFlags != 0) {
                    // Bit 0x200000 (not withoutSubscription) decides below whether the day-count
                    // text is built.
                    dirtyFlags |= withoutSubscription ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    dirtyFlags |= noSubscriptionDays ? 0x10000L : 0x8000L;
                }
                shopImageVisibility = noSubscriptionDays ? View.GONE : View.VISIBLE;
            } else {
                shopImageVisibility = 0;
                withoutSubscription = false;
                viewModelSubscriptionDaysValue = null;
            }
            // Mask 0x184 means the has-subscription flag changed, the model was replaced, or a
            // full refresh.
            long hasSubscriptionFlags = dirtyFlags & 0x184L;
            if (hasSubscriptionFlags != 0) {
                LiveData<Boolean> viewModelHasSubscription;
                if (viewModel != null) {
                    viewModelHasSubscription = viewModel.getHasSubscription();
                } else {
                    viewModelHasSubscription = null;
                }
                updateLiveDataRegistration(2, viewModelHasSubscription);
                boolean hasSubscription = ViewDataBinding.safeUnbox(
                        viewModelHasSubscription != null ? viewModelHasSubscription.getValue() : null);
                if (hasSubscriptionFlags != 0) {
                    dirtyFlags |= hasSubscription ? 0x1000L : 0x800L;
                }
                // The two subscription layouts are exact opposites, so exactly one of them is
                // visible, and false (including null) shows the alternate one.
                subscriptionLayoutVisibility = hasSubscription ? View.VISIBLE : View.GONE;
                boolean noSubscription = !hasSubscription;
                if ((dirtyFlags & 0x184L) != 0) {
                    dirtyFlags |= noSubscription ? 0x40000L : 0x20000L;
                }
                subscriptionLayoutAltVisibility = noSubscription ? View.VISIBLE : View.GONE;
            } else {
                subscriptionLayoutAltVisibility = 0;
                subscriptionLayoutVisibility = 0;
            }
            // The listener is not LiveData, so it is re-read only when the model is replaced or on
            // a full refresh.
            errorButtonClickListener = (dirtyFlags & 0x180L) != 0 && viewModel != null
                    ? viewModel.getClickListener() : null;
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<String> viewModelTotalAmount;
                if (viewModel != null) {
                    viewModelTotalAmount = viewModel.getLastDiet();
                } else {
                    viewModelTotalAmount = null;
                }
                updateLiveDataRegistration(4, viewModelTotalAmount);
                String totalAmount = viewModelTotalAmount != null ? viewModelTotalAmount.getValue() : null;
                // The String, which may be null, is formatted into R.string.totalAmountToman and
                // written to emptyText.
                totalAmountText = emptyText.getResources().getString(R.string.totalAmountToman, totalAmount);
            } else {
                totalAmountText = null;
            }
            // The error flag comes from isShopListLoading and is re-read when it changes, when the
            // model is replaced, or on a full refresh.
            long showErrorFlags = dirtyFlags & 0x1a0L;
            if (showErrorFlags != 0) {
                if (viewModel != null) {
                    viewModelShowError = viewModel.isShopListLoading();
                } else {
                    viewModelShowError = null;
                }
                updateLiveDataRegistration(5, viewModelShowError);
                if (viewModelShowError != null) {
                    viewModelShowErrorValue = viewModelShowError.getValue();
                } else {
                    viewModelShowErrorValue = null;
                }
                showError = ViewDataBinding.safeUnbox(viewModelShowErrorValue);
                if (showErrorFlags != 0) {
                    if (showError) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Only a true flag changes the GONE default, so a null value keeps the banner
                // hidden.
                if (showError) {
                    bannerViewVisibility = View.VISIBLE;
                }
            } else {
                bannerViewVisibility = 0;
                showError = false;
                viewModelShowError = null;
                viewModelShowErrorValue = null;
            }
            // Mask 0x1c0 means the error message changed, the model was replaced, or a full
            // refresh.
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> viewModelErrorButtonText;
                if (viewModel != null) {
                    viewModelErrorButtonText = viewModel.getErrorMessage();
                } else {
                    viewModelErrorButtonText = null;
                }
                updateLiveDataRegistration(6, viewModelErrorButtonText);
                if (viewModelErrorButtonText != null) {
                    errorButtonText = viewModelErrorButtonText.getValue();
                } else {
                    errorButtonText = null;
                }
            } else {
                errorButtonText = null;
            }
        } else {
            shimmerLayoutVisibility = 0;
            subscriptionLayoutVisibility = 0;
            shopImageVisibility = 0;
            totalAmountText = null;
            viewModelShowErrorValue = null;
            viewModelSubscriptionDaysValue = null;
            errorButtonClickListener = null;
            errorButtonText = null;
            viewModelShowError = null;
            bannerViewVisibility = 0;
            subscriptionLayoutAltVisibility = 0;
            showError = false;
            loading = false;
            withoutSubscription = false;
        }
        // When loading is false, the content visibility depends on the error flag. If only loading
        // changed, the flag was not read above, so it is fetched here.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelShowError = viewModel.isShopListLoading();
            }
            // This registers index 5 again with the same source. Without that, a pass triggered by
            // loading alone would leave that observer unset.
            updateLiveDataRegistration(5, viewModelShowError);
            if (viewModelShowError != null) {
                viewModelShowErrorValue = viewModelShowError.getValue();
            }
            showError = ViewDataBinding.safeUnbox(viewModelShowErrorValue);
            if ((dirtyFlags & 0x1a0L) != 0) {
                dirtyFlags |= !showError ? 0x200L : 0x400L;
            }
        }
        String subscriptionDayText;
        // The day text is built only on the not-withoutSubscription side. It is formatted with the
        // raw Integer, not the unboxed value.
        if ((dirtyFlags & 0x200000L) != 0) {
            subscriptionDayText = discountText.getResources().getString(R.string.subscription_day, viewModelSubscriptionDaysValue);
        } else {
            subscriptionDayText = null;
        }
        // Example: loading false and error flag true make the content INVISIBLE. Loading true
        // forces INVISIBLE whatever the flag says. Both false make it VISIBLE.
        long contentFlags = dirtyFlags & 0x1a1L;
        int contentLayoutVisibility;
        if (contentFlags != 0) {
            // the content is hidden while loading or while the error view is shown
            if (loading) {
                showError = true;
            }
            if (contentFlags != 0) {
                dirtyFlags |= showError ? 0x1000000L : 0x800000L;
            }
            if (showError) {
                contentLayoutVisibility = View.INVISIBLE;
            } else {
                contentLayoutVisibility = View.VISIBLE;
            }
        } else {
            contentLayoutVisibility = 0;
        }
        long discountFlags = dirtyFlags & 0x182L;
        // A subscription value of exactly -1 shows the fixed withoutSubscription text, and any
        // other value shows the day text built above.
        String discountTextValue = discountFlags != 0
                ? withoutSubscription ? discountText.getResources().getString(R.string.withoutSubscription) : subscriptionDayText
                : null;
        // This styling is constant, so it is applied only on a full refresh and not on every
        // change.
        if ((dirtyFlags & 0x100L) != 0) {
            MaterialCardView card = this.bannerCard;
            CardBindingAdapter.setCornerRadii(card, card.getResources().getDimension(R.dimen.margin_0),
                    this.bannerCard.getResources().getDimension(R.dimen.margin_0),
                    this.bannerCard.getResources().getDimension(R.dimen.margin_12),
                    this.bannerCard.getResources().getDimension(R.dimen.margin_12), null, null);
            this.bannerView.setMaxCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            this.bannerView.setIconRes(288);
            this.bannerView.setColor(288);
            this.bannerView.setProgress(R.raw.cant_find);
            this.bannerView.setTextSize(ViewDataBinding.getColorFromResource(getRoot(), R.color.secondary_text_nux));
            this.bannerView.setHint("???????? ????????");
            this.bannerView.setEnabled(Boolean.TRUE);
        }
        // The image and the content layout share one visibility computed from loading and the
        // error flag.
        if ((dirtyFlags & 0x1a1L) != 0) {
            this.imageView.setVisibility(contentLayoutVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        // The banner root's visibility and its own visible value both follow the error flag, the
        // latter as the raw Boolean, which may be null.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.bannerView.getRoot().setVisibility(bannerViewVisibility);
            this.bannerView.setVisible(viewModelShowErrorValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.bannerView.setButtonText(errorButtonText);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.bannerView.setOnButtonClick(errorButtonClickListener);
        }
        // The shop image and the discount text are both written under the remaining-days mask,
        // from the values computed there.
        if (discountFlags != 0) {
            this.shopImage.setVisibility(shopImageVisibility);
            TextViewBindingAdapter.setText(this.discountText, discountTextValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.subscriptionLayout.setVisibility(subscriptionLayoutVisibility);
            this.subscriptionLayoutAlt.setVisibility(subscriptionLayoutAltVisibility);
        }
        // The shimmer is rewritten only under its own mask, so a change to other sources leaves it
        // as it was.
        if ((dirtyFlags & 0x181L) != 0) {
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, totalAmountText);
        }
        // Runs pending work in the included bindings within the same pass, so their views update
        // in step with this layout.
        executeBindingsOn(skeletonShopBinding);
        executeBindingsOn(bannerView);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included bindings observe their LiveData under the same
        // lifecycle.
        skeletonShopBinding.setLifecycleOwner(lifecycleOwner);
        bannerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setShopViewModel(ShopViewModel ViewModel) {
        this.mShopViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is in every source mask, so replacing the model re-reads and re-registers
            // all six LiveData sources.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setShopViewModel((ShopViewModel) variable);
        } else {
            // Any other id returns false, so the caller knows the variable is not part of this
            // layout.
            return false;
        }
        return true;
    }
}
