/*
 * Binds a HomeMembersViewModel to the home members screen: its LiveData values drive the title
 * text, the visibility of the content, list, shimmer, meal and bottom card views, and the included
 * error binding membersList. setViewModel, LiveData changes reported through onFieldChange, and
 * invalidateAll each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, rereads only the values whose masks hit, re-registers their observers and
 * pushes results to views. Bits 0x1 to 0x80 stand for local fields 0 to 7, 0x100 for the view
 * model and 0x200 for a full invalidation; higher bits live only in the local copy during one
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import adapters.CardBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.data.remote.models.members.HomeDetail;
import ir.norrenix.diet.home.data.remote.models.members.HomeUser;
import ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail;
import ir.norrenix.diet.home.view.members.HomeMembersViewModel;

import java.util.List;

@SuppressWarnings({"unchecked","deprecation"})
public class HomeMembersBinding extends BaseHomeMembersBinding  {

    // Declares that the view at index 1 includes the lottie_error_view layout, whose binding
    // mapBindings stores at index 18.
    public static final IncludedLayouts sIncludes;
    // Views that have an id but no binding expression; mapBindings still finds them by id and
    // stores them at indices 19 to 33.
    public static final SparseIntArray sViewsWithIds;

    static {
        // 34 is the length of the bindings array that mapBindings fills and the private
        // constructor reads by index.
        sIncludes = new IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"lottie_error_view"},
            new int[] {18},
            new int[] {R.layout.lottie_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 19);
        sViewsWithIds.put(R.id.spacerView, 20);
        sViewsWithIds.put(R.id.spacerView1, 21);
        sViewsWithIds.put(R.id.emptyListImage, 22);
        sViewsWithIds.put(R.id.emptyListText, 23);
        sViewsWithIds.put(R.id.arrow, 24);
        sViewsWithIds.put(R.id.mealTXT, 25);
        sViewsWithIds.put(R.id.foods, 26);
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.toolbarRel, 28);
        sViewsWithIds.put(R.id.hintToolbar, 29);
        sViewsWithIds.put(R.id.back, 30);
        sViewsWithIds.put(R.id.addToMyHome, 31);
        sViewsWithIds.put(R.id.cook, 32);
        sViewsWithIds.put(R.id.tutorial, 33);
    }
    // views
    public final LinearLayout mealLayout;

    public HomeMembersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array of 34 entries, one per
        // tagged, included or id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private HomeMembersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching the ids 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (LoadingButtonBinding) bindings[18]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.view.View) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.view.View) bindings[33]
            );
        // Clears the binding-marker tags that mapBindings used to locate these views, so the View
        // tag slots are free again.
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are coordinated
        // with this binding's.
        setContainedBinding(this.membersList);
        this.titleText.setTag(null);
        this.bottomCard.setTag(null);
        this.inviteCard.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        // included placeholder items
        if (bindings[10] != null) {
            PlaceholderBinding.bind((View) bindings[10]);
        }
        if (bindings[11] != null) {
            PlaceholderBinding.bind((View) bindings[11]);
        }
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
        if (bindings[16] != null) {
            PlaceholderBinding.bind((View) bindings[16]);
        }
        if (bindings[17] != null) {
            PlaceholderBinding.bind((View) bindings[17]);
        }
        // mealLayout is declared in this class rather than in the base, so it is taken from the
        // array here.
        this.mealLayout = (android.widget.LinearLayout) bindings[9];
        this.mealLayout.setTag(null);
        this.membersRecycler.setTag(null);
        this.shimmer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks for it.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        membersList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (membersList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeMembersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        membersList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLottieErrorBinding((LoadingButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsOwner((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHomeDetailLiveData((androidx.lifecycle.MutableLiveData<ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail>) object, fieldId);
            case 3 :
                return onChangeViewModelIsMembersEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMemberCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelHasError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // Each handler below marks its bit only when fieldId is 0, which is how a whole-value change
    // such as a LiveData update arrives; any other fieldId returns false.
    private boolean onChangeLottieErrorBinding(LoadingButtonBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOwner(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeDetailLiveData(androidx.lifecycle.MutableLiveData<ir.norrenix.diet.home.data.remote.models.members.ResponseHomeDetail> ViewModelHomeDetailLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMembersEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMembersEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMemberCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextHomeHint = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMembersEmpty = null;
        java.lang.Boolean viewModelIsMembersEmptyGetValue = null;
        boolean viewModelIsMembersEmptyBoolean0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingBoolean1 = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        java.lang.Integer viewModelMemberCountGetValue = null;
        boolean viewModelMemberCountGetValueInt0Int0 = false;
        int viewModelMemberCountGetValueInt0ViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelMemberClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMemberCount = null;
        ResponseHomeDetail viewModelHomeDetailLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOwner = null;
        java.lang.Boolean viewModelIsOwnerGetValue = null;
        boolean viewModelIsOwnerBoolean1 = false;
        boolean viewModelIsOwnerBoolean0 = false;
        androidx.lifecycle.LiveData<ResponseHomeDetail> viewModelHomeDetailLiveData = null;
        HomeDetail viewModelHomeDetailLiveDataHome = null;
        List<HomeUser> viewModelHomeDetailLiveDataHomeMembers = null;
        int viewModelHomeDetailLiveDataHomeMembersSize = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError = null;
        java.lang.Boolean viewModelHasErrorGetValue = null;
        boolean viewModelHasErrorBoolean0 = false;
        int viewModelHasErrorBoolean0ViewVISIBLEViewGONE = 0;
        int viewModelIsMembersEmptyBoolean0ViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingBoolean1ViewGONEViewVISIBLE = 0;
        int viewModelIsLoadingBoolean1ViewVISIBLEViewGONE = 0;
        boolean mealLayoutHidden = false;
        boolean bottomCardHidden = false;
        int mealLayoutVisibility = 0;
        int bottomCardVisibility = 0;
        HomeMembersViewModel viewModel = this.viewModel;

        // 0x3fe covers bits 0x2 to 0x200, that is every observed LiveData plus the view model and
        // full-invalidation bits; only a change in the included binding (0x1) skips all of the
        // view-model reads.
        if ((dirtyFlags & 0x3feL) != 0) {

            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.memberClickListener
                        viewModelMemberClickListener = viewModel.getMemberClickListener();
                    }
            }
            // Walks from the view model to homeDetailLiveData, its value, the home and its member
            // list, stopping at the first null, so any missing link leaves the size at 0.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.homeDetailLiveData
                        viewModelHomeDetailLiveData = viewModel.getHomeDetailLiveData();
                    }
                    // Moves the observer for local field 2 onto the current LiveData, so a later
                    // update comes back through onFieldChange as bit 0x4; a null argument drops
                    // the observation.
                    updateLiveDataRegistration(2, viewModelHomeDetailLiveData);


                    if (viewModelHomeDetailLiveData != null) {
                        // read viewModel.homeDetailLiveData.getValue()
                        viewModelHomeDetailLiveDataGetValue = viewModelHomeDetailLiveData.getValue();
                    }


                    if (viewModelHomeDetailLiveDataGetValue != null) {
                        // read viewModel.homeDetailLiveData.getValue().getHome()
                        viewModelHomeDetailLiveDataHome = viewModelHomeDetailLiveDataGetValue.getHome();
                    }


                    if (viewModelHomeDetailLiveDataHome != null) {
                        // read viewModel.homeDetailLiveData.getValue().getHome().getMembers()
                        viewModelHomeDetailLiveDataHomeMembers = viewModelHomeDetailLiveDataHome.getMembers();
                    }


                    if (viewModelHomeDetailLiveDataHomeMembers != null) {
                        // read viewModel.homeDetailLiveData.getValue().getHome().getMembers().size()
                        viewModelHomeDetailLiveDataHomeMembersSize = viewModelHomeDetailLiveDataHomeMembers.size();
                    }


                    // The member count fills R.string.homeHint; for example a home with 3 members
                    // formats the hint with 3, while a null value, home or member list formats it
                    // with 0.
                    titleTextHomeHint = titleText.getResources().getString(R.string.homeHint, java.lang.Integer.valueOf(viewModelHomeDetailLiveDataHomeMembersSize));
            }
            // safeUnbox turns a null value into false, so a missing isMembersEmpty value hides
            // contentLayout.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMembersEmpty
                        viewModelIsMembersEmpty = viewModel.isMembersEmpty();
                    }
                    updateLiveDataRegistration(3, viewModelIsMembersEmpty);


                    if (viewModelIsMembersEmpty != null) {
                        // read viewModel.isMembersEmpty.getValue()
                        viewModelIsMembersEmptyGetValue = viewModelIsMembersEmpty.getValue();
                    }


                    // read safeUnbox(viewModel.isMembersEmpty.getValue())
                    viewModelIsMembersEmptyBoolean0 = ViewDataBinding.safeUnbox(viewModelIsMembersEmptyGetValue);
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelIsMembersEmptyBoolean0) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read safeUnbox(viewModel.isMembersEmpty.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsMembersEmptyBoolean0ViewVISIBLEViewGONE = ((viewModelIsMembersEmptyBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask includes the isOwner bit 0x2 because mealLayout and bottomCard depend on
            // both values, so an owner change alone still rereads isLoading to settle their
            // visibility.
            if ((dirtyFlags & 0x312L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(4, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingBoolean1 = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // Records which loading branch was taken in the local flags; the false-branch bits
                // 0x4000 and 0x40000 are what the isOwner block below tests.
                if((dirtyFlags & 0x312L) != 0) {
                    if(viewModelIsLoadingBoolean1) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelIsLoadingBoolean1) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Gives opposite visibilities: while loading, membersRecycler is GONE and the
                // shimmer is VISIBLE, and after loading they swap.
                if((dirtyFlags & 0x310L) != 0) {
                    // read safeUnbox(viewModel.isLoading.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsLoadingBoolean1ViewGONEViewVISIBLE = ((viewModelIsLoadingBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingBoolean1ViewVISIBLEViewGONE = ((viewModelIsLoadingBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // For example a count of 2 gives 2 > 0, so titleText is VISIBLE; 0, a negative count,
            // or a null value that unboxes to 0 makes it GONE.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberCount
                        viewModelMemberCount = viewModel.getMemberCount();
                    }
                    updateLiveDataRegistration(5, viewModelMemberCount);


                    if (viewModelMemberCount != null) {
                        // read viewModel.memberCount.getValue()
                        viewModelMemberCountGetValue = viewModelMemberCount.getValue();
                    }


                    // read (safeUnbox(viewModel.memberCount.getValue())) > (0)
                    viewModelMemberCountGetValueInt0Int0 = (ViewDataBinding.safeUnbox(viewModelMemberCountGetValue)) > (0);
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelMemberCountGetValueInt0Int0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read (safeUnbox(viewModel.memberCount.getValue())) > (0) ? View.VISIBLE : View.GONE
                    viewModelMemberCountGetValueInt0ViewVISIBLEViewGONE = ((viewModelMemberCountGetValueInt0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // hasError decides whether the included error layout shows, and its raw, possibly null
            // value is also what gets handed to membersList.setLoading.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.getHasError();
                    }
                    updateLiveDataRegistration(6, viewModelHasError);


                    if (viewModelHasError != null) {
                        // read viewModel.hasError.getValue()
                        viewModelHasErrorGetValue = viewModelHasError.getValue();
                    }


                    // read safeUnbox(viewModel.hasError.getValue())
                    viewModelHasErrorBoolean0 = ViewDataBinding.safeUnbox(viewModelHasErrorGetValue);
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelHasErrorBoolean0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read safeUnbox(viewModel.hasError.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasErrorBoolean0ViewVISIBLEViewGONE = ((viewModelHasErrorBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The message is passed on as-is, so null reaches setButtonText when the view model or
            // its value is missing.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(7, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
        }

        // Entered only when the isLoading block has set its not-loading bits, so isOwner is read
        // and observed only while not loading and only in passes where the 0x312 mask hit; while
        // loading, both views are forced hidden and the owner value would not matter.
        if ((dirtyFlags & 0x44000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOwner
                    viewModelIsOwner = viewModel.isOwner();
                }
                updateLiveDataRegistration(1, viewModelIsOwner);


                if (viewModelIsOwner != null) {
                    // read viewModel.isOwner.getValue()
                    viewModelIsOwnerGetValue = viewModelIsOwner.getValue();
                }


                // read safeUnbox(viewModel.isOwner.getValue())
                viewModelIsOwnerBoolean1 = ViewDataBinding.safeUnbox(viewModelIsOwnerGetValue);
            if ((dirtyFlags & 0x4000L) != 0) {
                // read !safeUnbox(viewModel.isOwner.getValue())
                viewModelIsOwnerBoolean0 = !viewModelIsOwnerBoolean1;
            }
        }

        // For example, when not loading and isOwner is true, mealLayoutHidden becomes !true =
        // false, so mealLayout is VISIBLE, and bottomCardHidden becomes true, so bottomCard is
        // GONE; isOwner false flips both, and a null isOwner unboxes to false.
        if ((dirtyFlags & 0x312L) != 0) {

                // while loading both views are hidden, otherwise the owner state decides
                mealLayoutHidden = ((viewModelIsLoadingBoolean1) ? (true) : (viewModelIsOwnerBoolean0));
                bottomCardHidden = ((viewModelIsLoadingBoolean1) ? (true) : (viewModelIsOwnerBoolean1));
            if((dirtyFlags & 0x312L) != 0) {
                if(mealLayoutHidden) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x312L) != 0) {
                if(bottomCardHidden) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                mealLayoutVisibility = ((mealLayoutHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                bottomCardVisibility = ((bottomCardHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // contentLayout is VISIBLE only when isMembersEmpty is true.
        if ((dirtyFlags & 0x308L) != 0) {

            this.contentLayout.setVisibility(viewModelIsMembersEmptyBoolean0ViewVISIBLEViewGONE);
        }
        // These calls only set values on the included binding; its views change when
        // executeBindingsOn at the end runs its pending work.
        if ((dirtyFlags & 0x340L) != 0) {

            this.membersList.getRoot().setVisibility(viewModelHasErrorBoolean0ViewVISIBLEViewGONE);
            this.membersList.setLoading(viewModelHasErrorGetValue);
        }
        // Only invalidateAll sets 0x200, so these fixed arguments for membersList and the card
        // corners are applied once per full invalidation and never on view-model changes alone.
        if ((dirtyFlags & 0x200L) != 0) {

            this.membersList.setMaxCount(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            this.membersList.setIconRes(288);
            this.membersList.setTextColor(288);
            this.membersList.setProgress(R.raw.cant_find);
            this.membersList.setTextSize(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.secondary_text_nux));
            this.membersList.setHint("???????? ????????");
            this.membersList.setEnabled(true);
            // Passes margin_24 for the first two radii and margin_0 for the last two, each
            // resolved to pixels through the card's resources.
            CardBindingAdapter.setCornerRadii(this.inviteCard,
                    this.inviteCard.getResources().getDimension(R.dimen.margin_24),
                    this.inviteCard.getResources().getDimension(R.dimen.margin_24),
                    this.inviteCard.getResources().getDimension(R.dimen.margin_0),
                    this.inviteCard.getResources().getDimension(R.dimen.margin_0), null, null);
        }
        // Reapplied whenever the errorMessage LiveData, the view model or everything is dirty.
        if ((dirtyFlags & 0x380L) != 0) {

            this.membersList.setButtonText(viewModelErrorMessageGetValue);
        }
        // The listener is read straight from the view model rather than from LiveData, so it is
        // refreshed only by setViewModel or a full invalidation.
        if ((dirtyFlags & 0x300L) != 0) {

            this.membersList.setOnButtonClick(viewModelMemberClickListener);
        }
        // Depends only on homeDetailLiveData, so changes to memberCount do not rewrite the text;
        // they only toggle its visibility below.
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextHomeHint);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.titleText.setVisibility(viewModelMemberCountGetValueInt0ViewVISIBLEViewGONE);
        }
        // Applied together because both values come from the same loading and owner computation.
        if ((dirtyFlags & 0x312L) != 0) {

            this.bottomCard.setVisibility(bottomCardVisibility);
            this.mealLayout.setVisibility(mealLayoutVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.membersRecycler.setVisibility(viewModelIsLoadingBoolean1ViewGONEViewVISIBLE);
            this.shimmer.setVisibility(viewModelIsLoadingBoolean1ViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending updates now, so membersList shows the values set
        // above within this same pass.
        executeBindingsOn(this.membersList);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((HomeMembersViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
