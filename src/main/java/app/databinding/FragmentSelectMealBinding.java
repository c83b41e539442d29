/*
 * Binds a layout whose root turns blue and clickable when the view model's isSelected LiveData
 * holds true, and grey and not clickable otherwise. The constructor maps the inflated views into
 * an array, then invalidateAll marks everything dirty and schedules a rebind. Later changes arrive
 * either through setViewModel or through the LiveData observer routed to onFieldChange, and each
 * sets a bit in mDirtyFlags. executeBindings takes and clears those bits under the lock, then
 * updates the views only when one of the three input bits is set.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import ir.norrenix.diet.BR;
import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.food.view.selectMeal.SelectMealViewModel;

public class FragmentSelectMealBinding extends SelectMealBinding  {

	/**
	 * Maps layout view ids to slots 2 to 8 of the array that mapBindings fills; slots 0 and 1 hold
	 * views found through their binding tags, which the constructor clears afterwards.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.header, 2);
		sViewsWithIds.put(R.id.topView, 3);
		sViewsWithIds.put(R.id.report, 4);
		sViewsWithIds.put(R.id.spacer, 5);
		sViewsWithIds.put(R.id.recyclerView, 6);
		sViewsWithIds.put(R.id.imageView, 7);
		sViewsWithIds.put(R.id.calendarShowedDay, 8);
	}

	public FragmentSelectMealBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the view tree under root into a 9-slot array, one slot for each index
		// 0 to 8 that the private constructor reads.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}
	private FragmentSelectMealBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.TextView) bindings[8]
			, (android.widget.RelativeLayout) bindings[2]
			, (android.widget.ImageView) bindings[7]
			, (androidx.recyclerview.widget.RecyclerView) bindings[6]
			, (android.widget.TextView) bindings[4]
			, (android.view.View) bindings[5]
			, (android.view.View) bindings[3]
		);
		// Clears the binding tags that mapBindings used to find these views once the array is
		// filled.
		this.rootLayout.setTag(null);
		((android.widget.RelativeLayout) bindings[0]).setTag(null);
		// Stores this binding on the root so a later lookup on that view returns it instead of
		// binding again.
		root.setTag(R.id.dataBinding, this);
		// Field initializers have already set mDirtyFlags to -1; this replaces it with the 0x4 bit
		// alone so the first pass updates every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs: 0x4 alone is enough because every update in
				// executeBindings tests the mask 0x7, which includes it.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setViewModel(SelectMealViewModel viewModel) {
		// The new model is used from the next pass on; id 113 is the same id setVariable accepts,
		// and notifyPropertyChanged tells observers of this binding that it changed.
		this.mViewModel = viewModel;
		synchronized(this) {
				mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(113);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Local field 0 is the isSelected LiveData registered in executeBindings; any
				// other id is not observed and returns false.
				return onChangeViewModelIsSelectedBooleanBoolean((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelIsSelectedBooleanBoolean(MutableLiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
		// LiveData changes are reported with BR._all; returning true makes the base class schedule
		// a rebind.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying then clearing under the lock means a change that lands while views are being
			// updated sets fresh bits and is bound on the next pass, not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int rootLayoutViewModelIsSelectedRootLayoutBlueRootLayoutGrey_d = 0;
		java.lang.Boolean viewModelIsSelectedBooleanGet = null;
		boolean viewModelIsSelectedRootLayoutClickable = false;
		ir.norrenix.diet.foodAndLog.food.view.selectMeal.SelectMealViewModel viewModel = this.mViewModel;
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSelected = null;

		if ((dirtyFlags & 0x7L) != 0) {


					// With no view model the LiveData stays null, and the registration below then
					// drops any observer left on an earlier model.
					if (viewModel != null) {
						// read viewModel.isSelected
						viewModelIsSelected = viewModel.isSelected();
					}
					// Re-registers slot 0 on each pass so that swapping the view model moves the
					// observer to the new model's LiveData.
					updateLiveDataRegistration(0, viewModelIsSelected);


					if (viewModelIsSelected != null) {
						// read viewModel.isSelected.getValue()
						viewModelIsSelectedBooleanGet = viewModelIsSelected.getValue();
					}


					// safeUnbox turns a null value into false, so a LiveData with no value yet
					// renders the grey, non-clickable state.
					viewModelIsSelectedRootLayoutClickable = ViewDataBinding.safeUnbox(viewModelIsSelectedBooleanGet);
					if((dirtyFlags & 0x7L) != 0) {
						if(viewModelIsSelectedRootLayoutClickable) {
								// These bits go only into the local copy and record which branch
								// was taken; the flag mapping below names them.
								dirtyFlags |= 0x10L;
								dirtyFlags |= 0x40L;
						}
						else {
								dirtyFlags |= 0x8L;
								dirtyFlags |= 0x20L;
						}
					}
					// Example: isSelected holding true gives the color resolved from R.color.blue
					// and clickable true; false or null gives R.color.grey_d and clickable false.
					rootLayoutViewModelIsSelectedRootLayoutBlueRootLayoutGrey_d = ViewDataBinding.getColorFromResource(this.rootLayout, viewModelIsSelectedRootLayoutClickable ? R.color.blue : R.color.grey_d);
		}
		// batch finished
		if ((dirtyFlags & 0x7L) != 0) {

			// A new ColorDrawable is built on every pass that touches bits 0x1, 0x2 or 0x4.
			this.rootLayout.setBackground(new ColorDrawable(rootLayoutViewModelIsSelectedRootLayoutBlueRootLayoutGrey_d));
			this.rootLayout.setClickable(viewModelIsSelectedRootLayoutClickable);
		}
	}
	// dirty flag
	public long mDirtyFlags = -1L;
	/* flag mapping
		flag 0 (0x1L): viewModel.isSelected
		flag 1 (0x2L): viewModel
		flag 2 (0x4L): null
		flag 3 (0x8L): viewModel.isSelected.getValue() ? @color/blue : @color/grey_d
		flag 4 (0x10L): viewModel.isSelected.getValue() ? @color/blue : @color/grey_d
		flag 5 (0x20L): viewModel.isSelected.getValue() ? true : false
		flag 6 (0x40L): viewModel.isSelected.getValue() ? true : false
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 113 is recognised; any other id returns false to report the variable
        // was not set here.
        if (113 == variableId) {
            setViewModel((SelectMealViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
