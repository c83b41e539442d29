/*
 * Binds a screen that has an included header card, a shimmer placeholder and a content layout, and
 * drives their visibility from the view model's isLoading and isEmpty LiveData. The dirty bits are
 * 0x1 for isLoading, 0x2 for the header binding, 0x4 for isEmpty, 0x8 for the view model and 0x10
 * for a full invalidation. executeBindings also sets higher bits in its local copy to record which
 * branch of each condition was taken. Invalidation, the lifecycle owner, the pending-work check
 * and execution are each passed on to the included header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.obnoLia.view.obnoLia.ObnoLiaViewModel;

public class ObnoLiaBinding2 extends ObnoLiaBinding {

	/**
	 * The root in slot 0 contains one included add_personal_package_view layout, whose binding
	 * goes into slot 23 of the 33 slots.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Slots 24 to 32 are filled by resource id.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(33);
		sIncludes.setIncludes(0, 
			new String[] {"add_personal_package_view"},
			new int[] {23},
			new int[] {R.layout.add_personal_package_view});
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.appBarLayout, 24);
		VIEWS_WITH_IDS.put(R.id.toolbar, 25);
		VIEWS_WITH_IDS.put(R.id.base_toolbar_title, 26);
		VIEWS_WITH_IDS.put(R.id.back, 27);
		VIEWS_WITH_IDS.put(R.id.recyclerView, 28);
		VIEWS_WITH_IDS.put(R.id.myPackagesIsEmpty, 29);
		VIEWS_WITH_IDS.put(R.id.myPackagesIsEmptyHint, 30);
		VIEWS_WITH_IDS.put(R.id.add_personal_package_view_2, 31);
		VIEWS_WITH_IDS.put(R.id.quickAddImage, 32);
	}

	/**
	 * The value -1L marks everything dirty until the constructor's invalidateAll sets 0x10.
	 */
	public long mDirtyFlags = -1L;

	public ObnoLiaBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, VIEWS_WITH_IDS));
	}

	private ObnoLiaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The three local field slots are 0 for isLoading, 1 for the header binding and 2 for
		// isEmpty, matching the cases in onFieldChange.
		super(bindingComponent, root, 3
			, (SimpleCardBinding) bindings[23]

			, (CardView) bindings[31]

			, (AppBarLayout) bindings[24]

			, (ImageView) bindings[27]

			, (TextView) bindings[26]

			, (ConstraintLayout) bindings[3]

			, (TextView) bindings[29]

			, (TextView) bindings[30]

			, (ImageView) bindings[32]

			, (RecyclerView) bindings[28]

			, (ShimmerFrameLayout) bindings[1]

			, (Toolbar) bindings[25]

		);
		// initialize components
		setContainedBinding(this.headerLayout);
		this.contentLayout.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		((LinearLayout) bindings[2]).setTag(null);
		// Slots 4 to 22 hold repeated shimmer placeholder views. Each one present is bound on its
		// own, and a null slot is skipped.
		if (bindings[4] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[4]);
		}
		if (bindings[13] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[13]);
		}
		if (bindings[14] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[14]);
		}
		if (bindings[15] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[15]);
		}
		if (bindings[16] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[16]);
		}
		if (bindings[18] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[18]);
		}
		if (bindings[17] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[17]);
		}
		if (bindings[19] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[19]);
		}
		if (bindings[20] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[20]);
		}
		if (bindings[21] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[21]);
		}
		if (bindings[22] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[22]);
		}
		if (bindings[5] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[5]);
		}
		if (bindings[6] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[6]);
		}
		if (bindings[7] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[7]);
		}
		if (bindings[8] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[8]);
		}
		if (bindings[9] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[9]);
		}
		if (bindings[10] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[10]);
		}
		if (bindings[11] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[11]);
		}
		if (bindings[12] != null) {
			ShimmerPlaceholderBinding.bind((View) bindings[12]);
		}
		this.shimmerLayout.setTag(null);

		// Stores this binding on the root under R.id.dataBinding so it can be found from the view,
		// then schedules the first full pass.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	/**
	 * Pending work in the included header also counts, so a rebind is not skipped while only the
	 * header is dirty.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}

		if (headerLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Bits in 0x19 (isLoading, view model, full pass) cause isLoading to be re-read, and bits in
	 * 0x1c (isEmpty, view model, full pass) cause isEmpty to be re-read. Each read calls
	 * updateLiveDataRegistration, so whichever LiveData the current view model exposes is the one
	 * observed in that slot.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObnoLiaViewModel viewModel = mViewModel;
		LiveData<Boolean> viewModelIsLoading = null;
		Boolean viewModelIsLoadingGetValueJavaLangObjectNull = null;
		LiveData<Boolean> viewModelIsEmpty = null;
		Boolean viewModelIsEmptyGetValueJavaLangObjectNull = null;
		boolean viewModelIsLoadingGetValue = false;
		boolean viewModelIsEmptyGetValue = false;
		boolean headerLayoutVisible = false;
		int shimmerLayoutVisibility = 0;
		int contentLayoutVisibility = 0;

		if ((dirtyFlags & 0x1dL) != 0) {
			if ((dirtyFlags & 0x19L) != 0) {

				if (viewModel != null) {
					// read viewModel.isLoading
					viewModelIsLoading = viewModel.isLoading;
				}
				updateLiveDataRegistration(0, viewModelIsLoading);


				if (viewModelIsLoading != null) {
					// read viewModel.isLoading.getValue()
					viewModelIsLoadingGetValueJavaLangObjectNull = viewModelIsLoading.getValue();
				}

				// read safeUnbox(viewModel.isLoading.getValue())
				viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValueJavaLangObjectNull);
				if((dirtyFlags & 0x19L) != 0) {
					if(viewModelIsLoadingGetValue) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}


				// read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
				shimmerLayoutVisibility = viewModelIsLoadingGetValue ? View.VISIBLE : View.GONE;
			}
			// isEmpty is read whenever any bit of 0x1d is set, even for a change to isLoading
			// alone, because the header visibility needs both values.
			if (viewModel != null) {
				// read viewModel.isEmpty
				viewModelIsEmpty = viewModel.isEmpty;
			}
			updateLiveDataRegistration(2, viewModelIsEmpty);


			if (viewModelIsEmpty != null) {
				// read viewModel.isEmpty.getValue()
				viewModelIsEmptyGetValueJavaLangObjectNull = viewModelIsEmpty.getValue();
			}

			// read safeUnbox(viewModel.isEmpty.getValue())
			viewModelIsEmptyGetValue = ViewDataBinding.safeUnbox(viewModelIsEmptyGetValueJavaLangObjectNull);
			// Bits 0x20 and 0x40 record whether isEmpty was false or true for this pass only; they
			// live in the local copy and never reach mDirtyFlags.
			if((dirtyFlags & 0x1dL) != 0) {
				if(viewModelIsEmptyGetValue) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}
			// When isEmpty's inputs changed, contentLayout is shown only for an empty result:
			// isEmpty true gives VISIBLE and false gives GONE. Without a 0x1c bit the computed
			// value stays VISIBLE but is never applied, because the setVisibility call below tests
			// the same mask.
			if((dirtyFlags & 0x1cL) != 0) {
				if(viewModelIsEmptyGetValue) {
						dirtyFlags |= 0x1000L;
				}
				else {
						dirtyFlags |= 0x800L;
				}
			}

			// read safeUnbox(viewModel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
			contentLayoutVisibility = (dirtyFlags & 0x1cL) != 0 && !viewModelIsEmptyGetValue ? View.GONE : View.VISIBLE;
		}
		// Bit 0x20 means isEmpty was false, so isLoading is needed to decide the header. When only
		// isEmpty changed, this is where isLoading gets read; when isEmpty is true the read is
		// skipped, since the outcome is already fixed.
		if ((dirtyFlags & 0x20L) != 0) {

				if (viewModel != null) {
					// read viewModel.isLoading
					viewModelIsLoading = viewModel.isLoading;
				}
				updateLiveDataRegistration(0, viewModelIsLoading);


				if (viewModelIsLoading != null) {
					// read viewModel.isLoading.getValue()
					viewModelIsLoadingGetValueJavaLangObjectNull = viewModelIsLoading.getValue();
				}

				// read safeUnbox(viewModel.isLoading.getValue())
				viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValueJavaLangObjectNull);
				if((dirtyFlags & 0x19L) != 0) {
					if(viewModelIsLoadingGetValue) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}
		}

		// Example: a full pass (0x10) with isLoading true and isEmpty false gives shimmer VISIBLE,
		// content GONE and the header hidden. When loading later ends with isEmpty still false,
		// only 0x1 is set: the header becomes visible, the shimmer goes to GONE, and the content
		// keeps its last visibility.
		if ((dirtyFlags & 0x1dL) != 0) {

				// read safeUnbox(viewModel.isEmpty.getValue()) ? true : safeUnbox(viewModel.isLoading.getValue())
				boolean viewModelIsEmptyOrLoading = viewModelIsEmptyGetValue || viewModelIsLoadingGetValue;
				if((dirtyFlags & 0x1dL) != 0) {
					if(viewModelIsEmptyOrLoading) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}
				headerLayoutVisible = !viewModelIsEmptyOrLoading;
		}

		if ((dirtyFlags & 0x1dL) != 0) {
			this.headerLayout.setVisible(headerLayoutVisible);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			this.contentLayout.setVisibility(contentLayoutVisibility);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
		}
		// Runs the included header's pending bindings within this same pass, after its visibility
		// has been passed to it.
		executeBindingsOn(headerLayout);
	}

	/**
	 * Assign a lifecycle owner to this class. If the owner is null, the binding won't send LiveData events to the views.
	 *
	 * @param lifecycleOwner The lifecycle owner of the binding.
	 */
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// The included header gets the same owner, so its LiveData is observed under the same
		// lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		this.headerLayout.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Invalidates all binding expressions causing regeneration of the UI
	 * on the next frame.
	 */
	@Override
	public void invalidateAll() {
		// A full pass also invalidates the included header, so both rebind together.
		synchronized (this) {
			mDirtyFlags = 0x10L;
		}
		headerLayout.invalidateAll();
		requestRebind();
	}

	/**
	 * localFieldId selects the slot registered through updateLiveDataRegistration (0 or 2) or the
	 * header (1). A handler that returns true has marked its bit, which lets the binding schedule
	 * a rebind.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
			case 1 :
				return onChangeHeaderLayout((SimpleCardBinding) object, fieldId);
			case 2 :
				return onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
		// field id 0 stands for a change of the whole observable
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x2 is tested by no mask in executeBindings, so a header change only makes this binding
	 * pending.
	 */
	private boolean onChangeHeaderLayout(SimpleCardBinding HeaderLayout, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsEmpty(MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x8 is in every mask, so setting a new model re-reads and re-registers both LiveData.
	 * The method then notifies id 113, which is the id setVariable dispatches on.
	 */
	@Override
	public void setViewModel(ObnoLiaViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(113);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setViewModel((ObnoLiaViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
