/*
 * Binds the kitchen and shopping list screen to two view models, switching header, list, loading,
 * error and shimmer views between visible (0) and gone (8) from their LiveData values. The two
 * setters and invalidateAll set bits 0x400, 0x200 and 0x800 in dirtyFlags, and onFieldChange sets
 * one low bit (0x1 to 0x100) per observed source. executeBindings reads and clears the flags,
 * fetches only the LiveData whose masks overlap them, and writes the results to views and to three
 * included bindings. Those included bindings are invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import adapters.LottieAnimationHelper;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel;
import ir.norrenix.diet.home.view.kitchenShopping.shoppingList.ShoppingListViewModel;

public class KitchenShoppingBinding2 extends KitchenShoppingBinding {


    /**
     * Forty-five slots are mapped; the includes table attaches two layouts under slot 1 (into
     * slots 28 and 30) and one layout under slot 3 (into slot 29).
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(45);
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDED_LAYOUTS.setIncludes(1, new String[] {"view_home_members", "lottie_error_view"}, new int[] {28, 30}, new int[] {R.layout.view_home_members, R.layout.lottie_error_view});
        INCLUDED_LAYOUTS.setIncludes(3, new String[] {"skeleton_view_home_members"}, new int[] {29}, new int[] {R.layout.skeleton_view_home_members});
        // Maps view ids to slots 31 to 44, which the constructor casts and passes to
        // KitchenShoppingBinding.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.nestedScrollView, 31);
        VIEWS_WITH_IDS.put(R.id.spacerView, 32);
        VIEWS_WITH_IDS.put(R.id.spacerView1, 33);
        VIEWS_WITH_IDS.put(R.id.emptyListText, 34);
        VIEWS_WITH_IDS.put(R.id.arrow, 35);
        VIEWS_WITH_IDS.put(R.id.shoppingList, 36);
        VIEWS_WITH_IDS.put(R.id.addToList, 37);
        VIEWS_WITH_IDS.put(R.id.card11, 38);
        VIEWS_WITH_IDS.put(R.id.cook, 39);
        VIEWS_WITH_IDS.put(R.id.addToKitchen, 40);
        VIEWS_WITH_IDS.put(R.id.moveToKitchen, 41);
        VIEWS_WITH_IDS.put(R.id.card12, 42);
        VIEWS_WITH_IDS.put(R.id.delete, 43);
        VIEWS_WITH_IDS.put(R.id.tutorial, 44);
    }

    /**
     * Starts as -1, but the constructor's invalidateAll replaces it with 0x800 before the first
     * pass.
     */
    public long dirtyFlags = -1L;

    /**
     * Binding of the skeleton members layout included into slot 29; unlike headerLayout and
     * emptyStateLayout, it is held here rather than passed to the base class.
     */
    public final EmptyBinding skeletonMembers;
    public final RelativeLayout contentLayout;

    public KitchenShoppingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private KitchenShoppingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 9 matches ids 0 to 8, which onFieldChange handles and
        // updateLiveDataRegistration uses.
        super(bindingComponent, root, 9, (RelativeLayout) bindings[40],
                (CardView) bindings[37],
                (AppCompatImageView) bindings[35],
                (CardView) bindings[38],
                (CardView) bindings[42],
                (CountBinding) bindings[28],
                (CardView) bindings[39],
                (CardView) bindings[43],
                (LinearLayout) bindings[5],
                (TextView) bindings[34],
                (LoadingButtonBinding) bindings[30],
                (LottieAnimationView) bindings[6],
                (CardView) bindings[41],
                (NestedScrollView) bindings[31],
                (ShimmerFrameLayout) bindings[7],
                (ShimmerFrameLayout) bindings[2],
                (RecyclerView) bindings[36],
                (View) bindings[32],
                (View) bindings[33],
                (View) bindings[4],
                (View) bindings[44]);

        // setContainedBinding links an included binding to this one as its container, so its
        // rebind requests are routed through this binding; skeletonMembers gets the same once it
        // is assigned below.
        setContainedBinding(this.headerLayout);
        this.listContainer.setTag(null);
        setContainedBinding(this.emptyStateLayout);
        this.loadingAnimation.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        ((ConstraintLayout)bindings[1]).setTag(null);
        ((LinearLayout)bindings[3]).setTag(null);

        this.skeletonMembers = (EmptyBinding) bindings[29];
        setContainedBinding(this.skeletonMembers);
        ((LinearLayout)bindings[8]).setTag(null);
        // Slots 10 to 27 hold views that are passed to IffsBinding.bindIffs only when mapBindings
        // found them; a slot left null is skipped.
        if(bindings[10] != null) IffsBinding.bindIffs((View)bindings[10]);
        if(bindings[19] != null) IffsBinding.bindIffs((View)bindings[19]);
        if(bindings[20] != null) IffsBinding.bindIffs((View)bindings[20]);
        if(bindings[21] != null) IffsBinding.bindIffs((View)bindings[21]);
        if(bindings[23] != null) IffsBinding.bindIffs((View)bindings[23]);
        if(bindings[22] != null) IffsBinding.bindIffs((View)bindings[22]);
        if(bindings[24] != null) IffsBinding.bindIffs((View)bindings[24]);
        if(bindings[25] != null) IffsBinding.bindIffs((View)bindings[25]);
        if(bindings[26] != null) IffsBinding.bindIffs((View)bindings[26]);
        if(bindings[27] != null) IffsBinding.bindIffs((View)bindings[27]);
        if(bindings[11] != null) IffsBinding.bindIffs((View)bindings[11]);
        if(bindings[12] != null) IffsBinding.bindIffs((View)bindings[12]);
        if(bindings[13] != null) IffsBinding.bindIffs((View)bindings[13]);
        if(bindings[14] != null) IffsBinding.bindIffs((View)bindings[14]);
        if(bindings[15] != null) IffsBinding.bindIffs((View)bindings[15]);
        if(bindings[16] != null) IffsBinding.bindIffs((View)bindings[16]);
        if(bindings[17] != null) IffsBinding.bindIffs((View)bindings[17]);
        if(bindings[18] != null) IffsBinding.bindIffs((View)bindings[18]);
        this.contentLayout = (RelativeLayout)bindings[9];
        this.contentLayout.setTag(null);
        this.shimmerList.setTag(null);
        this.shimmerGrid.setTag(null);

        this.dividerBottom.setTag(null);


        root.setTag(R.id.dataBinding, this);
        // invalidateAll at the end sets the full-refresh bit, so the first executeBindings also
        // applies the one-time values under mask 0x800.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the lock and then asks each included binding in turn; pending
            // work in any one of them makes the whole tree pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (skeletonMembers.hasPendingBindings()) {
            return true;
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x800, which every section mask in executeBindings includes,
            // so all sections recompute; the included bindings are invalidated as well.
            dirtyFlags = 0x800L;
        }
        headerLayout.invalidateAll();
        skeletonMembers.invalidateAll();
        emptyStateLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so bits set by another thread during this
            // pass trigger a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        KitchenShoppingViewModel kitchenShoppingViewModel = this.mKitchenShoppingViewModel;
        ShoppingListViewModel shoppingListViewModel = this.mShoppingListViewModel;
        Boolean isErrorValue = null;
        Integer count;
        boolean isMembersLoading;
        int shimmerGridVisibility;
        Boolean showMembersValue;
        LiveData showMembers;
        int dividerVisibility;
        // Mask 0xa4c groups the kitchen view model bit 0x200, the full-refresh bit 0x800 and the
        // three LiveData bits that view model feeds: 0x4 count, 0x8 back-enabled and 0x40
        // share-enabled.
        if ((0xa4cL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xa04L) != 0L) {
                LiveData countData;
                if (kitchenShoppingViewModel != null) {
                    countData = kitchenShoppingViewModel.getHomeMembersCount();
                } else {
                    countData = null;
                }
                // Registers the count LiveData under local id 2; with a null view model a null is
                // registered, which drops any earlier observation, and count stays null.
                updateLiveDataRegistration(2, countData);
                if (countData != null) {
                    count = (Integer) countData.getValue();
                } else {
                    count = null;
                }
            } else {
                count = null;
            }
            long showMembersDirty = dirtyFlags & 0xa08L;
            if (showMembersDirty != 0L) {
                if (kitchenShoppingViewModel != null) {
                    showMembers = kitchenShoppingViewModel.isBackEnabled();
                } else {
                    showMembers = null;
                }
                updateLiveDataRegistration(3, showMembers);
                if (showMembers != null) {
                    showMembersValue = (Boolean) showMembers.getValue();
                } else {
                    showMembersValue = null;
                }
                // A null or missing value unboxes to false.
                boolean membersShown = ViewDataBinding.safeUnbox(showMembersValue);
                if (showMembersDirty != 0L) {
                    if (membersShown) {
                        // Bits 0x1000000 and 0x2000000 record which branch was taken and are not
                        // read later in this method.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Example: isBackEnabled true gives dividerVisibility 0 (visible); false or null
                // gives 8 (gone).
                if (!membersShown) {
                    dividerVisibility = 8;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                showMembers = null;
                showMembersValue = null;
                dividerVisibility = 0;
            }
            long membersLoadingDirty = dirtyFlags & 0xa48L;
            if (membersLoadingDirty != 0L) {
                LiveData membersLoading;
                if (kitchenShoppingViewModel != null) {
                    membersLoading = kitchenShoppingViewModel.isShareEnabled();
                } else {
                    membersLoading = null;
                }
                updateLiveDataRegistration(6, membersLoading);
                // The isShareEnabled value is kept as isMembersLoading, with null counting as
                // false.
                isMembersLoading = ViewDataBinding.safeUnbox(membersLoading != null ? (Boolean) membersLoading.getValue() : null);
                if (membersLoadingDirty != 0L) {
                    if (isMembersLoading) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        // Bit 0x1000 marks that isShareEnabled is false, which makes the header
                        // step below re-read isBackEnabled.
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xa40L) != 0L) {
                    dirtyFlags |= isMembersLoading ? 131072L : 65536L;
                }
                // The shimmer grid becomes gone (8) only when isShareEnabled is false and the
                // grid's mask 0xa40 is dirty; in every other case the value is 0 (visible).
                if ((dirtyFlags & 0xa40L) != 0L && !isMembersLoading) {
                    shimmerGridVisibility = 8;
                } else {
                    shimmerGridVisibility = 0;
                }
            } else {
                isMembersLoading = false;
                shimmerGridVisibility = 0;
            }
        } else {
            count = null;
            showMembers = null;
            showMembersValue = null;
            dividerVisibility = 0;
            isMembersLoading = false;
            shimmerGridVisibility = 0;
        }
        boolean isLoading;
        boolean isEmpty;
        int listContainerVisibility;
        int errorVisibility;
        String errorMessage;
        View.OnClickListener onRetryClick;
        int shimmerListVisibility;
        LiveData isError;
        boolean hasError;
        // Mask 0xdb0 groups the shopping view model bit 0x400, the full-refresh bit 0x800 and the
        // LiveData bits 0x10 error message, 0x20 empty, 0x80 loading and 0x100 error.
        if ((dirtyFlags & 0xdb0L) != 0L) {
            // The retry click listener is not LiveData, so it is refreshed only when the view
            // model is replaced or on a full refresh (mask 0xc00).
            if ((dirtyFlags & 0xc00L) != 0L && shoppingListViewModel != null) {
                onRetryClick = shoppingListViewModel.getClickListener();
            } else {
                onRetryClick = null;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                LiveData errorMessageData;
                if (shoppingListViewModel != null) {
                    errorMessageData = shoppingListViewModel.getErrorMessage();
                } else {
                    errorMessageData = null;
                }
                updateLiveDataRegistration(4, errorMessageData);
                if (errorMessageData != null) {
                    errorMessage = (String) errorMessageData.getValue();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            long emptyDirty = dirtyFlags & 0xc20L;
            if (emptyDirty != 0L) {
                LiveData emptyData;
                if (shoppingListViewModel != null) {
                    emptyData = shoppingListViewModel.isEmpty();
                } else {
                    emptyData = null;
                }
                updateLiveDataRegistration(5, emptyData);
                isEmpty = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
                if (emptyDirty != 0L) {
                    dirtyFlags |= isEmpty ? 536870912L : 268435456L;
                }
                // Example: isEmpty true gives listContainerVisibility 0 (visible), while false or
                // null gives 8 (gone); the same value later goes to
                // LottieAnimationHelper.setAnimationPlaying for loadingAnimation.
                if (!isEmpty) {
                    listContainerVisibility = 8;
                } else {
                    listContainerVisibility = 0;
                }
            } else {
                isEmpty = false;
                listContainerVisibility = 0;
            }
            long loadingDirty = dirtyFlags & 0xd80L;
            if (loadingDirty != 0L) {
                LiveData loadingData;
                if (shoppingListViewModel != null) {
                    loadingData = shoppingListViewModel.isLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(7, loadingData);
                isLoading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingDirty != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        // Bit 0x400000 marks that loading is false and drives the error re-read
                        // further down; 0x800000 is not read later.
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0L) {
                    dirtyFlags |= isLoading ? 134217728L : 67108864L;
                }
                // Example: isLoading false with mask 0xc80 dirty gives shimmerListVisibility 8
                // (gone); true gives 0 (visible).
                if ((dirtyFlags & 0xc80L) != 0L && !isLoading) {
                    shimmerListVisibility = 8;
                } else {
                    shimmerListVisibility = 0;
                }
            } else {
                isLoading = false;
                shimmerListVisibility = 0;
            }
            long errorDirty = dirtyFlags & 0xd00L;
            if (errorDirty != 0L) {
                if (shoppingListViewModel != null) {
                    isError = shoppingListViewModel.isError();
                } else {
                    isError = null;
                }
                updateLiveDataRegistration(8, isError);
                if (isError != null) {
                    isErrorValue = (Boolean) isError.getValue();
                }
                // isErrorValue keeps the raw Boolean, null included, because
                // emptyStateLayout.setLoading receives it unchanged; only hasError is unboxed.
                hasError = ViewDataBinding.safeUnbox(isErrorValue);
                if (errorDirty != 0L) {
                    if (hasError) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: isError true gives errorVisibility 0, so the error layout shows; false
                // or null gives 8.
                errorVisibility = hasError ? 0 : 8;
            } else {
                hasError = false;
                isError = null;
                errorVisibility = 0;
                isErrorValue = null;
            }
        } else {
            isError = null;
            errorMessage = null;
            onRetryClick = null;
            isLoading = false;
            hasError = false;
            errorVisibility = 0;
            isEmpty = false;
            listContainerVisibility = 0;
            shimmerListVisibility = 0;
        }
        // contentHidden starts true, so while loading the content stays hidden whatever the error
        // state is.
        boolean contentHidden = true;
        boolean membersHidden;
        // Runs when isShareEnabled is false and reads isBackEnabled again, because with only bit
        // 0x40 dirty the divider step above did not fetch it; the raw value seen earlier is the
        // fallback when the LiveData is missing.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (kitchenShoppingViewModel != null) {
                showMembers = kitchenShoppingViewModel.isBackEnabled();
            }
            updateLiveDataRegistration(3, showMembers);
            boolean membersShown = ViewDataBinding.safeUnbox(showMembers != null ? (Boolean) showMembers.getValue() : showMembersValue);
            if ((dirtyFlags & 0xa08L) != 0L) {
                if (membersShown) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            membersHidden = !membersShown;
        } else {
            membersHidden = false;
        }
        // Runs when loading is false and makes hasError current even when only the loading bit
        // 0x80, and not the error mask 0xd00, was dirty.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (shoppingListViewModel != null) {
                isError = shoppingListViewModel.isError();
            }
            updateLiveDataRegistration(8, isError);
            if (isError != null) {
                isErrorValue = (Boolean) isError.getValue();
            }
            hasError = ViewDataBinding.safeUnbox(isErrorValue);
            if ((dirtyFlags & 0xd00L) != 0L) {
                if (hasError) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // Header visibility combines both kitchen flags. Example: isShareEnabled false and
        // isBackEnabled true keep membersHidden false, which gives 0 (visible); isShareEnabled
        // true forces membersHidden true and gives 8 (gone), and isBackEnabled false does the
        // same.
        long headerDirty = dirtyFlags & 0xa48L;
        int headerVisibility;
        if (headerDirty != 0L) {
            if (isMembersLoading) {
                membersHidden = true;
            }
            if (headerDirty != 0L) {
                dirtyFlags |= membersHidden ? 2097152L : 1048576L;
            }
            if (membersHidden) {
                headerVisibility = 8;
            } else {
                headerVisibility = 0;
            }
        } else {
            headerVisibility = 0;
        }
        long contentDirty = dirtyFlags & 0xd80L;
        int contentVisibility;
        if (contentDirty != 0L) {
            // Example: loading true keeps contentHidden true, so contentVisibility is 8; loading
            // false copies hasError, so the content is visible only when there is no error.
            if (!isLoading) {
                contentHidden = hasError;
            }
            if (contentDirty != 0L) {
                dirtyFlags |= contentHidden ? 524288L : 262144L;
            }
            if (contentHidden) {
                contentVisibility = 8;
            } else {
                contentVisibility = 0;
            }
        } else {
            contentVisibility = 0;
        }
        // Each write below runs only for a section whose mask overlaps the flags, so an unchanged
        // source does not touch its views.
        if ((dirtyFlags & 0xa48L) != 0L) {
            this.headerLayout.getRoot().setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0xa04L) != 0L) {
            // Passes the count, which may be null, to the included header binding.
            this.headerLayout.setCount(count);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            this.listContainer.setVisibility(listContainerVisibility);
            LottieAnimationHelper.setAnimationPlaying(this.loadingAnimation, isEmpty);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            this.emptyStateLayout.getRoot().setVisibility(errorVisibility);
            // The error layout's root follows errorVisibility, and the layout receives the raw
            // isError Boolean through setLoading.
            this.emptyStateLayout.setLoading(isErrorValue);
        }
        // Runs only on a full refresh: it sets the error layout's fixed colors, numbers, raw
        // animation, hint and enabled state, and starts the empty_list animation on
        // loadingAnimation.
        if ((0x800L & dirtyFlags) != 0L) {
            this.emptyStateLayout.setMaxCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            this.emptyStateLayout.setColor(288);
            this.emptyStateLayout.setIconRes(288);
            this.emptyStateLayout.setProgress(R.raw.cant_find);
            this.emptyStateLayout.setTextSize(ViewDataBinding.getColorFromResource(getRoot(), R.color.secondary_text_nux));
            this.emptyStateLayout.setHint("???????? ????????");
            this.emptyStateLayout.setEnabled(Boolean.TRUE);
            LottieAnimationView animationView = this.loadingAnimation;
            animationView.setAnimation(R.raw.empty_list);
            animationView.playAnimation();
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            this.emptyStateLayout.setButtonText(errorMessage);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            this.emptyStateLayout.setOnButtonClick(onRetryClick);
        }
        if ((dirtyFlags & 0xd80L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            this.shimmerList.setVisibility(shimmerListVisibility);
        }
        if ((0xa40L & dirtyFlags) != 0L) {
            this.shimmerGrid.setVisibility(shimmerGridVisibility);
        }
        if ((dirtyFlags & 0xa08L) != 0L) {
            this.dividerBottom.setVisibility(dividerVisibility);
        }
        // executeBindingsOn runs each included binding's pending work after the values above have
        // been handed to it.
        executeBindingsOn(this.headerLayout);
        executeBindingsOn(this.skeletonMembers);
        executeBindingsOn(this.emptyStateLayout);
    }

    @Override
    public void setShoppingListViewModel(ShoppingListViewModel shoppingListViewModel) {

        // Bit 0x400 overlaps every shopping-list mask (0xc00, 0xc10, 0xc20, 0xc80, 0xd00, 0xd80),
        // so the next pass re-fetches and re-registers all of that view model's LiveData; 113 is
        // the same id that setVariable routes here.
        this.mShoppingListViewModel = shoppingListViewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }

        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void setKitchenShoppingViewModel(KitchenShoppingViewModel kitchenShoppingViewModel) {

        // Bit 0x200 overlaps every kitchen mask (0xa04, 0xa08, 0xa40, 0xa48), so the next pass
        // re-fetches that view model's LiveData; 114 matches the id in setVariable.
        this.mKitchenShoppingViewModel = kitchenShoppingViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }

        notifyPropertyChanged(114);
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id sets its own bit, 0x1 shifted left by the id; for example id 5, the
        // isEmpty LiveData, sets 0x20. Only fieldId 0 marks the bit and returns true, which lets
        // the base class request a rebind; any other fieldId or an unknown id returns false.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                CountBinding binding = (CountBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                LoadingButtonBinding binding = (LoadingButtonBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                LiveData data = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the included bindings lets their LiveData observation follow
        // the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.skeletonMembers.setLifecycleOwner(lifecycleOwner);
        this.emptyStateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 113 and 114 are the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false and leaves both view models unchanged.
        if (113 == variableId) {
            setShoppingListViewModel((ShoppingListViewModel) variable);
        } else if (114 == variableId) {
            setKitchenShoppingViewModel((KitchenShoppingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
