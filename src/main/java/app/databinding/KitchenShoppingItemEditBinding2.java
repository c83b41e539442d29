/*
 * Binds an item-edit form to its view model in both directions. executeBindings reads nine
 * LiveData values, pushes them into five text inputs, one hint, one enabled state, one visibility
 * and two progress buttons, and registers an observer on each so later changes set a bit in
 * mDirtyFlags through onFieldChange. Four InverseBindingListeners, attached on the first full
 * pass, copy what the user types back into the matching LiveData. Bits 0x1 to 0x100 stand for the
 * nine LiveData slots, 0x200 for a new view model and 0x400 for invalidateAll, so every block
 * tests its own bit together with 0x600.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.norrenix.diet.BR;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.view.kitchenShopping.bottomSheetEdit.EditKitchenAndShoppingListItemViewModel;
import adapters.CircularProgressButtonKt;

public class KitchenShoppingItemEditBinding2 extends KitchenShoppingItemEditBinding  {

	/**
	 * Ids here fill slots 10 to 18; the views in slots 0 to 9 are found through their binding tags
	 * instead, which the constructor clears after mapping.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.editImage, 10);
		sViewsWithIds.put(R.id.close, 11);
		sViewsWithIds.put(ir.dorravo.R.id.title, 12);
		sViewsWithIds.put(R.id.spacer, 13);
		sViewsWithIds.put(R.id.relativeLayout, 14);
		sViewsWithIds.put(R.id.containerUnit, 15);
		sViewsWithIds.put(R.id.amountInputLayout, 16);
		sViewsWithIds.put(R.id.unitInputLayout, 17);
		sViewsWithIds.put(R.id.descriptionInputLayout, 18);
	}

	/**
	 * Sets bit 0x200, which is in every block's mask, so the next pass re-reads and re-registers
	 * all nine LiveData from the new model. The inverse listeners read mViewModel when they fire,
	 * so they follow the new model without being reattached.
	 */
	@Override
	public void setViewModel(EditKitchenAndShoppingListItemViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
				mDirtyFlags |= 0x200L;
		}
		// 113 is the id setVariable accepts; the call tells observers of this binding that the
		// variable changed.
		notifyPropertyChanged(113);
		requestRebind();
	}
	// listeners
	public InverseBindingListener nameInverseListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			//		 Inverse Binding Event Handlers
			String text = TextViewBindingAdapter.getTextString(firstInput);
			// Copied into a local so the null check and the getter call use the same reference
			// even if setViewModel runs in between.
			EditKitchenAndShoppingListItemViewModel vm = mViewModel;
			boolean vmJavaLangObjectNull = false;
			boolean viewModelJavaLangObjectNull = false;


			vmJavaLangObjectNull = (vm) != (null);
			if (vmJavaLangObjectNull) {


				MutableLiveData<String> vmJavaLangStringAmount = (vm.getAmount());

				viewModelJavaLangObjectNull = (vmJavaLangStringAmount) != (null);
				if (viewModelJavaLangObjectNull) {




					// When this write comes back as a rebind, TextViewBindingAdapter.setText finds
					// the field already holds that text and leaves it alone, so typing does not
					// loop or reset the cursor.
					vmJavaLangStringAmount.setValue(((String) (text)));
				}
			}
		}
	};
	/**
	 * Copies secondInput's text into description, the LiveData executeBindings shows in
	 * secondInput; skipped when the view model or the LiveData is null.
	 */
	public InverseBindingListener amountInverseListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			//		 Inverse Binding Event Handlers
			String text = TextViewBindingAdapter.getTextString(secondInput);
			EditKitchenAndShoppingListItemViewModel vm = mViewModel;
			boolean vmJavaLangObjectNull = false;
			boolean viewModelJavaLangObjectNull = false;


			vmJavaLangObjectNull = (vm) != (null);
			if (vmJavaLangObjectNull) {


				MutableLiveData<String> vmJavaLangStringDescription = (vm.getDescription());

				viewModelJavaLangObjectNull = (vmJavaLangStringDescription) != (null);
				if (viewModelJavaLangObjectNull) {




					vmJavaLangStringDescription.setValue(((String) (text)));
				}
			}
		}
	};
	/**
	 * Copies thirdInput's text into quickAdd, matching the forward binding of quickAdd to
	 * thirdInput; skipped on a null view model or LiveData.
	 */
	public InverseBindingListener unitInverseListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			//		 Inverse Binding Event Handlers
			String text = TextViewBindingAdapter.getTextString(thirdInput);
			EditKitchenAndShoppingListItemViewModel vm = mViewModel;
			boolean vmJavaLangObjectNull = false;
			boolean viewModelJavaLangObjectNull = false;


			vmJavaLangObjectNull = (vm) != (null);
			if (vmJavaLangObjectNull) {


				MutableLiveData<String> vmJavaLangStringQuickAdd = (vm.getQuickAdd());

				viewModelJavaLangObjectNull = (vmJavaLangStringQuickAdd) != (null);
				if (viewModelJavaLangObjectNull) {




					vmJavaLangStringQuickAdd.setValue(((String) (text)));
				}
			}
		}
	};
	/**
	 * Copies fourthInput's text into unitDescription, the value executeBindings puts in
	 * fourthInput; skipped on a null view model or LiveData.
	 */
	public InverseBindingListener descriptionInverseListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			//		 Inverse Binding Event Handlers
			String text = TextViewBindingAdapter.getTextString(fourthInput);
			EditKitchenAndShoppingListItemViewModel vm = mViewModel;
			boolean vmJavaLangObjectNull = false;
			boolean viewModelJavaLangObjectNull = false;


			vmJavaLangObjectNull = (vm) != (null);
			if (vmJavaLangObjectNull) {


				MutableLiveData<String> vmJavaLangStringUnitDescription = (vm.getUnitDescription());

				viewModelJavaLangObjectNull = (vmJavaLangStringUnitDescription) != (null);
				if (viewModelJavaLangObjectNull) {




					vmJavaLangStringUnitDescription.setValue(((String) (text)));
				}
			}
		}
	};

	public KitchenShoppingItemEditBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a 19-slot array, one slot for each index 0 to 18 that the private
		// constructor reads.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
	}
	private KitchenShoppingItemEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 9 is the number of observed LiveData slots, matching cases 0 to 8 in onFieldChange and
		// the updateLiveDataRegistration calls in executeBindings.
		super(bindingComponent, root, 9
			, (com.google.android.material.textfield.TextInputLayout) bindings[16]
			, (android.widget.ImageView) bindings[11]
			, (com.google.android.material.textfield.TextInputLayout) bindings[6]
			, (com.google.android.material.textfield.TextInputLayout) bindings[1]
			, (android.widget.LinearLayout) bindings[15]
			, (com.google.android.material.textfield.TextInputLayout) bindings[18]
			, (android.widget.ImageView) bindings[10]
			, (com.google.android.material.textfield.TextInputEditText) bindings[3]
			, (com.google.android.material.textfield.TextInputEditText) bindings[5]
			, (com.google.android.material.textfield.TextInputEditText) bindings[2]
			, (com.google.android.material.textfield.TextInputEditText) bindings[4]
			, (com.google.android.material.textfield.TextInputEditText) bindings[7]
			, (android.widget.RelativeLayout) bindings[14]
			, (ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton) bindings[9]
			, (android.view.View) bindings[13]
			, (ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton) bindings[8]
			, (android.widget.TextView) bindings[12]
			, (com.google.android.material.textfield.TextInputLayout) bindings[17]
		);
		// Clears the binding tags that mapBindings used to find these views, including the root
		// RelativeLayout in slot 0.
		this.confirmButton.setTag(null);
		this.cancelButton.setTag(null);
		this.fifthInput.setTag(null);
		this.firstInput.setTag(null);
		this.firstInputLayout.setTag(null);
		this.fourthInput.setTag(null);
		((android.widget.RelativeLayout) bindings[0]).setTag(null);
		this.secondInput.setTag(null);
		this.secondInputLayout.setTag(null);
		this.thirdInput.setTag(null);
		// Stores this binding on the root so a later lookup on that view returns it rather than
		// binding the view again.
		root.setTag(R.id.dataBinding, this);
		// Replaces the -1 from the field initializer with 0x400 so the first pass runs every block
		// and attaches the text watchers.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns 0x400 alone: every block's mask includes it, and it is the only bit that
				// installs the text watchers.
				mDirtyFlags = 0x400L;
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
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot numbers follow the updateLiveDataRegistration calls in executeBindings; for example
		// slot 5 is amount and sets bit 0x20. Unknown slots return false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelDescriptionJavaLangString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelExpireDateTextJavaLangString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeViewModelIsDeleteLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 3 :
				return onChangeViewModelIsShoppingList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 4 :
				return onChangeViewModelUnitDescriptionJavaLangString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 5 :
				return onChangeViewModelAmountJavaLangString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 6 :
				return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 7 :
				return onChangeViewModelIsQuickAddEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 8 :
				return onChangeViewModelQuickAddJavaLangString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelDescriptionJavaLangString(MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
		// LiveData changes arrive with BR._all; returning true makes the base class schedule a
		// rebind, and the bit set here picks which blocks run. Each handler below does the same
		// for its own bit.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelExpireDateTextJavaLangString(MutableLiveData<java.lang.String> ViewModelExpireDateText, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x4 leads only to the confirmButton progress update.
	 */
	private boolean onChangeViewModelIsDeleteLoading(LiveData<java.lang.Boolean> ViewModelIsDeleteLoading, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x8 sits in the 0x688 mask, so a change re-evaluates firstInputLayout's visibility.
	 */
	private boolean onChangeViewModelIsShoppingList(MutableLiveData<java.lang.Boolean> ViewModelIsShoppingList, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelUnitDescriptionJavaLangString(MutableLiveData<java.lang.String> ViewModelUnitDescription, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelAmountJavaLangString(MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsLoading(LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x80 belongs to both the 0x680 and 0x688 masks, so a change re-evaluates the hint,
	 * thirdInput's enabled state and firstInputLayout's visibility.
	 */
	private boolean onChangeViewModelIsQuickAddEnabled(MutableLiveData<java.lang.Boolean> ViewModelIsQuickAddEnabled, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelQuickAddJavaLangString(MutableLiveData<java.lang.String> ViewModelQuickAdd, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the bits under the lock lets a change that arrives mid-pass set
			// fresh bits and trigger another pass rather than be lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean viewModelIsQuickAddEnabledGet = null;
		java.lang.String viewModelExpireDateTextJavaLangStringGet = null;
		java.lang.String viewModelAmountJavaLangStringGet = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDeleteLoading = null;
		java.lang.String viewModelQuickAddJavaLangStringGet = null;
		java.lang.String viewModelUnitDescriptionJavaLangStringGet = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
		java.lang.Boolean viewModelIsDeleteLoadingGet = null;
		java.lang.Boolean viewModelIsShoppingListGet = null;
		boolean viewModelIsShoppingListBoolean = false;
		boolean viewModelIsShoppingListAndNotQuickAddEnabled = false;
		int viewModelIsShoppingListViewVISIBLEViewGONE = 0;
		ir.norrenix.diet.home.view.kitchenShopping.bottomSheetEdit.EditKitchenAndShoppingListItemViewModel viewModel = this.mViewModel;
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShoppingList = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitDescription = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
		java.lang.Boolean viewModelIsLoadingGet = null;
		androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsQuickAddEnabled = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuickAdd = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpireDateText = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
		java.lang.String viewModelDescriptionJavaLangStringGet = null;
		java.lang.String ViewModelIsQuickAddEnabledViewSecondInputLayoutAndroidStringName = null;
		int viewModelIsDeleteLoadingConfirmButtonButtonProcessingConfirmButtonButtonNotProcessingConfirmButtonButtonDisable = 0;
		boolean viewModelIsQuickAddEnabledGetViewThirdInputIsEnabled = false;
		int viewModelIsLoadingCancelButtonButtonProcessingCancelButtonButtonNotProcessingCancelButtonButtonDisable = 0;

		// 0x7ff covers the nine LiveData bits plus 0x200 and 0x400; a pass with none of them set
		// skips every read.
		if ((dirtyFlags & 0x7ffL) != 0) {


			// Each block runs when its own LiveData changed or when the model was replaced or
			// invalidated, e.g. 0x601 = 0x1 | 0x200 | 0x400.
			if ((dirtyFlags & 0x601L) != 0) {

					// With a null view model the LiveData stays null, the registration below drops
					// any old observer, and null text is later handed to setText.
					if (viewModel != null) {
						// read viewModel.description
						viewModelDescription = viewModel.getDescription();
					}
					// Re-registering each time the block runs moves the observer to the current
					// model's LiveData after setViewModel.
					updateLiveDataRegistration(0, viewModelDescription);


					if (viewModelDescription != null) {
						// read viewModel.description.getValue()
						viewModelDescriptionJavaLangStringGet = viewModelDescription.getValue();
					}
			}
			if ((dirtyFlags & 0x602L) != 0) {

					if (viewModel != null) {
						// read viewModel.expireDateText
						viewModelExpireDateText = viewModel.getExpireDateText();
					}
					updateLiveDataRegistration(1, viewModelExpireDateText);


					if (viewModelExpireDateText != null) {
						// read viewModel.expireDateText.getValue()
						viewModelExpireDateTextJavaLangStringGet = viewModelExpireDateText.getValue();
					}
			}
			if ((dirtyFlags & 0x604L) != 0) {

					if (viewModel != null) {
						// read viewModel.isDeleteLoading
						viewModelIsDeleteLoading = viewModel.isDeleteLoading();
					}
					updateLiveDataRegistration(2, viewModelIsDeleteLoading);


					if (viewModelIsDeleteLoading != null) {
						// read viewModel.isDeleteLoading.getValue()
						viewModelIsDeleteLoadingGet = viewModelIsDeleteLoading.getValue();
					}

					// safeUnbox maps null to false, so an unset isDeleteLoading counts as false.
					boolean viewModelIsDeleteLoadingBoolean = ViewDataBinding.safeUnbox(viewModelIsDeleteLoadingGet);
					if((dirtyFlags & 0x604L) != 0) {
						if(viewModelIsDeleteLoadingBoolean) {
								// Branch bits go only into the local copy; the flag mapping below
								// names them.
								dirtyFlags |= 0x1000L;
						}
						else {
								dirtyFlags |= 0x800L;
						}
					}
					// Example: isDeleteLoading true gives 50 for confirmButton; false or null
					// gives 0.
					viewModelIsDeleteLoadingConfirmButtonButtonProcessingConfirmButtonButtonNotProcessingConfirmButtonButtonDisable = ((viewModelIsDeleteLoadingBoolean) ? (50) : (0));
			}
			// 0x688 adds the isQuickAddEnabled bit because firstInputLayout's visibility depends
			// on both values.
			if ((dirtyFlags & 0x688L) != 0) {

					if (viewModel != null) {
						// read viewModel.isShoppingList
						viewModelIsShoppingList = viewModel.isShoppingList();
					}
					updateLiveDataRegistration(3, viewModelIsShoppingList);


					if (viewModelIsShoppingList != null) {
						// read viewModel.isShoppingList.getValue()
						viewModelIsShoppingListGet = viewModelIsShoppingList.getValue();
					}

					// Declared outside the block because the visibility step after the batch reads
					// it.
					viewModelIsShoppingListBoolean = ViewDataBinding.safeUnbox(viewModelIsShoppingListGet);
					if((dirtyFlags & 0x688L) != 0) {
						if(viewModelIsShoppingListBoolean) {
								// Bit 0x4000 is what later triggers the second isQuickAddEnabled
								// read; 0x2000 marks the false branch.
								dirtyFlags |= 0x4000L;
						}
						else {
								dirtyFlags |= 0x2000L;
						}
					}
			}
			if ((dirtyFlags & 0x610L) != 0) {

					if (viewModel != null) {
						// read viewModel.unitDescription
						viewModelUnitDescription = viewModel.getUnitDescription();
					}
					updateLiveDataRegistration(4, viewModelUnitDescription);


					if (viewModelUnitDescription != null) {
						// read viewModel.unitDescription.getValue()
						viewModelUnitDescriptionJavaLangStringGet = viewModelUnitDescription.getValue();
					}
			}
			if ((dirtyFlags & 0x620L) != 0) {

					if (viewModel != null) {
						// read viewModel.amount
						viewModelAmount = viewModel.getAmount();
					}
					updateLiveDataRegistration(5, viewModelAmount);


					if (viewModelAmount != null) {
						// read viewModel.amount.getValue()
						viewModelAmountJavaLangStringGet = viewModelAmount.getValue();
					}
			}
			if ((dirtyFlags & 0x640L) != 0) {

					if (viewModel != null) {
						// read viewModel.isLoading
						viewModelIsLoading = viewModel.isLoading();
					}
					updateLiveDataRegistration(6, viewModelIsLoading);


					if (viewModelIsLoading != null) {
						// read viewModel.isLoading.getValue()
						viewModelIsLoadingGet = viewModelIsLoading.getValue();
					}

					boolean viewModelIsLoadingBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
					if((dirtyFlags & 0x640L) != 0) {
						if(viewModelIsLoadingBoolean) {
								dirtyFlags |= 0x10000L;
						}
						else {
								dirtyFlags |= 0x8000L;
						}
					}
					// Example: isLoading true sends 50 to cancelButton; false or null sends 0.
					viewModelIsLoadingCancelButtonButtonProcessingCancelButtonButtonNotProcessingCancelButtonButtonDisable = ((viewModelIsLoadingBoolean) ? (50) : (0));
			}
			if ((dirtyFlags & 0x680L) != 0) {

					if (viewModel != null) {
						// read viewModel.isQuickAddEnabled
						viewModelIsQuickAddEnabled = viewModel.isQuickAddEnabled();
					}
					updateLiveDataRegistration(7, viewModelIsQuickAddEnabled);


					if (viewModelIsQuickAddEnabled != null) {
						// read viewModel.isQuickAddEnabled.getValue()
						viewModelIsQuickAddEnabledGet = viewModelIsQuickAddEnabled.getValue();
					}


					// This one value sets thirdInput's enabled state and picks the hint text
					// below, so both change together.
					viewModelIsQuickAddEnabledGetViewThirdInputIsEnabled = ViewDataBinding.safeUnbox(viewModelIsQuickAddEnabledGet);
					if((dirtyFlags & 0x680L) != 0) {
						if(viewModelIsQuickAddEnabledGetViewThirdInputIsEnabled) {
								dirtyFlags |= 0x40000L;
								dirtyFlags |= 0x100000L;
						}
						else {
								dirtyFlags |= 0x20000L;
								dirtyFlags |= 0x80000L;
						}
					}
					// Example: quick add true gives the hint from R.string.name; false or null
					// gives R.string.food_name, both read from secondInputLayout's resources.
					if (viewModelIsQuickAddEnabledGetViewThirdInputIsEnabled) {
						ViewModelIsQuickAddEnabledViewSecondInputLayoutAndroidStringName = this.secondInputLayout.getResources().getString(R.string.name);
					} else {
						ViewModelIsQuickAddEnabledViewSecondInputLayoutAndroidStringName = this.secondInputLayout.getResources().getString(R.string.food_name);
					}
			}
			// 0x700 is the quickAdd bit 0x100 plus 0x600; the value goes to thirdInput.
			if ((dirtyFlags & 0x700L) != 0) {

					if (viewModel != null) {
						// read viewModel.quickAdd
						viewModelQuickAdd = viewModel.getQuickAdd();
					}
					updateLiveDataRegistration(8, viewModelQuickAdd);


					if (viewModelQuickAdd != null) {
						// read viewModel.quickAdd.getValue()
						viewModelQuickAddJavaLangStringGet = viewModelQuickAdd.getValue();
					}
			}
		}
		// batch finished

		// only reached when isShoppingList is true
		if ((dirtyFlags & 0x4000L) != 0) {

					// Reading isQuickAddEnabled here, rather than relying on the earlier block,
					// gives a value on passes where only isShoppingList changed and the 0x680
					// block did not run.
					if (viewModel != null) {
						// read viewModel.isQuickAddEnabled
						viewModelIsQuickAddEnabled = viewModel.isQuickAddEnabled();
					}
					updateLiveDataRegistration(7, viewModelIsQuickAddEnabled);


					if (viewModelIsQuickAddEnabled != null) {
						// read viewModel.isQuickAddEnabled.getValue()
						viewModelIsQuickAddEnabledGet = viewModelIsQuickAddEnabled.getValue();
					}


					boolean viewModelIsQuickAddEnabledBoolean = ViewDataBinding.safeUnbox(viewModelIsQuickAddEnabledGet);
					// Tests 0x680, so these branch bits are added only when quick add, the model
					// or invalidateAll is dirty; either way they stay in the local copy.
					if((dirtyFlags & 0x680L) != 0) {
						if(viewModelIsQuickAddEnabledBoolean) {
								dirtyFlags |= 0x40000L;
								dirtyFlags |= 0x100000L;
						}
						else {
								dirtyFlags |= 0x20000L;
								dirtyFlags |= 0x80000L;
						}
					}
					// Example: with isShoppingList true, quick add false gives true here and quick
					// add true gives false.
					viewModelIsShoppingListAndNotQuickAddEnabled = !viewModelIsQuickAddEnabledBoolean;
		}
		// Same mask as the isShoppingList block, so this runs exactly when that block ran and
		// viewModelIsShoppingListBoolean is current.
		if ((dirtyFlags & 0x688L) != 0) {

					// Keeps the rule isShoppingList && !isQuickAddEnabled: a false isShoppingList
					// forces false whatever quick add holds.
					if (!viewModelIsShoppingListBoolean) {
						viewModelIsShoppingListAndNotQuickAddEnabled = false;
					}
					if((dirtyFlags & 0x688L) != 0) {
						if(viewModelIsShoppingListAndNotQuickAddEnabled) {
								dirtyFlags |= 0x400000L;
						}
						else {
								dirtyFlags |= 0x200000L;
						}
					}
					// 0 and 8 are View.VISIBLE and View.GONE, as the flag mapping shows;
					// firstInputLayout is shown only when isShoppingList is true and quick add is
					// false.
					viewModelIsShoppingListViewVISIBLEViewGONE = ((viewModelIsShoppingListAndNotQuickAddEnabled) ? (0) : (8));
		}
		if ((dirtyFlags & 0x688L) != 0) {

			this.firstInputLayout.setVisibility(viewModelIsShoppingListViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x680L) != 0) {

			this.secondInputLayout.setHint(ViewModelIsQuickAddEnabledViewSecondInputLayoutAndroidStringName);
			// thirdInput is enabled only while quick add is true; a null value disables it through
			// safeUnbox.
			this.thirdInput.setEnabled(viewModelIsQuickAddEnabledGetViewThirdInputIsEnabled);
		}
		if ((dirtyFlags & 0x620L) != 0) {

			// firstInput shows amount, the LiveData nameInverseListener writes to, so both
			// directions work on one value.
			TextViewBindingAdapter.setText(this.firstInput, viewModelAmountJavaLangStringGet);
		}
		// Only the 0x400 bit from invalidateAll installs the watchers, so passes caused only by
		// setViewModel or LiveData changes do not attach them again.
		if ((dirtyFlags & 0x400L) != 0) {

			TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInverseListener);
			TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountInverseListener);
			TextViewBindingAdapter.setTextWatcher(this.thirdInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, unitInverseListener);
			TextViewBindingAdapter.setTextWatcher(this.fourthInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionInverseListener);
		}
		if ((dirtyFlags & 0x601L) != 0) {

			TextViewBindingAdapter.setText(this.secondInput, viewModelDescriptionJavaLangStringGet);
		}
		if ((dirtyFlags & 0x700L) != 0) {

			TextViewBindingAdapter.setText(this.thirdInput, viewModelQuickAddJavaLangStringGet);
		}
		if ((dirtyFlags & 0x610L) != 0) {

			TextViewBindingAdapter.setText(this.fourthInput, viewModelUnitDescriptionJavaLangStringGet);
		}
		// fifthInput is one-way: expireDateText is shown, but no watcher writes its text back.
		if ((dirtyFlags & 0x602L) != 0) {

			TextViewBindingAdapter.setText(this.fifthInput, viewModelExpireDateTextJavaLangStringGet);
		}
		if ((dirtyFlags & 0x604L) != 0) {

			// confirmButton follows isDeleteLoading, while cancelButton below follows isLoading.
			CircularProgressButtonKt.setButtonProgress(this.confirmButton, viewModelIsDeleteLoadingConfirmButtonButtonProcessingConfirmButtonButtonNotProcessingConfirmButtonButtonDisable);
		}
		if ((dirtyFlags & 0x640L) != 0) {

			CircularProgressButtonKt.setButtonProgress(this.cancelButton, viewModelIsLoadingCancelButtonButtonProcessingCancelButtonButtonNotProcessingCancelButtonButtonDisable);
		}
	}
	// dirty flag
	public long mDirtyFlags = -1L;
	/* flag mapping
		flag 0 (0x1L): viewModel.getDescription()
		flag 1 (0x2L): viewModel.getExpireDateText()
		flag 2 (0x4L): viewModel.isDeleteLoading()
		flag 3 (0x8L): viewModel.isShoppingList()
		flag 4 (0x10L): viewModel.getUnitDescription()
		flag 5 (0x20L): viewModel.getAmount()
		flag 6 (0x40L): viewModel.isLoading()
		flag 7 (0x80L): viewModel.isQuickAddEnabled()
		flag 8 (0x100L): viewModel.getQuickAdd()
		flag 9 (0x200L): viewModel
		flag 10 (0x400L): null
		flag 11 (0x800L): viewModel.isDeleteLoading() ? 50 : 0
		flag 12 (0x1000L): viewModel.isDeleteLoading() ? 50 : 0
		flag 13 (0x2000L): viewModel.isShoppingList() ? !isQuickAddEnabled : false
		flag 14 (0x4000L): viewModel.isShoppingList() ? !isQuickAddEnabled : false
		flag 15 (0x8000L): viewModel.isLoading() ? 50 : 0
		flag 16 (0x10000L): viewModel.isLoading() ? 50 : 0
		flag 17 (0x20000L): isQuickAddEnabled ? @string/name : @string/food_name
		flag 18 (0x40000L): isQuickAddEnabled ? @string/name : @string/food_name
		flag 19 (0x80000L): !isQuickAddEnabled
		flag 20 (0x100000L): !isQuickAddEnabled
		flag 21 (0x200000L): (isShoppingList && !isQuickAddEnabled) ? View.VISIBLE : View.GONE
		flag 22 (0x400000L): (isShoppingList && !isQuickAddEnabled) ? View.VISIBLE : View.GONE
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 is the only variable id handled; any other id returns false to report the variable
        // was not set here.
        if (113 == variableId) {
            setViewModel((EditKitchenAndShoppingListItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
