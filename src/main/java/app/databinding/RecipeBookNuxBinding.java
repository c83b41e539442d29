/*
 * Binds a layout of 29 mapped views to a RecipeBookViewModel; three of those views are included
 * layouts with their own bindings. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads each LiveData whose bits are dirty and registers it
 * under a slot, so later changes come back through onFieldChange as one more bit. It then derives
 * visibilities and writes them to the views. The included bindings share the lifecycle owner and
 * are invalidated, checked for pending work and executed together with this one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import adapters.CardBindingAdapter;
import adapters.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;
import ir.norrenix.diet.R;
import ir.norrenix.diet.recipe.data.remote.models.CategoryNux;
import ir.norrenix.diet.recipe.data.remote.models.RecipeNux;
import ir.norrenix.diet.recipe.view.nux.recipeBook.RecipeBookViewModel;

import java.util.Objects;

public class RecipeBookNuxBinding extends RecipeBookBinding {

	/**
	 * The slot count of 29 matches the mapBindings call. The include entries tell mapBindings that
	 * the view at index 1 holds two included layouts bound at indices 18 and 19, and that the view
	 * at index 2 holds one at index 17.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes.setIncludes(1,new String[] { "recipe_daily_suggest_view","lottie_error_view"}
		,new int[] { 18,19}
		,new int[] { R.layout.recipe_daily_suggest_view,R.layout.lottie_error_view}
		);
		sIncludes.setIncludes(2,new String[] { "view_recipe_search_nux"}
		,new int[] { 17}
		,new int[] { R.layout.view_recipe_search_nux});
		// Views located by id are placed at indices 20 to 28, after the tagged views and the
		// includes.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.nestedScrollView, 20);
		sViewsWithIds.put(R.id.spacerView, 21);
		sViewsWithIds.put(R.id.hintScroll, 22);
		sViewsWithIds.put(R.id.recipeTagParent, 23);
		sViewsWithIds.put(R.id.toolbar, 24);
		sViewsWithIds.put(R.id.toolbarRel, 25);
		sViewsWithIds.put(R.id.hintToolbar, 26);
		sViewsWithIds.put(R.id.bookmark, 27);
		sViewsWithIds.put(R.id.back, 28);
	}
	/**
	 * Each dirty source has one bit: 0x1 to 0x400 are local field ids 0 to 10 from onFieldChange,
	 * 0x800 is setViewModel and 0x1000 is invalidateAll. Bits from 0x2000 upward are never stored;
	 * executeBindings ORs them into its local copy to record which branch each boolean took. The
	 * constructor's call to invalidateAll replaces the initial -1.
	 */
	public long mDirtyFlags = -1L;
	// views
	public final ImageView nuxImage;
	public final TextView nuxTitle;

	public RecipeBookNuxBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks root once and returns the 29-slot array that the private constructor
		// unpacks by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
	}
	private RecipeBookNuxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The eleven local field slots match ids 0 to 10 in onFieldChange. The casts at indices
		// 18, 17 and 19 are the included layouts' own bindings.
		super(bindingComponent, root, 11
			, (CardView) bindings[28]
			, (ImageView) bindings[27]
			, (RecipeNuxBinding2) bindings[18]
			, (ConstraintContentBinding) bindings[17]
			, (LoadingButtonBinding) bindings[19]
			, (ImageView) bindings[22]
			, (TextView) bindings[26]
			, (RelativeLayout) bindings[2]
			, (MaterialCardView) bindings[12]
			, (NestedScrollView) bindings[20]
			, (LinearLayout) bindings[23]
			, (RecyclerView) bindings[3]
			, (RecyclerView) bindings[9]
			, (MaterialCardView) bindings[4]
			, (MaterialCardView) bindings[5]
			, (ShimmerFrameLayout) bindings[8]
			, (ShimmerFrameLayout) bindings[10]
			, (View) bindings[21]
			, (Toolbar) bindings[24]
			, (RelativeLayout) bindings[25]
			);
		// Each included binding is attached only when mapBindings produced one at its index.
		if (this.noRecipeLayout != null) {
			setContainedBinding(this.noRecipeLayout);
		}
		if (this.headerBinding != null) {
			setContainedBinding(this.headerBinding);
		}
		if (this.profileButton != null) {
			setContainedBinding(this.profileButton);
		}
		this.contentLayout.setTag(null);
		this.booksCard.setTag(null);
		((CoordinatorLayout) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		((LinearLayout) bindings[11]).setTag(null);
		// When index 14 holds a view, that view must contain a child with id stitle; otherwise
		// construction fails with a NullPointerException naming that id.
		if (bindings[14] != null) {
			View view14 = (View) bindings[14];
			if (ViewBindings.findChildViewById(view14, R.id.stitle) == null) {
				String resourceName = view14.getResources().getResourceName(R.id.stitle);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			CardView stitleCard = (CardView) view14;
		}
		if (bindings[15] != null) {
			SeeMoreBinding.bind((View) bindings[15]);
		}
		if (bindings[16] != null) {
			SeeMoreBinding.bind((View) bindings[16]);
		}
		this.nuxImage =  (ImageView) bindings[6];
		this.nuxImage.setTag(null);
		this.nuxTitle =  (TextView) bindings[7];
		this.nuxTitle.setTag(null);
		// When present, index 13 must be a LinearLayout, or the cast throws.
		if (bindings[13] != null) {
			View root13 = (View) bindings[13];
			Objects.requireNonNull(root13, "rootView");
			LinearLayout includedLayout = (LinearLayout) root13;
		}
		this.recipesList.setTag(null);
		this.refreshShimmer.setTag(null);
		this.noRecipeItem.setTag(null);
		this.errorCard.setTag(null);
		this.loadingShimmer.setTag(null);
		this.booksList.setTag(null);
		// Storing this binding under R.id.dataBinding lets it be looked up from its root view.
		root.setTag(R.id.dataBinding, this);
		// Setting 0x1000 makes the first executeBindings pass compute and write every value.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		// The flags are copied and cleared under the lock. A change reported while this pass runs
		// therefore sets a fresh bit and triggers another pass instead of being lost.
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		RecipeBookViewModel viewModel = this.viewModel;
		String buttonText = null;
		androidx.lifecycle.MutableLiveData<Boolean> isLoadingLiveData = null;
		// These hold the same values as the branch bits the first stage sets for a true
		// showResults and a true getNotFoundVisible value.
		long flagShowResultsTrue = 262144L;
		long flagIsLoadingTrue = 65536L;
		View.OnClickListener buttonClickListener;
		Boolean showError;
		int errorVisibility;
		RecipeNux recipeNux;
		boolean hasRecipeNux;
		boolean showResults;
		int resultsVisibility;
		Boolean showResultsValue;
		String selectImage;
		boolean showSearch;
		Boolean isLoading;
		String categoryName;
		int notFoundVisibility;
		int loadingVisibility;
		LiveData showResultsLiveData;
		// 0x1dbe covers every bit that forces a LiveData read: the eight LiveData bits,
		// setViewModel and invalidateAll. Bits 0x1, 0x40 and 0x200 lie outside it, and no mask
		// below tests them.
		if ((dirtyFlags & 0x1dbeL) != 0L) {
			// The click listener is read only when the view model itself changed or on a full
			// pass.
			buttonClickListener = (dirtyFlags & 0x1800L) != 0L && viewModel != null ? viewModel.getCategoryClickListener() : null;
			long errorFlags = dirtyFlags & 0x1802L;
			if (errorFlags != 0L) {
				LiveData showErrorLiveData;
				if (viewModel != null) {
					showErrorLiveData = viewModel.getErrorVisible();
				} else {
					showErrorLiveData = null;
				}
				// Registering under slot 1 routes later changes of this LiveData to onFieldChange
				// with id 1. That sets 0x2, so the next pass re-reads only this source.
				updateLiveDataRegistration(1, showErrorLiveData);
				if (showErrorLiveData != null) {
					showError = (Boolean) showErrorLiveData.getValue();
				} else {
					showError = null;
				}
				// safeUnbox turns a null or unset value into false, so the error view stays GONE
				// until the LiveData holds true.
				boolean showErrorUnboxed = ViewDataBinding.safeUnbox(showError);
				if (errorFlags != 0L) {
					// These high bits are written only to the local copy: 0x400000 marks the true
					// branch and 0x200000 the false one.
					dirtyFlags |= showErrorUnboxed ? 0x400000L : 0x200000L;
				}
				errorVisibility = showErrorUnboxed ? View.VISIBLE : View.GONE;
			} else {
				showError = null;
				// The VISIBLE defaults in the not-dirty branches are never applied, because each
				// visibility is written under the same mask that guards its computation.
				errorVisibility = View.VISIBLE;
			}
			long loadingFlags = dirtyFlags & 0x1804L;
			if (loadingFlags != 0L) {
				// The view model holds notFoundVisible while loading and sets loadingVisible once the sub-categories arrive.
				if (viewModel != null) {
					isLoadingLiveData = viewModel.getNotFoundVisible();
				} else {
					isLoadingLiveData = null;
				}
				// Slot 2 tracks the getNotFoundVisible LiveData. Its value sets loadingShimmer
				// here and gates the search views in the second stage.
				updateLiveDataRegistration(2, isLoadingLiveData);
				if (isLoadingLiveData != null) {
					isLoading = isLoadingLiveData.getValue();
				} else {
					isLoading = null;
				}
				boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoading);
				if (loadingFlags != 0L) {
					dirtyFlags |= isLoadingUnboxed ? 0x10000L : 0x8000L;
				}
				loadingVisibility = isLoadingUnboxed ? View.VISIBLE : View.GONE;
			} else {
				isLoading = null;
				isLoadingLiveData = null;
				loadingVisibility = View.VISIBLE;
			}
			long notFoundFlags = dirtyFlags & 0x1808L;
			if (notFoundFlags != 0L) {
				LiveData notFoundLiveData;
				if (viewModel != null) {
					// Slot 3 tracks getLoadingVisible; its value decides booksList visibility
					// through notFoundVisibility.
					notFoundLiveData = viewModel.getLoadingVisible();
				} else {
					notFoundLiveData = null;
				}
				updateLiveDataRegistration(3, notFoundLiveData);
				boolean notFoundUnboxed = ViewDataBinding.safeUnbox(notFoundLiveData != null ? (Boolean) notFoundLiveData.getValue() : null);
				if (notFoundFlags != 0L) {
					dirtyFlags |= notFoundUnboxed ? 0x100000L : 0x80000L;
				}
				notFoundVisibility = notFoundUnboxed ? View.VISIBLE : View.GONE;
			} else {
				notFoundVisibility = View.VISIBLE;
			}
			long recipeNuxFlags = dirtyFlags & 0x1910L;
			if (recipeNuxFlags != 0L) {
				LiveData recipeNuxLiveData;
				if (viewModel != null) {
					recipeNuxLiveData = viewModel.getSuggestedRecipe();
				} else {
					recipeNuxLiveData = null;
				}
				updateLiveDataRegistration(4, recipeNuxLiveData);
				if (recipeNuxLiveData != null) {
					recipeNux = (RecipeNux) recipeNuxLiveData.getValue();
				} else {
					recipeNux = null;
				}
				// Only the presence of a recipe matters for the branch bit; the object itself goes
				// to headerBinding.setRecipe.
				hasRecipeNux = recipeNux != null;
				if (recipeNuxFlags != 0L) {
					dirtyFlags |= hasRecipeNux ? 0x10000000L : 0x8000000L;
				}
			} else {
				hasRecipeNux = false;
				recipeNux = null;
			}
			if ((dirtyFlags & 0x1820L) != 0L) {
				LiveData categoryNuxLiveData;
				if (viewModel != null) {
					categoryNuxLiveData = viewModel.getSelectedCategory();
				} else {
					categoryNuxLiveData = null;
				}
				updateLiveDataRegistration(5, categoryNuxLiveData);
				CategoryNux categoryNux;
				if (categoryNuxLiveData != null) {
					categoryNux = (CategoryNux) categoryNuxLiveData.getValue();
				} else {
					categoryNux = null;
				}
				// A null category gives both nuxImage and nuxTitle a null value.
				if (categoryNux != null) {
					categoryName = categoryNux.getName();
					selectImage = categoryNux.getSelectImage();
				} else {
					selectImage = null;
					categoryName = null;
				}
			} else {
				selectImage = null;
				categoryName = null;
			}
			long searchShowFlags = dirtyFlags & 0x1884L;
			if (searchShowFlags != 0L) {
				LiveData showSearchLiveData;
				if (viewModel != null) {
					showSearchLiveData = viewModel.getShowSearch();
				} else {
					showSearchLiveData = null;
				}
				updateLiveDataRegistration(7, showSearchLiveData);
				// Slot 7 is read as a plain boolean, because the second stage only needs its truth
				// value.
				showSearch = ViewDataBinding.safeUnbox(showSearchLiveData != null ? (Boolean) showSearchLiveData.getValue() : null);
				if (searchShowFlags != 0L) {
					dirtyFlags |= showSearch ? 0x1000000L : 0x800000L;
				}
			} else {
				showSearch = false;
			}
			long resultsFlags = dirtyFlags & 0x1900L;
			if (resultsFlags != 0L) {
				if (viewModel != null) {
					showResultsLiveData = viewModel.getShowResults();
				} else {
					showResultsLiveData = null;
				}
				// Slot 8: the LiveData and its boxed value are kept in outer variables so the
				// second stage can reuse them.
				updateLiveDataRegistration(8, showResultsLiveData);
				if (showResultsLiveData != null) {
					showResultsValue = (Boolean) showResultsLiveData.getValue();
				} else {
					showResultsValue = null;
				}
				showResults = ViewDataBinding.safeUnbox(showResultsValue);
				if (resultsFlags != 0L) {
					dirtyFlags |= showResults ? 0x40000L : 0x20000L;
				}
				resultsVisibility = showResults ? View.VISIBLE : View.GONE;
			} else {
				resultsVisibility = View.VISIBLE;
				showResults = false;
				showResultsValue = null;
				showResultsLiveData = null;
			}
			if ((dirtyFlags & 0x1c00L) != 0L) {
				LiveData buttonTextLiveData;
				if (viewModel != null) {
					buttonTextLiveData = viewModel.getErrorMessage();
				} else {
					buttonTextLiveData = null;
				}
				// Slot 10: a null LiveData leaves buttonText null, and the button receives that
				// null as is.
				updateLiveDataRegistration(10, buttonTextLiveData);
				if (buttonTextLiveData != null) {
					buttonText = (String) buttonTextLiveData.getValue();
				}
			}
		} else {
			// When none of the masked bits is set, only the included bindings run. Every value
			// below then goes unused, because each view write is masked as well.
			showSearch = false;
			resultsVisibility = View.VISIBLE;
			errorVisibility = View.VISIBLE;
			notFoundVisibility = View.VISIBLE;
			loadingVisibility = View.VISIBLE;
			hasRecipeNux = false;
			showResults = false;
			buttonClickListener = null;
			selectImage = null;
			showError = null;
			recipeNux = null;
			categoryName = null;
			buttonText = null;
			showResultsValue = null;
			showResultsLiveData = null;
			isLoading = null;
		}
		// second-stage reads: isLoading only when showSearch is true, showResults only when a recipe is present
		boolean showSearchAndNotLoading;
		// Bit 0x1000000 exists only when showSearch was true in this pass. Example: showSearch is
		// true and getNotFoundVisible holds false, so showSearchAndNotLoading is true; if it holds
		// true, the result is false.
		if ((dirtyFlags & 0x1000000L) != 0L) {
			LiveData isLoadingData;
			if (viewModel != null) {
				isLoadingData = viewModel.getNotFoundVisible();
			} else {
				isLoadingData = isLoadingLiveData;
			}
			updateLiveDataRegistration(2, isLoadingData);
			boolean isLoadingUnboxed = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : isLoading);
			if ((dirtyFlags & 0x1804L) != 0L) {
				dirtyFlags |= !isLoadingUnboxed ? 0x8000L : flagIsLoadingTrue;
			}
			showSearchAndNotLoading = !isLoadingUnboxed;
		} else {
			showSearchAndNotLoading = false;
		}
		int suggestVisibility;
		// Bit 0x10000000 exists only when a recipe is present. suggestVisibility starts at GONE
		// and becomes VISIBLE only in the block further down.
		if ((dirtyFlags & 0x10000000L) != 0L) {
			if (viewModel != null) {
				showResultsLiveData = viewModel.getShowResults();
			}
			suggestVisibility = View.GONE;
			updateLiveDataRegistration(8, showResultsLiveData);
			showResults = ViewDataBinding.safeUnbox(showResultsLiveData != null ? (Boolean) showResultsLiveData.getValue() : showResultsValue);
			if ((dirtyFlags & 0x1900L) != 0L) {
				dirtyFlags |= !showResults ? 0x20000L : flagShowResultsTrue;
			}
		} else {
			suggestVisibility = View.GONE;
		}
		long searchFlags = dirtyFlags & 0x1884L;
		int searchVisibility;
		if (searchFlags != 0L) {
			// Example: a false showSearch forces GONE even when getNotFoundVisible is false.
			// noRecipeLayout's root and recipesList show only when showSearch is true and that
			// value is not true.
			if (!showSearch) {
				showSearchAndNotLoading = false;
			}
			if (searchFlags != 0L) {
				dirtyFlags |= showSearchAndNotLoading ? 0x4000L : 0x2000L;
			}
			searchVisibility = showSearchAndNotLoading ? View.VISIBLE : View.GONE;
		} else {
			searchVisibility = View.VISIBLE;
		}
		long suggestFlags = dirtyFlags & 0x1910L;
		if (suggestFlags != 0L) {
			// Example: a present recipe with showResults true makes the header root VISIBLE. A
			// null recipe, or showResults false or null, leaves it GONE.
			if (!hasRecipeNux) {
				showResults = false;
			}
			if (suggestFlags != 0L) {
				dirtyFlags |= showResults ? 0x4000000L : 0x2000000L;
			}
			if (showResults) {
				suggestVisibility = View.VISIBLE;
			}
		} else {
			suggestVisibility = View.VISIBLE;
		}
		if ((dirtyFlags & 0x1884L) != 0L) {
			this.noRecipeLayout.getRoot().setVisibility(searchVisibility);
			this.recipesList.setVisibility(searchVisibility);
		}
		if ((dirtyFlags & 0x1910L) != 0L) {
			this.headerBinding.getRoot().setVisibility(suggestVisibility);
		}
		if ((dirtyFlags & 0x1810L) != 0L) {
			// The mask leaves out 0x100, so a change to showResults alone does not re-send the
			// recipe.
			this.headerBinding.setRecipe(recipeNux);
		}
		if ((dirtyFlags & 0x1802L) != 0L) {
			this.profileButton.getRoot().setVisibility(errorVisibility);
			// setLoading receives the boxed showError value, which can be null.
			this.profileButton.setLoading(showError);
		}
		// Bit 0x1000 comes only from invalidateAll. This fixed setup of the included button and of
		// the three cards' corner radii therefore runs on a full pass, not when a view model is
		// set.
		if ((dirtyFlags & 0x1000L) != 0L) {
			this.profileButton.setMaxCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
			this.profileButton.setIconRes(288);
			this.profileButton.setColor(288);
			this.profileButton.setProgress(R.raw.cant_find);
			this.profileButton.setTextSize(ViewDataBinding.getColorFromResource(getRoot(), R.color.secondary_text_nux));
			this.profileButton.setHint("???????? ????????");
			this.profileButton.setEnabled(Boolean.TRUE);
			CardBindingAdapter.setCornerRadii(this.booksCard, this.booksCard.getResources().getDimension(R.dimen.margin_24), this.booksCard.getResources().getDimension(R.dimen.margin_24), this.booksCard.getResources().getDimension(R.dimen.margin_0), this.booksCard.getResources().getDimension(R.dimen.margin_0), null, null);
			CardBindingAdapter.setCornerRadii(this.noRecipeItem, this.noRecipeItem.getResources().getDimension(R.dimen.margin_0), this.noRecipeItem.getResources().getDimension(R.dimen.margin_24), this.noRecipeItem.getResources().getDimension(R.dimen.margin_0), this.noRecipeItem.getResources().getDimension(R.dimen.margin_24), null, null);
			CardBindingAdapter.setCornerRadii(this.errorCard, this.errorCard.getResources().getDimension(R.dimen.margin_0), this.errorCard.getResources().getDimension(R.dimen.margin_24), this.errorCard.getResources().getDimension(R.dimen.margin_0), this.errorCard.getResources().getDimension(R.dimen.margin_24), null, null);
		}
		if ((dirtyFlags & 0x1c00L) != 0L) {
			this.profileButton.setButtonText(buttonText);
		}
		if ((dirtyFlags & 0x1800L) != 0L) {
			this.profileButton.setOnButtonClick(buttonClickListener);
		}
		if ((dirtyFlags & 0x1820L) != 0L) {
			ImageBindingAdapter.loadWithPlaceholder(this.nuxImage, selectImage, AppCompatResources.getDrawable(this.nuxImage.getContext(), R.drawable.ic_placeholder_nux));
			TextViewBindingAdapter.setText(this.nuxTitle, categoryName);
		}
		if ((dirtyFlags & 0x1900L) != 0L) {
			this.refreshShimmer.setVisibility(resultsVisibility);
		}
		if ((dirtyFlags & 0x1804L) != 0L) {
			this.loadingShimmer.setVisibility(loadingVisibility);
		}
		if ((dirtyFlags & 0x1808L) != 0L) {
			this.booksList.setVisibility(notFoundVisibility);
		}
		// The included bindings run after this binding has handed them their new values, so they
		// apply those values in the same pass.
		executeBindingsOn(this.noRecipeLayout);
		executeBindingsOn(this.headerBinding);
		executeBindingsOn(this.profileButton);
	}
	@Override
	public boolean hasPendingBindings() {
		// Pending work in any of the three included bindings also counts, since this binding's
		// pass executes them.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.noRecipeLayout.hasPendingBindings()) {
			return true;
		}
		if (this.headerBinding.hasPendingBindings()) {
			return true;
		}
		if (this.profileButton.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning 0x1000 overwrites the other bits. This is enough, because 0x1000 lies
				// inside every mask in executeBindings.
				mDirtyFlags = 0x1000L;
		}
		this.noRecipeLayout.invalidateAll();
		this.headerBinding.invalidateAll();
		this.profileButton.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each case maps a registration slot to one dirty bit, 1 shifted left by the id, and
		// returns true when it marked that bit. An unknown id returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeFilterBinding(((LoadingButtonBinding) object), fieldId);
			case 1 :
				return onChangeViewModelShowError(((androidx.lifecycle.MutableLiveData) object), fieldId);
			case 2 :
				return onChangeViewModelIsLoading((LiveData) object, fieldId);
			case 3 :
				return onChangeViewModelNotFound((LiveData) object, fieldId);
			case 4 :
				return onChangeViewModelRecipeNux((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 5 :
				return onChangeViewModelCategoryNux((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 6 :
				return onChangeContentBinding(((RecipeNuxBinding2) object), fieldId);
			case 7 :
				return onChangeViewModelShowSearch((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 8 :
				return onChangeViewModelShowResults((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 9 :
				return onChangeHeaderBinding(((ConstraintContentBinding) object), fieldId);
			case 10 :
				return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}
	private boolean onChangeFilterBinding(LoadingButtonBinding FilterBinding, int fieldId) {
		// Only fieldId 0 counts as a change; any other id leaves the flags alone and returns
		// false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelShowError(androidx.lifecycle.MutableLiveData ViewModelShowError, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsLoading(LiveData ViewModelIsLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelNotFound(LiveData ViewModelNotFound, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelRecipeNux(androidx.lifecycle.MutableLiveData ViewModelRecipeNux, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCategoryNux(androidx.lifecycle.MutableLiveData ViewModelCategoryNux, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeContentBinding(RecipeNuxBinding2 ContentBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelShowSearch(androidx.lifecycle.MutableLiveData ViewModelShowSearch, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelShowResults(androidx.lifecycle.MutableLiveData ViewModelShowResults, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeHeaderBinding(ConstraintContentBinding HeaderBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData ViewModelButtonText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Forwarding the owner lets the included bindings observe their own LiveData under the
		// same lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		this.noRecipeLayout.setLifecycleOwner(lifecycleOwner);
		this.headerBinding.setLifecycleOwner(lifecycleOwner);
		this.profileButton.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	public void setViewModel(RecipeBookViewModel ViewModel) {
		// Bit 0x800 lies inside every LiveData mask. The next pass therefore re-reads all getters
		// from the new model and moves each registration to that model's LiveData. 113 is the
		// variable id checked in setVariable.
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x800L;
		}
		notifyPropertyChanged(113);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is reported as not handled by returning false.
        if (113 == variableId) {
            setViewModel((RecipeBookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
