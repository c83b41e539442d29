/*
 * Binds a recipe sub-category screen to RecipesBySubCategoryViewModel. The constructor maps the
 * inflated views, and executeBindings copies the model's title, loading, load-more, retry and
 * error LiveData into view text and visibility. Each observed LiveData owns one dirty bit (1, 4,
 * 8, 16, 32), and the included layout owns bit 2. Setting the view model sets bit 64, and
 * invalidateAll sets bit 128. onFieldChange and setViewModel set bits and request a rebind;
 * executeBindings clears them and updates only the views whose mask meets a set bit. The included
 * layout is invalidated, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import adapters.CardBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.view.subCategoryDetail.RecipesBySubCategoryViewModel;

public class RecipesBySubCategoryBinding2 extends RecipesBySubCategoryBinding {

    /**
     * Pending-update bits; they start at -1 (all bits) and invalidateAll in the constructor resets
     * them to just 128.
     */
    public long dirtyFlags = -1;
    public final ProgressBar progressBar;
    /**
     * Include table sized for the 17 slots that mapBindings fills; slot 1 holds the
     * lottie_error_view include, stored at index 10.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(17);
    /**
     * Views that have ids but no binding expressions; they take indexes 11 to 16 of the mapped
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        INCLUDES.setIncludes(1, new String[]{"lottie_error_view"}, new int[]{10}, new int[]{R.layout.lottie_error_view});
        sViewsWithIds.put(R.id.nestedScrollView, 11);
        sViewsWithIds.put(R.id.spacerView, 12);
        sViewsWithIds.put(R.id.spacerView1, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.toolbarRel, 15);
        sViewsWithIds.put(R.id.back, 16);
    }

    /**
     * Maps the tagged and id-bearing views under root into a 17-entry array, then hands that array
     * to the private constructor.
     */
    public RecipesBySubCategoryBinding2(DataBindingComponent factory, View root) {
        this(factory, root, ViewDataBinding.mapBindings(factory, root, 17, INCLUDES, sViewsWithIds));
    }

    private RecipesBySubCategoryBinding2(DataBindingComponent factory, View root, Object[] args) {
        // 6 is the number of observed local fields, matching indexes 0 to 5 in onFieldChange; each
        // cast ties one array index to a view field of the parent class.
        super(factory, root, 6, (CardView) args[16], (LoadingButtonBinding) args[10], (TextView) args[7], (MaterialCardView) args[6], (NestedScrollView) args[11], (RecyclerView) args[2], (ShimmerFrameLayout) args[3], (View) args[12], (View) args[13], (Toolbar) args[14], (RelativeLayout) args[15]);

        // Makes this binding the container of the included layout so that the two rebind together.
        if (this.includedLayout != null) {
            setContainedBinding(this.includedLayout);
        }

        // Clearing the tags removes the markers that mapBindings read, which leaves the views'
        // tags free for other use.
        this.textView.setTag(null);
        this.contentCard.setTag(null);

        ((CoordinatorLayout) args[0]).setTag(null);
        ((ConstraintLayout) args[1]).setTag(null);
        ((LinearLayout) args[4]).setTag(null);

        // Indexes 8 and 9 are bound only when the mapped view exists, and the returned binding is
        // not stored.
        if (args[8] != null) {
            TitleImageGridBinding.bind((View) args[8]);
        }

        if (args[9] != null) {
            TitleImageGridBinding.bind((View) args[9]);
        }

        this.progressBar = (ProgressBar) args[5];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.shimmerLayout.setTag(null);

        // Storing this binding on the root lets it be looked up from the view later; invalidateAll
        // then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during a
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecipesBySubCategoryViewModel recipesBySubCategoryViewModel = this.mViewModel;
        String str;
        View.OnClickListener onRetryClickListener;
        int visibleLoading;
        int visibleContent;
        Boolean showRetry;
        int visibleRetry;
        int progressBarVisibility;
        String str2;
        // 253 is every bit except 2, so a change only in the included layout skips all view-model
        // reads. For example, j = 4 (isLoading changed) enters here but misses 193, so the title
        // is left untouched.
        if ((j & 253) != 0) {
            if ((j & 193) != 0) {
                LiveData liveData2;
                if (recipesBySubCategoryViewModel != null) {
                    liveData2 = recipesBySubCategoryViewModel.getTypePersian();
                } else {
                    liveData2 = null;
                }
                // Registering at slot 0 observes the title LiveData, so a new value reaches
                // onFieldChange(0) and sets bit 1; passing null removes the registration.
                updateLiveDataRegistration(0, liveData2);
                if (liveData2 != null) {
                    str = (String) liveData2.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // The retry listener is not LiveData, so it is re-read only when the view model is set
            // (64) or everything is invalidated (128).
            if ((192 & j) == 0 || recipesBySubCategoryViewModel == null) {
                onRetryClickListener = null;
            } else {
                onRetryClickListener = recipesBySubCategoryViewModel.getRetryClickListener();
            }
            long j2 = j & 196;
            if (j2 != 0) {
                LiveData liveData3;
                if (recipesBySubCategoryViewModel != null) {
                    liveData3 = recipesBySubCategoryViewModel.isLoading();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(2, liveData3);
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // list is shown and the shimmer is hidden.
                boolean v = ViewDataBinding.safeUnbox(liveData3 != null ? (Boolean) liveData3.getValue() : null);
                if (j2 != 0) {
                    if (v) {
                        // These high bits record which branch of the Boolean was taken; they lie
                        // outside every mask tested below.
                        j = j | 512 | 32768;
                    } else {
                        j = j | 256 | 16384;
                    }
                }
                // Loading true gives shimmer VISIBLE and list GONE; false swaps the two.
                visibleLoading = v ? View.VISIBLE : View.GONE;
                visibleContent = v ? View.GONE : View.VISIBLE;
            } else {
                // These defaults are never applied, because the setter block below checks the same
                // 196 mask.
                visibleContent = 0;
                visibleLoading = 0;
            }
            long j3 = j & 200;
            if (j3 != 0) {
                LiveData liveData;
                if (recipesBySubCategoryViewModel != null) {
                    liveData = recipesBySubCategoryViewModel.getShowRetry();
                } else {
                    liveData = null;
                }
                // Slot 3 observes showRetry; its changes set bit 8, which forms mask 200 together
                // with 64 and 128.
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    showRetry = (Boolean) liveData.getValue();
                } else {
                    showRetry = null;
                }
                // A null showRetry counts as false and hides the retry layout, while the raw
                // Boolean, possibly null, is still passed to setLoading.
                boolean isRetryShown = ViewDataBinding.safeUnbox(showRetry);
                if (j3 != 0) {
                    j |= isRetryShown ? 2048 : 1024;
                }
                if (isRetryShown) {
                    visibleRetry = View.VISIBLE;
                } else {
                    visibleRetry = View.GONE;
                }
            } else {
                showRetry = null;
                visibleRetry = 0;
            }
            long j4 = j & 208;
            if (j4 != 0) {
                LiveData liveData4;
                if (recipesBySubCategoryViewModel != null) {
                    liveData4 = recipesBySubCategoryViewModel.isLoadingMore();
                } else {
                    liveData4 = null;
                }
                // Slot 4 observes isLoadingMore; true shows the bottom progress bar, and false or
                // null hides it.
                updateLiveDataRegistration(4, liveData4);
                boolean isLoadingMore = ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
                if (j4 != 0) {
                    j |= isLoadingMore ? 8192 : 4096;
                }
                progressBarVisibility = isLoadingMore ? View.VISIBLE : View.GONE;
            } else {
                progressBarVisibility = 0;
            }
            if ((j & 224) != 0) {
                LiveData liveData5;
                if (recipesBySubCategoryViewModel != null) {
                    liveData5 = recipesBySubCategoryViewModel.getErrorMessage();
                } else {
                    liveData5 = null;
                }
                // Slot 5 observes the error message, which becomes the included layout's button
                // text.
                updateLiveDataRegistration(5, liveData5);
                if (liveData5 != null) {
                    str2 = (String) liveData5.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
        } else {
            // With none of bits 1 and 4 to 128 set, none of the setters below run, so these values
            // only satisfy definite assignment.
            progressBarVisibility = 0;
            visibleContent = 0;
            str2 = null;
            onRetryClickListener = null;
            str = null;
            showRetry = null;
            visibleRetry = 0;
            visibleLoading = 0;
        }
        if ((j & 200) != 0) {
            this.includedLayout.getRoot().setVisibility(visibleRetry);
            this.includedLayout.setLoading(showRetry);
        }
        // Bit 128 is set only by invalidateAll, so this constant setup runs on the first pass and
        // on full invalidations. It configures the included layout and passes the corner radii
        // margin_24, margin_24, margin_0, margin_0 for the card.
        if ((j & 128) != 0) {
            this.includedLayout.setMaxCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            this.includedLayout.setIconRes(288);
            this.includedLayout.setTextColor(288);
            this.includedLayout.setProgress(R.raw.cant_find);
            this.includedLayout.setTextSize(ViewDataBinding.getColorFromResource(getRoot(), R.color.secondary_text_nux));
            this.includedLayout.setHint("???????? ????????");
            this.includedLayout.setEnabled(Boolean.TRUE);
            CardBindingAdapter.setCornerRadii(this.contentCard, this.contentCard.getResources().getDimension(R.dimen.margin_24), this.contentCard.getResources().getDimension(R.dimen.margin_24), this.contentCard.getResources().getDimension(R.dimen.margin_0), this.contentCard.getResources().getDimension(R.dimen.margin_0), null, null);
        }
        if ((j & 224) != 0) {
            this.includedLayout.setButtonText(str2);
        }
        if ((192 & j) != 0) {
            this.includedLayout.setOnButtonClick(onRetryClickListener);
        }
        if ((j & 193) != 0) {
            TextViewBindingAdapter.setText(this.textView, str);
        }
        if ((j & 208) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((j & 196) != 0) {
            this.recyclerView.setVisibility(visibleContent);
            this.shimmerLayout.setVisibility(visibleLoading);
        }
        // Runs the included layout's own pending bindings after its variables have been set above.
        executeBindingsOn(this.includedLayout);
    }

    /**
     * Reports pending work if any of this binding's dirty bits is set or the included layout still
     * has bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 128, which every mask includes, so the next pass recomputes every
     * view; the included layout is invalidated too and a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0;
            this.dirtyFlags |= 128;
        }

        this.includedLayout.invalidateAll();


        requestRebind();
    }

    /**
     * Maps observed slot index to dirty bit 1 << index. Only field id 0 marks the binding dirty
     * and returns true to request a rebind; other ids are ignored.
     */
    @Override
    public boolean onFieldChange(int index, Object o,
              int i) {
        switch (index) {
            case 0:
                androidx.lifecycle.MutableLiveData mutableLiveData = (androidx.lifecycle.MutableLiveData) o;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                LoadingButtonBinding loadingButtonBinding = (LoadingButtonBinding) o;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                LiveData LiveData2 = (LiveData) o;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                androidx.lifecycle.MutableLiveData objectLiveData3 = (androidx.lifecycle.MutableLiveData) o;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                LiveData objectLiveData4 = (LiveData) o;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                androidx.lifecycle.MutableLiveData objectLiveData5 = (androidx.lifecycle.MutableLiveData) o;
                if (i == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Also hands the owner to the included layout so that its LiveData is observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 64 makes every view-model-dependent block rerun; 113 is the same variable id that
     * setVariable accepts.
     */
    @Override
    public void setViewModel(RecipesBySubCategoryViewModel recipesBySubCategoryViewModel) {
        this.mViewModel = recipesBySubCategoryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    /**
     * Only variable id 113 is handled, and its value is cast to the view model; any other id
     * returns false to show it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((RecipesBySubCategoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
