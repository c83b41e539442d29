/*
 * Binds a layout to a FenveVexRequestsViewModel. Four LiveData values from the model (home detail,
 * loading flag, show-requests flag, error message) and the included lottie_error_view layout feed
 * an avatar, message and name text, a shimmer, an empty layout, an accept button's progress and
 * the included layout's fields. Each source owns a bit in mDirtyFlags; change callbacks and
 * setViewModel set bits, and executeBindings takes and clears them, then recomputes and writes
 * only the values whose masks match. invalidateAll sets bit 0x40, which every mask contains, so
 * the first pass binds everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import adapters.CircularProgressButtonKt;
import adapters.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.data.remote.models.members.HomeDetail;
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail;
import ir.norrenix.diet.home.view.members.bottomSheetHomeRequests.FenveVexRequestsViewModel;
import ir.norrenix.diet.network.models.UserProfile;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;
import androidx.appcompat.content.res.AppCompatResources;

public class FenveVexRequestBinding extends InviteRequestsBinding {

    /**
     * Slot 0 of the 18-slot binding array, the root, includes lottie_error_view, and that layout's
     * binding lands in slot 7 as includedLayout.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Views that have an id but no binding expression, mapped to slots 8 to 17 so mapBindings can
     * place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView name;

    static {
        INCLUDES.setIncludes(0, new String[]{"lottie_error_view"}, new int[]{7}, new int[]{R.layout.lottie_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editImage, 8);
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(ir.dorravo.R.id.title, 10);
        sViewsWithIds.put(R.id.spacer, 11);
        sViewsWithIds.put(R.id.containerUser, 12);
        sViewsWithIds.put(R.id.materialCardView, 13);
        sViewsWithIds.put(R.id.remove, 14);
        sViewsWithIds.put(R.id.materialCardView2, 15);
        sViewsWithIds.put(R.id.mealTXT, 16);
        sViewsWithIds.put(R.id.foods, 17);
    }

    public FenveVexRequestBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills 18 slots: 0 to 7 for the root, the tagged
        // views and the include, and 8 to 17 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, sViewsWithIds));
    }

    private FenveVexRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 covers the included layout and the four LiveData values,
        // matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5,
                (ImageView) bindings[9],
                (RelativeLayout) bindings[12],
                (ImageView) bindings[8],
                (ImageView) bindings[2],
                (LoadingButtonBinding) bindings[7],
                (View) bindings[17],
                (TextView) bindings[4],
                (MaterialCardView) bindings[13],
                (MaterialCardView) bindings[15],
                (View) bindings[16],
                (RelativeLayout) bindings[1],
                (CircularProgressButton) bindings[14],
                (ShimmerFrameLayout) bindings[6],
                (View) bindings[11],
                (CircularProgressButton) bindings[5],
                (TextView) bindings[10]);
        this.closeImage.setTag(null);
        setContainedBinding(this.includedLayout);
        this.messageText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.name = (TextView) bindings[3];
        this.name.setTag(null);
        this.emptyLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.acceptButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting flags with 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of this binding is set, or if the included layout has work of its
        // own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns rather than ORs, so earlier bits are dropped; 0x40 alone already matches
            // every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        // The included layout is invalidated too, so its own values rebind on the next pass.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the observation slot: 0 is the included layout, 1 home detail, 2
        // loading, 3 show requests and 4 error message. Unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeIncludedLayout((LoadingButtonBinding) variable, fieldId);
            }
            case 1: {
                return onChangeHomeDetail((androidx.lifecycle.MutableLiveData) variable, fieldId);
            }
            case 2: {
                return onChangeIsLoading((LiveData) variable, fieldId);
            }
            case 3: {
                return onChangeShowRequests((androidx.lifecycle.MutableLiveData) variable, fieldId);
            }
            case 4: {
                return onChangeErrorMessage((androidx.lifecycle.MutableLiveData) variable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIncludedLayout(LoadingButtonBinding includedLayout, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets bit 0x1; any other id returns false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern repeats for each LiveData, with bits 0x2, 0x4, 0x8 and 0x10 for home
     * detail, loading, show requests and error message.
     */
    private boolean onChangeHomeDetail(androidx.lifecycle.MutableLiveData homeDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(LiveData isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowRequests(androidx.lifecycle.MutableLiveData showRequests, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMessage(androidx.lifecycle.MutableLiveData errorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being set raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FenveVexRequestsViewModel viewModel = mViewModel;
        int includedLayoutVisibility = 0;
        String userAvatar;
        String messageTextString;
        Drawable placeholderDrawable;
        Boolean showRequestsGetValue;
        int shimmerLayoutVisibility;
        int acceptButtonProgress;
        View.OnClickListener requestsButtClickListener;
        int emptyLayoutVisibility;
        String errorMessageGetValue;
        String userNameHomeName;

        // 0x7e covers every bit except 0x1, so a change that only touched the included layout
        // skips all model reads and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x7eL) != 0) {
            // Each mask joins a source's own bit with 0x20 (new model) and 0x40 (full invalidate):
            // 0x62 for home detail, 0x64 loading, 0x68 show requests, 0x70 error message. The
            // click listener is not LiveData, so it needs only 0x60.
            requestsButtClickListener = ((dirtyFlags & 0x60L) != 0 && viewModel != null) ? viewModel.getOnClickListener() : null;
            long homeDetailFlags = dirtyFlags & 0x62L;
            if (homeDetailFlags != 0) {
                LiveData homeDetail = (viewModel != null) ? viewModel.getHomeDetail() : null;

                // Points observation slot 1 at whatever LiveData the current model returns, so
                // later changes come back through onFieldChange with localFieldId 1; with no
                // model, null is passed.
                updateLiveDataRegistration(1, homeDetail);

                // Any of model, value, home or owner may be null, and a null anywhere leaves name,
                // sex and avatar null.
                ResponseHomeDetail homeDetailGetValue = (homeDetail != null) ? (ResponseHomeDetail) homeDetail.getValue() : null;
                HomeDetail home = (homeDetailGetValue != null) ? homeDetailGetValue.getHome() : null;
                UserProfile homeOwner = (home != null) ? home.getOwner() : null;
                String userSex;
                if (homeOwner != null) {
                    userNameHomeName = homeOwner.getName();
                    userSex = homeOwner.getSex();
                    userAvatar = homeOwner.getAvatar();
                } else {
                    userSex = null;
                    userAvatar = null;
                    userNameHomeName = null;
                }

                messageText.getResources().getString(R.string.home_invite_hint, userNameHomeName, userNameHomeName);
                messageTextString = messageText.getResources().getString(R.string.home_invite_hint, userNameHomeName, userNameHomeName);

                // The check ignores case: "male" or "MALE" pick the men placeholder, while null or
                // any other value picks the women placeholder.
                boolean isMale = (userSex != null) ? userSex.equalsIgnoreCase("male") : false;
                if (homeDetailFlags != 0) {
                    dirtyFlags |= (isMale) ? 0x100L : 0x80L;
                }

                placeholderDrawable = (isMale)
                        ? AppCompatResources.getDrawable(closeImage.getContext(), R.drawable.ic_men_placeholder)
                        : AppCompatResources.getDrawable(closeImage.getContext(), R.drawable.ic_women_placeholder);
            } else {
                placeholderDrawable = null;
                messageTextString = null;
                userAvatar = null;
                userNameHomeName = null;
            }
            long isLoadingFlags = dirtyFlags & 0x64L;
            if (isLoadingFlags != 0) {
                LiveData isLoadingLiveData = (viewModel != null) ? viewModel.isLoading() : null;

                updateLiveDataRegistration(2, isLoadingLiveData);

                // safeUnbox turns a null value into false, so a missing loading flag shows the
                // empty layout, hides the shimmer and sets progress to 0.
                boolean isLoading = ViewDataBinding.safeUnbox(isLoadingLiveData != null ? (Boolean) isLoadingLiveData.getValue() : null);
                if (isLoadingFlags != 0) {
                    dirtyFlags |= (isLoading) ? 0x1000L|0x4000L : 0x800L|0x2000L;
                }
                if (isLoadingFlags != 0) {
                    dirtyFlags |= (isLoading) ? 0x10000L : 0x8000L;
                }

                emptyLayoutVisibility = (isLoading) ? View.GONE : View.VISIBLE;
                // While loading, the empty layout is GONE, the shimmer is VISIBLE and the accept
                // button's progress is 50; when not loading, the visibilities are reversed and
                // progress is 0.
                acceptButtonProgress = (isLoading) ? 50 : 0;
                shimmerLayoutVisibility = (isLoading) ? View.VISIBLE : View.GONE;
            } else {
                shimmerLayoutVisibility = 0;
                emptyLayoutVisibility = 0;
                acceptButtonProgress = 0;
            }
            long showRequestsFlags = dirtyFlags & 0x68L;
            if (showRequestsFlags != 0) {
                LiveData showRequestsLiveData = (viewModel != null) ? viewModel.getShowRequests() : null;

                updateLiveDataRegistration(3, showRequestsLiveData);

                showRequestsGetValue = (showRequestsLiveData != null) ? (Boolean) showRequestsLiveData.getValue() : null;
                // Null also unboxes to false here, so the included layout is hidden unless
                // showRequests holds true; otherwise includedLayoutVisibility stays 0, which is
                // View.VISIBLE.
                boolean showRequests = ViewDataBinding.safeUnbox(showRequestsGetValue);
                if (showRequestsFlags != 0) {
                    dirtyFlags |= (showRequests) ? 0x400L : 0x200L;
                }
                if (!showRequests) {
                    includedLayoutVisibility = View.GONE;
                }
            } else {
                showRequestsGetValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData errorMessage = (viewModel != null) ? viewModel.getErrorMessage() : null;

                updateLiveDataRegistration(4, errorMessage);

                errorMessageGetValue = (errorMessage != null) ? (String) errorMessage.getValue() : null;
            } else {
                errorMessageGetValue = null;
            }
        } else {
            // Only 0x1 can be dirty here, and the write blocks below test masks without that bit,
            // so these defaults never reach a view.
            userNameHomeName = null;
            errorMessageGetValue = null;
            requestsButtClickListener = null;
            placeholderDrawable = null;
            messageTextString = null;
            userAvatar = null;
            includedLayoutVisibility = 0;
            emptyLayoutVisibility = 0;
            showRequestsGetValue = null;
            shimmerLayoutVisibility = 0;
            acceptButtonProgress = 0;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Avatar, message and name are written together whenever home detail or the model
            // changed; if the owner is null, null is written.
            ImageBindingAdapter.loadWithPlaceholder(this.closeImage, userAvatar, placeholderDrawable);
            TextViewBindingAdapter.setText(this.messageText, messageTextString);
            TextViewBindingAdapter.setText(this.name, userNameHomeName);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.includedLayout.getRoot().setVisibility(includedLayoutVisibility);
            // setLoading receives the raw Boolean, which may be null, while visibility uses the
            // unboxed value.
            this.includedLayout.setLoading(showRequestsGetValue);
        }
        // 0x40 is only set by invalidateAll, so these fixed values are bound once
        if ((dirtyFlags & 0x40L) != 0) {
            this.includedLayout.setMaxCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            this.includedLayout.setIconRes(288);
            this.includedLayout.setTextColor(288);
            this.includedLayout.setProgress(R.raw.cant_find);
            this.includedLayout.setTextSize(ViewDataBinding.getColorFromResource(getRoot(), R.color.secondary_text_nux));
            this.includedLayout.setHint("???????? ????????");
            this.includedLayout.setEnabled(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The error message goes to the included layout's button text, and is null when the
            // model or value is missing.
            this.includedLayout.setButtonText(errorMessageGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.includedLayout.setOnButtonClick(requestsButtClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
            CircularProgressButtonKt.setButtonProgress(this.acceptButton, acceptButtonProgress);
        }
        // Runs the included layout's own pending bindings after the setters above, so it uses the
        // values just given to it.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(FenveVexRequestsViewModel viewModel) {
        // Stores the model and sets bit 0x20 so every model-dependent block reruns. It then
        // notifies property id 113 and schedules a rebind.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll call replaces it with 0x40 before
     * the first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 is the only variable id accepted; any other id returns false.
        if (113 == variableId) {
            setViewModel((FenveVexRequestsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
