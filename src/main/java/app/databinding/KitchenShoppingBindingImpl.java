/*
 * Binds two view models, a shopping one and a kitchen one, to a screen of lists, shimmer
 * placeholders, an empty-list animation and an error button. The constructors map the inflated
 * view tree into a 43-slot array, pass the typed views to the superclass and attach the included
 * bindings. The setters and onFieldChange only set bits in mDirtyFlags under the instance lock and
 * ask for a rebind. executeBindings then takes and clears those bits, reads only the LiveData
 * whose bits are set, derives visibility values, applies them to the affected views and finally
 * runs the included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import adapters.LottieAnimationHelper;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.view.kitchenShopping.KitchenShoppingViewModel;
import ir.norrenix.diet.home.view.kitchenShopping.kitchen.KitchenViewModel;

public class KitchenShoppingBindingImpl extends KitchenShoppingBinding3 {

    /**
     * The size 43 matches the slot count given to mapBindings, so every index used below, from 0
     * to 42, has a place in the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(43);
    /**
     * Views found by resource id rather than by binding tag; each id maps to its slot in the
     * mapped array, and these slots are numbered 31 to 42.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Held in this class rather than the superclass, but it is treated like the other included
     * bindings: it is attached, invalidated, executed and given the lifecycle owner.
     */
    public final EmptyBinding skeletonHomeMembers;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-rebind bit 0x4000.
     */
    public long mDirtyFlags = -1L;

    // Included layouts and the views that are only looked up by id.
    static {
        // Each call records that the layout in the first slot includes the named layout, whose
        // binding lands in the second slot; for example, the lottie_error_view include under slot
        // 1 fills slot 30, which the constructor casts to LoadingButtonBinding.
        INCLUDES.setIncludes(1, new String[]{"lottie_error_view"}, new int[]{30}, new int[]{R.layout.lottie_error_view});
        INCLUDES.setIncludes(2, new String[]{"view_home_members"}, new int[]{27}, new int[]{R.layout.view_home_members});
        INCLUDES.setIncludes(4, new String[]{"skeleton_view_home_members"}, new int[]{28}, new int[]{R.layout.skeleton_view_home_members});
        INCLUDES.setIncludes(5, new String[]{"item_recipe_category_nux"}, new int[]{29}, new int[]{R.layout.item_recipe_category_nux});
        // These views have no binding expressions of their own, so they are looked up by id; for
        // example, slot 38 becomes a CardView and slot 37 an image view in the superclass call.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.nestedScrollView, 31);
        VIEWS_WITH_IDS.put(R.id.spacerView, 32);
        VIEWS_WITH_IDS.put(R.id.spacerView1, 33);
        VIEWS_WITH_IDS.put(ir.dorravo.R.id.title, 34);
        VIEWS_WITH_IDS.put(R.id.seeMore, 35);
        VIEWS_WITH_IDS.put(R.id.emptyListText, 36);
        VIEWS_WITH_IDS.put(R.id.arrow, 37);
        VIEWS_WITH_IDS.put(R.id.addToList, 38);
        VIEWS_WITH_IDS.put(R.id.card12, 39);
        VIEWS_WITH_IDS.put(R.id.cook, 40);
        VIEWS_WITH_IDS.put(R.id.delete, 41);
        VIEWS_WITH_IDS.put(R.id.tutorial, 42);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 43-element array with views and
     * included bindings; the private constructor then takes its values from that array.
     */
    public KitchenShoppingBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 43, INCLUDES, VIEWS_WITH_IDS));
    }

    private KitchenShoppingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The 12 passed here is the number of observable slots, so onFieldChange handles
        // localFieldId values 0 to 11 and returns false for anything else.
        super(dataBindingComponent, view, 12
                , (androidx.recyclerview.widget.RecyclerView) objects[11]
                , (androidx.cardview.widget.CardView) objects[38]
                , (androidx.appcompat.widget.AppCompatImageView) objects[37]
                , (androidx.cardview.widget.CardView) objects[39]
                , (RecyclerFragmentBinding) objects[29]
                , (android.widget.RelativeLayout) objects[14]
                , (CountBinding) objects[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[5]
                , (androidx.cardview.widget.CardView) objects[40]
                , (androidx.cardview.widget.CardView) objects[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[9]
                , (android.widget.TextView) objects[36]
                , (LoadingButtonBinding) objects[30]
                , (LottieAnimationView) objects[10]
                , (androidx.core.widget.NestedScrollView) objects[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[2]
                , (android.view.View) objects[35]
                , (com.facebook.shimmer.ShimmerFrameLayout) objects[12]
                , (com.facebook.shimmer.ShimmerFrameLayout) objects[3]
                , (com.facebook.shimmer.ShimmerFrameLayout) objects[6]
                , (android.view.View) objects[32]
                , (android.view.View) objects[33]
                , (android.view.View) objects[8]
                , (android.view.View) objects[34]
                , (android.view.View) objects[42]
        );
        // Clearing the tag removes the marker mapBindings used to find this view, so it no longer
        // looks like a binding placeholder.
        this.kitchenContainer.setTag(null);
        // An included binding is attached only when its slot was filled, because an empty slot
        // would make setContainedBinding fail on null.
        if (this.recyclerFragment != null) {
            setContainedBinding(this.recyclerFragment);
        }
        this.recyclerView.setTag(null);
        if (this.countBinding != null) {
            setContainedBinding(this.countBinding);
        }
        this.shimmerRecipes.setTag(null);
        this.shoppingContainer.setTag(null);
        if (this.loadingButton != null) {
            setContainedBinding(this.loadingButton);
        }
        this.lottieView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[1]).setTag(null);
        ((android.widget.LinearLayout) objects[13]).setTag(null);
        // Slots 17 to 26 are plain included views; each is handed to IffsBinding.bindIffs only
        // when the slot holds a view.
        if (objects[17] != null) {
            IffsBinding.bindIffs((android.view.View) objects[17]);
        }
        if (objects[26] != null) {
            IffsBinding.bindIffs((android.view.View) objects[26]);
        }
        if (objects[18] != null) {
            IffsBinding.bindIffs((android.view.View) objects[18]);
        }
        if (objects[19] != null) {
            IffsBinding.bindIffs((android.view.View) objects[19]);
        }
        if (objects[21] != null) {
            IffsBinding.bindIffs((android.view.View) objects[21]);
        }
        if (objects[20] != null) {
            IffsBinding.bindIffs((android.view.View) objects[20]);
        }
        if (objects[22] != null) {
            IffsBinding.bindIffs((android.view.View) objects[22]);
        }
        if (objects[23] != null) {
            IffsBinding.bindIffs((android.view.View) objects[23]);
        }
        if (objects[24] != null) {
            IffsBinding.bindIffs((android.view.View) objects[24]);
        }
        if (objects[25] != null) {
            IffsBinding.bindIffs((android.view.View) objects[25]);
        }
        ((android.widget.LinearLayout) objects[4]).setTag(null);
        // Assigned after the superclass call, because this field belongs to this class and not to
        // the superclass.
        this.skeletonHomeMembers = (EmptyBinding) objects[28];
        if (this.skeletonHomeMembers != null) {
            setContainedBinding(this.skeletonHomeMembers);
        }
        ((android.widget.LinearLayout) objects[7]).setTag(null);
        // Slots 15 and 16 are bound the same way, with ContainerImageBinding.bind, and again only
        // when present.
        if (objects[15] != null) {
            ContainerImageBinding.bind((android.view.View) objects[15]);
        }
        if (objects[16] != null) {
            ContainerImageBinding.bind((android.view.View) objects[16]);
        }
        this.contentLayout.setTag(null);
        this.shimmerKitchen.setTag(null);
        this.rootLayout.setTag(null);
        this.shimmerShopping.setTag(null);
        this.dividerMiddle.setTag(null);
        // Tagging the root with this instance lets later lookups of the binding for this view
        // return this object.
        view.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first executeBindings pass runs every branch, including
        // the one-time setup under 0x4000.
        invalidateAll();
    }

    @Override
    public void setShoppingViewModel(KitchenShoppingViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is set under it, and
        // executeBindings reads the field after it has taken its copy of the flags.
        this.mShoppingViewModel = viewModel;
        synchronized (this) {
            // 0x1000 is the shopping view model bit; every check on values derived from this model
            // includes it, for example 0x5004, 0x7108 and 0x5048.
            this.mDirtyFlags |= 0x1000L;
        }
        // 114 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(114);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and clearing under one lock means that a bit set by onFieldChange during this
        // pass is not lost; it lands after the clear and triggers the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Both view models are read once into locals, so the whole pass works on one consistent
        // pair even if a setter runs meanwhile.
        KitchenShoppingViewModel shoppingViewModel = mShoppingViewModel;
        KitchenViewModel kitchenViewModel = mKitchenViewModel;

        // Visibility ints use the platform values 0 for VISIBLE and 8 for GONE; the defaults here
        // are what the views get when their inputs are missing.
        Integer pageCount = null;
        LiveData addToListLiveData = null;
        Boolean addToListValue = null;
        boolean addToListEnabled = false;
        boolean shareEnabled = false;
        int shareVisibility = 0;
        String buttonText = null;
        View.OnClickListener onButtonClick = null;
        boolean listEmpty = false;
        int emptyListVisibility = 0;
        int recipeCategoryVisibility = 0;
        int recipeErrorVisibility = 0;
        LiveData loadingRecipesLiveData = null;
        Boolean loadingRecipesValue = null;
        int recipesShimmerVisibility = 0;
        boolean loading = false;
        int contentVisibility = 0;
        int shimmerVisibility = 0;
        LiveData hasErrorLiveData = null;
        Boolean hasErrorValue = null;
        boolean hasError = false;
        int errorViewVisibility = 0;

        // 0x714c joins the full-rebind bit, both view model bits, and slots 2, 3, 6 and 8 (0x4,
        // 0x8, 0x40, 0x100); the kitchen bits are included because the add-to-list visibility also
        // depends on the kitchen model's loadingRecipes.
        if ((flags & 0x714cL) != 0L) {
            if ((flags & 0x5004L) != 0L) {
                LiveData pageCountLiveData = shoppingViewModel != null ? shoppingViewModel.getHomeMembersCount() : null; // the home's members, as the list's header counts them
                // Registering slot 2 replaces whatever LiveData that slot observed before; passing
                // null drops the observation, so clearing the view model also stops updates.
                updateLiveDataRegistration(2, pageCountLiveData);
                if (pageCountLiveData != null) {
                    pageCount = (Integer) pageCountLiveData.getValue();
                }
            }
            // 0x7108 covers the full-rebind bit, both view models and slots 3 and 8, because
            // isBackEnabled and isLoadingRecipes together decide the divider's visibility.
            if ((flags & 0x7108L) != 0L) {
                if (shoppingViewModel != null) {
                    addToListLiveData = shoppingViewModel.isBackEnabled();
                }
                updateLiveDataRegistration(3, addToListLiveData);
                if (addToListLiveData != null) {
                    addToListValue = (Boolean) addToListLiveData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so an unset LiveData behaves like
                // false.
                addToListEnabled = ViewDataBinding.safeUnbox(addToListValue);
                if ((flags & 0x7108L) != 0L) {
                    // The high bit records which branch the value took; 0x400000 (enabled) later
                    // makes the block at the showAddToList step read isLoadingRecipes, while
                    // 0x200000 skips it.
                    flags |= addToListEnabled ? 0x400000L : 0x200000L;
                }
            }
            // 0x5048 covers the full-rebind bit, the shopping model bit, and slots 3 and 6,
            // because member visibility combines isShareEnabled with isBackEnabled.
            if ((flags & 0x5048L) != 0L) {
                LiveData shareLiveData = shoppingViewModel != null ? shoppingViewModel.isShareEnabled() : null;
                updateLiveDataRegistration(6, shareLiveData);
                shareEnabled = ViewDataBinding.safeUnbox(shareLiveData != null ? (Boolean) shareLiveData.getValue() : null);
                if ((flags & 0x5048L) != 0L) {
                    // When sharing is off, 0x8000 is set, which makes the block below read
                    // isBackEnabled to decide membersHidden.
                    flags |= shareEnabled ? 0x10000L : 0x8000L;
                }
                if ((flags & 0x5040L) != 0L) {
                    flags |= shareEnabled ? 0x1000000L : 0x800000L;
                }
                // rootLayout is GONE only when sharing is off; with sharing on, shareVisibility
                // keeps its default of 0.
                if ((flags & 0x5040L) != 0L && !shareEnabled) {
                    shareVisibility = 8;
                }
            }
        }

        // 0x67b0 joins the full-rebind bit, the kitchen model bit and slots 4, 5, 7, 8, 9 and 10;
        // the kitchen-derived values are evaluated only when one of these is set.
        if ((flags & 0x67b0L) != 0L) {
            if ((flags & 0x6000L) != 0L) {
                // The click listener is not LiveData, so it changes only with the kitchen model
                // itself or on a full rebind (0x6000).
                onButtonClick = kitchenViewModel != null ? kitchenViewModel.getOnItemClickListener() : null;
            }
            if ((flags & 0x6010L) != 0L) {
                // The kitchen model's getErrorMessage LiveData supplies the button text that
                // loadingButton receives below.
                LiveData buttonLiveData = kitchenViewModel != null ? kitchenViewModel.getErrorMessage() : null;
                updateLiveDataRegistration(4, buttonLiveData);
                if (buttonLiveData != null) {
                    buttonText = (String) buttonLiveData.getValue();
                }
            }
            if ((flags & 0x6020L) != 0L) {
                LiveData listEmptyLiveData = kitchenViewModel != null ? kitchenViewModel.isListEmpty() : null;
                updateLiveDataRegistration(5, listEmptyLiveData);
                listEmpty = ViewDataBinding.safeUnbox(listEmptyLiveData != null ? (Boolean) listEmptyLiveData.getValue() : null);
                if ((flags & 0x6020L) != 0L) {
                    flags |= listEmpty ? 0x4000000000L : 0x2000000000L;
                }
                // The empty-list container is shown only when the list is empty, so listEmpty true
                // gives 0 and false gives 8.
                emptyListVisibility = listEmpty ? 0 : 8;
            }
            if ((flags & 0x6080L) != 0L) {
                LiveData recipeErrorLiveData = kitchenViewModel != null ? kitchenViewModel.getHasRecipeError() : null;
                updateLiveDataRegistration(7, recipeErrorLiveData);
                boolean hasRecipeError = ViewDataBinding.safeUnbox(recipeErrorLiveData != null ? (Boolean) recipeErrorLiveData.getValue() : null);
                if ((flags & 0x6080L) != 0L) {
                    flags |= hasRecipeError ? 0x10000000000L : 0x8000000000L;
                    flags |= hasRecipeError ? 0x40000000000L : 0x20000000000L;
                }
                // Exactly one of the pair is shown: with a recipe error the shimmerShopping view
                // is visible and the recycler fragment is GONE, and without one the reverse holds.
                recipeErrorVisibility = hasRecipeError ? 0 : 8;
                recipeCategoryVisibility = hasRecipeError ? 8 : 0;
            }
            if ((flags & 0x6100L) != 0L) {
                if (kitchenViewModel != null) {
                    loadingRecipesLiveData = kitchenViewModel.isLoadingRecipes();
                }
                updateLiveDataRegistration(8, loadingRecipesLiveData);
                if (loadingRecipesLiveData != null) {
                    loadingRecipesValue = (Boolean) loadingRecipesLiveData.getValue();
                }
                boolean loadingRecipes = ViewDataBinding.safeUnbox(loadingRecipesValue);
                if ((flags & 0x6100L) != 0L) {
                    flags |= loadingRecipes ? 0x10000000L : 0x8000000L;
                }
                // The recipe shimmer is visible only while recipes load.
                recipesShimmerVisibility = loadingRecipes ? 0 : 8;
            }
            // 0x6600 also includes slot 10 (0x400), so isLoadingList is read again whenever
            // hasError changes, because the list visibility needs both values.
            if ((flags & 0x6600L) != 0L) {
                LiveData loadingLiveData = kitchenViewModel != null ? kitchenViewModel.isLoadingList() : null;
                updateLiveDataRegistration(9, loadingLiveData);
                loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
                if ((flags & 0x6200L) != 0L) {
                    flags |= loading ? 0x40000000L : 0x20000000L;
                    flags |= loading ? 0x1000000000L : 0x800000000L;
                }
                if ((flags & 0x6600L) != 0L) {
                    flags |= loading ? 0x400000000L : 0x200000000L;
                }
                if ((flags & 0x6200L) != 0L) {
                    // Content and its shimmer swap: loading true gives content 8 and shimmer 0,
                    // and loading false gives the reverse.
                    contentVisibility = loading ? 8 : 0;
                    shimmerVisibility = loading ? 0 : 8;
                }
            }
            // Reads hasError when it or the kitchen model changes; errorViewVisibility and the raw
            // hasErrorValue both feed loadingButton below.
            if ((flags & 0x6400L) != 0L) {
                if (kitchenViewModel != null) {
                    hasErrorLiveData = kitchenViewModel.getHasError();
                }
                updateLiveDataRegistration(10, hasErrorLiveData);
                if (hasErrorLiveData != null) {
                    hasErrorValue = (Boolean) hasErrorLiveData.getValue();
                }
                hasError = ViewDataBinding.safeUnbox(hasErrorValue);
                if ((flags & 0x6400L) != 0L) {
                    flags |= hasError ? 0x100000L : 0x80000L;
                }
                errorViewVisibility = hasError ? 0 : 8;
            }
        }

        // Values that are only needed for one branch of a combined condition.
        boolean membersHidden = false;
        // 0x8000 is set only when sharing is off; isBackEnabled is read again so that
        // membersHidden reflects it. For example, share false and back false give membersHidden
        // true.
        if ((flags & 0x8000L) != 0L) {
            if (shoppingViewModel != null) {
                addToListLiveData = shoppingViewModel.isBackEnabled();
            }
            updateLiveDataRegistration(3, addToListLiveData);
            // If the LiveData is null, this falls back to addToListValue from the earlier read,
            // which safeUnbox turns into false when it is also null.
            addToListEnabled = ViewDataBinding.safeUnbox(addToListLiveData != null ? (Boolean) addToListLiveData.getValue() : addToListValue);
            if ((flags & 0x7108L) != 0L) {
                flags |= addToListEnabled ? 0x400000L : 0x200000L;
            }
            membersHidden = !addToListEnabled;
        }
        // 0x200000000 was set above when loading is false; in that case hasError is read so that
        // listHidden, which is loading or hasError, is computed from both values.
        if ((flags & 0x200000000L) != 0L) {
            if (kitchenViewModel != null) {
                hasErrorLiveData = kitchenViewModel.getHasError();
            }
            updateLiveDataRegistration(10, hasErrorLiveData);
            if (hasErrorLiveData != null) {
                hasErrorValue = (Boolean) hasErrorLiveData.getValue();
            }
            hasError = ViewDataBinding.safeUnbox(hasErrorValue);
            if ((flags & 0x6400L) != 0L) {
                flags |= hasError ? 0x100000L : 0x80000L;
            }
        }
        // Members are hidden when sharing is on or back is disabled. For example, share true hides
        // them whatever back is, while share false with back true leaves them at 0.
        int membersVisibility = 0;
        if ((flags & 0x5048L) != 0L) {
            if (shareEnabled) {
                membersHidden = true;
            }
            if ((flags & 0x5048L) != 0L) {
                flags |= membersHidden ? 0x100000000L : 0x80000000L;
            }
            if (membersHidden) {
                membersVisibility = 8;
            }
        }
        int listVisibility = 0;
        // The list is hidden while it loads or after an error. For example, loading false with
        // hasError true gives 8, and both false gives 0.
        if ((flags & 0x6600L) != 0L) {
            boolean listHidden = loading || hasError;
            if ((flags & 0x6600L) != 0L) {
                flags |= listHidden ? 0x4000000L : 0x2000000L;
            }
            if (listHidden) {
                listVisibility = 8;
            }
        }
        boolean showAddToList = false;
        // Runs only when back is enabled (0x400000); it reads isLoadingRecipes, falling back to
        // the value read earlier, so the divider can hide while recipes load.
        if ((flags & 0x400000L) != 0L) {
            if (kitchenViewModel != null) {
                loadingRecipesLiveData = kitchenViewModel.isLoadingRecipes();
            }
            updateLiveDataRegistration(8, loadingRecipesLiveData);
            boolean loadingRecipes = ViewDataBinding.safeUnbox(loadingRecipesLiveData != null ? (Boolean) loadingRecipesLiveData.getValue() : loadingRecipesValue);
            if ((flags & 0x6100L) != 0L) {
                flags |= loadingRecipes ? 0x10000000L : 0x8000000L;
            }
            showAddToList = !loadingRecipes;
        }
        int addToListVisibility = 8;
        // The divider is visible only when back is enabled and recipes are not loading. For
        // example, back true with loading false gives 0, back true with loading true gives 8, and
        // back false gives 8.
        if ((flags & 0x7108L) != 0L) {
            if (!addToListEnabled) {
                showAddToList = false;
            }
            if ((flags & 0x7108L) != 0L) {
                flags |= showAddToList ? 0x40000L : 0x20000L;
            }
            if (showAddToList) {
                addToListVisibility = 0;
            }
        } else {
            addToListVisibility = 0;
        }

        // Each view is written only when a bit for its inputs is set, so an unchanged LiveData
        // never touches its view.
        if ((flags & 0x6200L) != 0L) {
            this.kitchenContainer.setVisibility(contentVisibility);
            this.shimmerKitchen.setVisibility(shimmerVisibility);
        }
        if ((flags & 0x6080L) != 0L) {
            this.recyclerFragment.getRoot().setVisibility(recipeCategoryVisibility);
            this.shimmerShopping.setVisibility(recipeErrorVisibility);
        }
        if ((flags & 0x6600L) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
        }
        if ((flags & 0x5048L) != 0L) {
            this.countBinding.getRoot().setVisibility(membersVisibility);
        }
        if ((flags & 0x5004L) != 0L) {
            this.countBinding.setCount(pageCount);
        }
        if ((flags & 0x6100L) != 0L) {
            this.shimmerRecipes.setVisibility(recipesShimmerVisibility);
        }
        if ((flags & 0x6020L) != 0L) {
            this.shoppingContainer.setVisibility(emptyListVisibility);
            // listEmpty is passed to the helper in the same step that shows or hides the
            // empty-list container, so the two stay in step.
            LottieAnimationHelper.setAnimationPlaying(this.lottieView, listEmpty);
        }
        if ((flags & 0x6400L) != 0L) {
            this.loadingButton.getRoot().setVisibility(errorViewVisibility);
            // setLoading receives the raw Boolean, which can be null, rather than the unboxed
            // hasError.
            this.loadingButton.setLoading(hasErrorValue);
        }
        // Constant setup that runs only on a full rebind, meaning the pass after invalidateAll; no
        // LiveData or setter bit ever reaches this block.
        if ((flags & 0x4000L) != 0L) {
            this.loadingButton.setMaxCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            this.loadingButton.setIconRes(288);
            this.loadingButton.setTextColor(288);
            this.loadingButton.setProgress(R.raw.cant_find);
            this.loadingButton.setTextSize(ViewDataBinding.getColorFromResource(getRoot(), R.color.secondary_text_nux));
            this.loadingButton.setHint("???????? ????????");
            this.loadingButton.setEnabled(Boolean.TRUE);
            this.lottieView.setAnimation(R.raw.empty_list);
            // The animation is set before it is played, so playAnimation starts the empty_list
            // resource.
            this.lottieView.playAnimation();
        }
        if ((flags & 0x6010L) != 0L) {
            this.loadingButton.setButtonText(buttonText);
        }
        if ((flags & 0x6000L) != 0L) {
            this.loadingButton.setOnButtonClick(onButtonClick);
        }
        if ((flags & 0x5040L) != 0L) {
            this.rootLayout.setVisibility(shareVisibility);
        }
        if ((flags & 0x7108L) != 0L) {
            this.dividerMiddle.setVisibility(addToListVisibility);
        }

        // The included bindings run after this pass has pushed values into them, so, for example,
        // countBinding shows the new count in the same frame.
        executeBindingsOn(this.countBinding);
        executeBindingsOn(this.skeletonHomeMembers);
        executeBindingsOn(this.recyclerFragment);
        executeBindingsOn(this.loadingButton);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the same lock the writers use; the included
        // bindings are asked only when these flags are zero.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.countBinding.hasPendingBindings()) {
            return true;
        }
        if (this.skeletonHomeMembers.hasPendingBindings()) {
            return true;
        }
        if (this.recyclerFragment.hasPendingBindings()) {
            return true;
        }
        if (this.loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4000 alone already passes every branch check in
            // executeBindings, so no other bit is needed.
            this.mDirtyFlags = 0x4000L;
        }
        // The included bindings are invalidated before the rebind request, so the coming pass runs
        // their bindings in full as well.
        this.countBinding.invalidateAll();
        this.skeletonHomeMembers.invalidateAll();
        this.recyclerFragment.invalidateAll();
        this.loadingButton.invalidateAll();
        requestRebind();
    }

    // Marks the dirty bit of the observed field that changed.
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot n maps to dirty bit 1 << n. Only fieldId 0, a change to the whole observed object,
        // sets a bit; any other fieldId returns false and leaves the flags unchanged.
        boolean changed = true;
        // For example, a change to isLoadingList arrives on slot 9 and sets 0x200, so the next
        // pass re-enters the 0x6600 and 0x6200 blocks and updates the list, content and shimmer
        // visibility.
        switch (localFieldId) {
            case 0: {
                CountBinding countBinding = (CountBinding) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                LoadingButtonBinding lottieErrorBinding = (LoadingButtonBinding) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData pageCountData = (androidx.lifecycle.MutableLiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData addToListData = (androidx.lifecycle.MutableLiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData buttonTextData = (androidx.lifecycle.MutableLiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                LiveData listEmptyData = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                LiveData shareData = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                LiveData recipeErrorData = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                LiveData loadingRecipesData = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                LiveData loadingData = (LiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 10: {
                androidx.lifecycle.MutableLiveData hasErrorData = (androidx.lifecycle.MutableLiveData) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 11: {
                RecyclerFragmentBinding recyclerFragmentBinding = (RecyclerFragmentBinding) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding receives the same owner, so their LiveData observation follows
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.countBinding.setLifecycleOwner(lifecycleOwner);
        this.skeletonHomeMembers.setLifecycleOwner(lifecycleOwner);
        this.recyclerFragment.setLifecycleOwner(lifecycleOwner);
        this.loadingButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setKitchenViewModel(KitchenViewModel viewModel) {
        // 0x2000 is the kitchen model bit; the kitchen-derived checks (0x6000, 0x6010, 0x6600 and
        // others) all include it, so a new model re-reads every kitchen value.
        this.mKitchenViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        // 113 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown id; a known id with a value of the wrong type fails at the
        // cast with a ClassCastException.
        if (114 == variableId) {
            setShoppingViewModel((KitchenShoppingViewModel) variable);
        } else if (113 == variableId) {
            setKitchenViewModel((KitchenViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
