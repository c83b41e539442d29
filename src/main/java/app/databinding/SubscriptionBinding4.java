/*
 * Drives the subscription screen's loading, error and content states from five LiveData slots
 * through the views of ShimmerPageBinding. The constructor maps the views and four included
 * skeleton layouts, checks the included current-subscription layout, registers the skeletons as
 * contained bindings and schedules a full bind. Each slot change sets one dirty bit through
 * onFieldChange, and invalidateAll sets 0x40. executeBindings derives the visibilities and the
 * subtitle text from those bits, then binds the skeletons. invalidateAll and hasPendingBindings
 * call into all four skeletons and expect each one to be non-null.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.utils.ProgressView;
import androidx.viewbinding.ViewBindings;

public class SubscriptionBinding4 extends ShimmerPageBinding {

    /**
     * Describes the layout at slot 7, which includes four shop_list_skeleton layouts whose
     * bindings go to slots 11 to 14 of the 23-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(7,
                new String[] {"shop_list_skeleton", "shop_list_skeleton", "shop_list_skeleton", "shop_list_skeleton"},
                new int[] {11, 12, 13, 14},
                new int[] {R.layout.shop_list_skeleton, R.layout.shop_list_skeleton,
                        R.layout.shop_list_skeleton, R.layout.shop_list_skeleton});
        // Ids without binding expressions take slots 15 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(ir.dorravo.R.id.title, 19);
        sViewsWithIds.put(R.id.descriptionRecyclerView, 20);
        sViewsWithIds.put(R.id.pageIndicatorView, 21);
        sViewsWithIds.put(R.id.currentSubscriptionText, 22);
    }

    /**
     * The slot bits are 0x1 for aPersState, 0x2 for subscription, 0x4 for aurl, 0x8 for errorRetry
     * and 0x10 for packageFeature; 0x40 is the full-invalidate bit. The initial -1 keeps
     * hasPendingBindings true until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final BaseLayoutBinding skeletonOne;
    public final BaseLayoutBinding skeletonTwo;
    public final BaseLayoutBinding skeletonThree;
    public final BaseLayoutBinding skeletonFour;

    public SubscriptionBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private SubscriptionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots that onFieldChange handles.
        super(bindingComponent, root, 5, (AppBarLayout) bindings[15], (AppCompatImageView) bindings[17],
                (TextView) bindings[5], (TextView) bindings[22], (RecyclerView) bindings[20],
                (AppCompatImageView) bindings[1], (PageIndicatorView) bindings[21], (ProgressView) bindings[9],
                (RecyclerView) bindings[8], (NestedScrollView) bindings[18], (ShimmerFrameLayout) bindings[6],
                (LinearLayout) bindings[4], (ShimmerFrameLayout) bindings[2], (TextView) bindings[19],
                (Toolbar) bindings[16]);
        this.subtitleView.setTag(null);
        ((View) this.cardView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        // the included current subscription layout must contain both of its child views
        checkCurrentSubscription: {
            // A null slot 10 skips the check. Otherwise missingId names the first absent child,
            // checking currentSubscription before currentSubscriptionTxt, in the exception
            // message.
            if (bindings[10] != null) {
                View currentSubscriptionView = (View) bindings[10];
                int missingId = R.id.currentSubscription;
                if (ViewBindings.findChildViewById(currentSubscriptionView, R.id.currentSubscription) != null) {
                    missingId = R.id.currentSubscriptionTxt;
                    if (ViewBindings.findChildViewById(currentSubscriptionView, R.id.currentSubscriptionTxt) != null) {
                        ConstraintLayout currentSubscriptionLayout = (ConstraintLayout) currentSubscriptionView;
                        break checkCurrentSubscription;
                    }
                }
                String resourceName = currentSubscriptionView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        ((LinearLayout) bindings[7]).setTag(null);
        this.skeletonOne = (BaseLayoutBinding) bindings[11];
        // setContainedBinding makes this binding the skeleton's container, so the skeleton's
        // rebind requests go through this binding.
        if(skeletonOne != null) {
            setContainedBinding(skeletonOne);
        }
        this.skeletonTwo = (BaseLayoutBinding) bindings[12];
        if(skeletonTwo != null) {
            setContainedBinding(skeletonTwo);
        }
        this.skeletonThree = (BaseLayoutBinding) bindings[13];
        if(skeletonThree != null) {
            setContainedBinding(skeletonThree);
        }
        this.skeletonFour = (BaseLayoutBinding) bindings[14];
        if(skeletonFour != null) {
            setContainedBinding(skeletonFour);
        }
        ((View) this.progressView).setTag(null);
        ((View) this.scrollView).setTag(null);
        ((View) this.shimmerView).setTag(null);
        this.contentLayout.setTag(null);
        ((View) this.shimmerBar).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40, which matches every mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        // Each skeleton is invalidated as well, so a full rebind also redraws the placeholders.
        skeletonOne.invalidateAll();
        skeletonTwo.invalidateAll();
        skeletonThree.invalidateAll();
        skeletonFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any skeleton counts. The skeletons are checked in order from one to
        // four, and the first one found returns true.
        if (skeletonOne.hasPendingBindings()) {
            return true;
        }
        if (skeletonTwo.hasPendingBindings()) {
            return true;
        }
        if (skeletonThree.hasPendingBindings()) {
            return true;
        }
        if (skeletonFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 map to the five handlers. Each cast follows the type that slot was
        // registered with, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAPersState((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSubscription((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeAurl((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeErrorRetry((LiveData<?>) object, fieldId);
            case 4 :
                return onChangePackageFeature((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all
    private boolean onChangeAPersState(MutableLiveData<Boolean> aPersState, int fieldId) {
        // Only field id 0 sets the bit; any other field id leaves the flags unchanged and reports
        // that no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscription(MutableLiveData<Integer> Subscription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAurl(MutableLiveData<Boolean> aurl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorRetry(LiveData<?> errorRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePackageFeature(MutableLiveData<Boolean> packageFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock lets changes made during the bind set bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleText = null;
        // Starts true, so the progress view stays hidden unless the aPersState value is false.
        boolean progressHidden = true;
        boolean aPersStateValue;
        int shimmerViewVisibility;
        boolean showFreeBento;
        int contentLayoutVisibility;
        int shimmerBarVisibility;
        int scrollViewVisibility;
        int cardViewVisibility;

        // 0x7f covers every slot bit and 0x40. Each inner mask pairs one or two slot bits with
        // 0x40 and 0x20, so a full invalidate runs every branch.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x71L) != 0) {
                // Passing null clears whatever LiveData slot 0 observed. The value read next is a
                // null Boolean, which safeUnbox turns into false.
                updateLiveDataRegistration(0, null);
                aPersStateValue = ViewDataBinding.safeUnbox((Boolean) null);
                if (aPersStateValue) {
                    dirtyFlags |= 0x1000L;
                } else {
                    // 0x800 records a false state, and it later gates the package-feature lookup.
                    dirtyFlags |= 0x800L;
                }
                // 0x61 leaves out 0x10, so a packageFeature change alone skips the shimmer and
                // scroll visibilities. Example: with a false value here, the shimmer view becomes
                // INVISIBLE and the scroll view VISIBLE.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (aPersStateValue) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                    }
                    shimmerViewVisibility = aPersStateValue ? View.VISIBLE : View.INVISIBLE;
                    scrollViewVisibility = aPersStateValue ? View.GONE : View.VISIBLE;
                } else {
                    shimmerViewVisibility = 0;
                    scrollViewVisibility = 0;
                }
            } else {
                aPersStateValue = false;
                shimmerViewVisibility = 0;
                scrollViewVisibility = 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                updateLiveDataRegistration(1, null);
                // safeUnbox maps the null Integer to 0, and 0 is not -1, so showFreeBento is false
                // and bit 0x20000 is set.
                showFreeBento = ViewDataBinding.safeUnbox((Integer) null) == -1;
                if (showFreeBento) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            } else {
                showFreeBento = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                updateLiveDataRegistration(2, null);
                boolean aurlValue = ViewDataBinding.safeUnbox((Boolean) null);
                if (!aurlValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= aurlValue ? 0x400L : 0x200L;
                }
                // Example: a false value shows the content layout and sets the shimmer bar
                // INVISIBLE; a true value would swap the two.
                contentLayoutVisibility = !aurlValue ? View.VISIBLE : View.INVISIBLE;
                shimmerBarVisibility = aurlValue ? View.VISIBLE : View.INVISIBLE;
            } else {
                contentLayoutVisibility = 0;
                shimmerBarVisibility = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                updateLiveDataRegistration(3, null);
                // An errorRetry change always leaves the card view INVISIBLE, and no value is
                // read.
                dirtyFlags |= 0x2000L;
                cardViewVisibility = View.INVISIBLE;
            } else {
                cardViewVisibility = 0;
            }
        } else {
            aPersStateValue = false;
            shimmerViewVisibility = 0;
            showFreeBento = false;
            contentLayoutVisibility = 0;
            shimmerBarVisibility = 0;
            scrollViewVisibility = 0;
            cardViewVisibility = 0;
        }
        String subscriptionDayText;
        // 0x20000 is set only when showFreeBento was false, so the day string is built only when
        // it can be shown; its single format argument is null.
        if ((dirtyFlags & 0x20000L) != 0) {
            Resources resources = this.subtitleView.getResources();
            subscriptionDayText = resources.getString(R.string.subscription_day, new Object[] {null});
        } else {
            subscriptionDayText = null;
        }
        boolean packageFeatureHidden;
        // Reached only when the aPersState value was false (bit 0x800). The null package-feature
        // value unboxes to false, so packageFeatureHidden becomes true.
        if ((dirtyFlags & 0x800L) != 0) {
            updateLiveDataRegistration(4, null);
            packageFeatureHidden = !ViewDataBinding.safeUnbox((Boolean) null);
        } else {
            packageFeatureHidden = false;
        }
        int progressViewVisibility = 0;
        // Trace: a false aPersState sets 0x800, packageFeatureHidden becomes true and
        // progressHidden takes that value, so the progress view is GONE. A true aPersState leaves
        // progressHidden at its initial true, which is also GONE.
        if ((dirtyFlags & 0x71L) != 0) {
            if (!aPersStateValue) {
                progressHidden = packageFeatureHidden;
            }
            dirtyFlags |= progressHidden ? 0x100L : 0x80L;
            progressViewVisibility = progressHidden ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Picks the free_bento string when the subscription value is -1, and otherwise the
            // formatted day text computed above.
            subtitleText = showFreeBento
                    ? this.subtitleView.getResources().getString(R.string.free_bento)
                    : subscriptionDayText;
        }

        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        // Each write is guarded by the mask of the slot it depends on, so changes to unrelated
        // slots leave these views as they were.
        if ((dirtyFlags & 0x68L) != 0) {
            ((View) this.cardView).setVisibility(cardViewVisibility);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            ((View) this.progressView).setVisibility(progressViewVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ((View) this.scrollView).setVisibility(scrollViewVisibility);
            ((View) this.shimmerView).setVisibility(shimmerViewVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
            ((View) this.shimmerBar).setVisibility(shimmerBarVisibility);
        }
        // The skeletons are bound after this layout's own views.
        executeBindingsOn(skeletonOne);
        executeBindingsOn(skeletonTwo);
        executeBindingsOn(skeletonThree);
        executeBindingsOn(skeletonFour);
    }
}
