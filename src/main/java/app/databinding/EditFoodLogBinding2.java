/*
 * Binds the edit-food-log screen to an EditFoodLogViewModel through six LiveData fields. Each
 * change marks a dirty bit, and executeBindings later reads only the marked values and pushes them
 * into the title, the date text, the amount input and the two progress buttons. All pending work
 * lives in mDirtyFlags. Observer callbacks and setViewModel set bits in it under the object lock,
 * and executeBindings swaps it to zero before touching any view. Text typed into the amount input
 * flows back to the view model through searchTextListener, which is attached only on a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import adapters.CircularProgressButtonKt;
import adapters.EditTextKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.foodLog.view.editFoodLog.EditFoodLogViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class EditFoodLogBinding2 extends EditFoodLogBinding {
	/**
	 * Maps layout ids of views without binding expressions to slots 6 to 12 of the bindings array.
	 * Slots 0 to 5 hold the bound views that the private constructor unpacks.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	// Two-way binding: writes the typed text back into viewModel.amount
	public InverseBindingListener searchTextListener = new InverseBindingListener() {
		// Stores the current input text in the amount LiveData. If the view model or its amount
		// LiveData is null, the typed text is dropped. The setValue call makes onFieldChange mark
		// bit 0x10, so the next pass writes the same text back into the input.
		@Override
		public void onChange() {
			String textInput = TextViewBindingAdapter.getTextString(amountInput);
			EditFoodLogViewModel ViewModel = viewModel;
			if (ViewModel != null) {
				MutableLiveData<String> ViewModelAmount = ViewModel.getAmount();
				if (ViewModelAmount != null) {
					ViewModelAmount.setValue(textInput);
				}
			}
		}
	};

	// Dirty bits: 0x1 foodName, 0x2 updateProgress, 0x4 isLoading, 0x8 mealTitle, 0x10 amount,
	// 0x20 deleteProgress, 0x40 viewModel, 0x80 full rebind
	public long mDirtyFlags = -1L;

	static {
		VIEW_IDS.put(R.id.topView, 6);
		VIEW_IDS.put(R.id.spacer, 7);
		VIEW_IDS.put(R.id.relativeLayout, 8);
		VIEW_IDS.put(R.id.linearLayout, 9);
		VIEW_IDS.put(R.id.spinner, 10);
		VIEW_IDS.put(R.id.spacer2, 11);
		VIEW_IDS.put(R.id.containerButtons, 12);
	}

	/**
	 * mapBindings walks the views under root and fills a 13-slot array, indexed by binding tag or
	 * by VIEW_IDS.
	 */
	public EditFoodLogBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
	}

	private EditFoodLogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 6 is the number of observable local fields, matching slots 0 to 5 used by
		// onFieldChange and updateLiveDataRegistration.
		super(bindingComponent, root, 6, (TextView) bindings[2], (LinearLayout) bindings[12],
				(CircularProgressButton) bindings[5], (EditText) bindings[3], (RelativeLayout) bindings[9],
				(RelativeLayout) bindings[8], (View) bindings[7], (View) bindings[11], (Spinner) bindings[10],
				(CircularProgressButton) bindings[4], (TextView) bindings[1], (View) bindings[6]);
		// Clears the tags that mapBindings used to find these views.
		this.titleText.setTag(null);
		this.saveButton.setTag(null);
		this.amountInput.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		this.deleteButton.setTag(null);
		this.dateText.setTag(null);
		// Stores this binding on the root under R.id.dataBinding so it can be looked up from the
		// view.
		root.setTag(R.id.dataBinding, this);
		// Replaces the all-ones initial flags with the single full-rebind bit 0x80, which every
		// update mask contains, and schedules the first pass.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts as pending, including the full-rebind bit alone.
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flags are assigned rather than ORed, because 0x80 alone already reaches every
			// block in executeBindings.
			mDirtyFlags = 128L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The slot number matches the updateLiveDataRegistration calls: 0 foodName, 1
		// updateProgress, 2 isLoading, 3 mealTitle, 4 amount and 5 deleteProgress. A true result
		// asks the framework to rebind.
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelFoodName((MutableLiveData<String>) object, fieldId);
			}
			case 1: {
				return onChangeViewModelUpdateProgress((LiveData<Integer>) object, fieldId);
			}
			case 2: {
				return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
			}
			case 3: {
				return onChangeViewModelMealTitle((MutableLiveData<String>) object, fieldId);
			}
			case 4: {
				return onChangeViewModelAmount((MutableLiveData<String>) object, fieldId);
			}
			case 5: {
				return onChangeViewModelDeleteProgress((LiveData<Integer>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelFoodName(MutableLiveData<String> ViewModelFoodName, int fieldId) {
		// Only a whole-value change (fieldId 0) marks the bit. Any other field id returns false
		// and triggers no rebind.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelUpdateProgress(LiveData<Integer> ViewModelUpdateProgress, int fieldId) {
		// Bit 0x2 falls under masks 0xe2 and 0xc2, so a new update progress refreshes the delete
		// button and the amount input's enabled state.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMealTitle(MutableLiveData<String> ViewModelMealTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAmount(MutableLiveData<String> ViewModelAmount, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDeleteProgress(LiveData<Integer> ViewModelDeleteProgress, int fieldId) {
		// Bit 0x20 falls under masks 0xe0 and 0xe2. It refreshes the save button's progress and
		// also the amount input's enabled state, which depends on both progress values.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(EditFoodLogViewModel ViewModel) {
		// The field is written before the flag so that the pass requested below reads the new view
		// model. Bit 0x40 is in every read mask, so all six LiveData are fetched and
		// re-registered. A null view model unregisters every slot.
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		// Notifies with the same id that setVariable maps to setViewModel.
		notifyPropertyChanged(113);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Flags are copied and cleared under the lock. A change that arrives while views are
			// updating sets fresh bits and schedules another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		EditFoodLogViewModel viewModel = this.viewModel;
		String viewModelFoodNameGetValue;
		int viewModelUpdateProgressValue;
		boolean viewModelUpdateProgressInt50;
		boolean viewModelIsLoading;
		String viewModelMealTitleGetValue;
		int viewModelMealTitleVisibility;
		String viewModelAmountGetValue;
		LiveData<Integer> viewModelDeleteProgress;
		Integer viewModelDeleteProgressGetValue;
		int viewModelDeleteProgressValue;
		boolean viewModelUpdateProgressInt0;
		// 0xff covers every input bit. When none is set, all values fall to their defaults and no
		// view is touched, since each update block needs one of these bits.
		if ((dirtyFlags & 0xffL) != 0L) {
			if ((dirtyFlags & 0xc1L) != 0L) {
				MutableLiveData<String> viewModelFoodName;
				if (viewModel != null) {
					viewModelFoodName = viewModel.getFoodName();
				} else {
					viewModelFoodName = null;
				}
				// Re-registering on each read keeps slot 0 observing the current view model's
				// LiveData. Passing null stops observing.
				updateLiveDataRegistration(0, viewModelFoodName);
				if (viewModelFoodName != null) {
					viewModelFoodNameGetValue = viewModelFoodName.getValue();
				} else {
					viewModelFoodNameGetValue = null;
				}
			} else {
				viewModelFoodNameGetValue = null;
			}
			if ((dirtyFlags & 0xe2L) != 0L) {
				LiveData<Integer> viewModelUpdateProgress;
				if (viewModel != null) {
					viewModelUpdateProgress = viewModel.getUpdateProgress();
				} else {
					viewModelUpdateProgress = null;
				}
				updateLiveDataRegistration(1, viewModelUpdateProgress);
				// safeUnbox turns a missing view model, a missing LiveData or a null value into 0.
				viewModelUpdateProgressValue = ViewDataBinding.safeUnbox(viewModelUpdateProgress != null ? viewModelUpdateProgress.getValue() : null);
				long updateFlags = dirtyFlags & 0xc2L;
				if (updateFlags != 0L) {
					// The delete button is clickable only while update progress is exactly 0. For
					// example, 0 makes it clickable, while 50 does not.
					viewModelUpdateProgressInt0 = viewModelUpdateProgressValue == 0;
					if (updateFlags != 0L) {
						dirtyFlags |= viewModelUpdateProgressInt0 ? 0x2000L : 0x1000L;
					}
				} else {
					viewModelUpdateProgressInt0 = false;
				}
				viewModelUpdateProgressInt50 = viewModelUpdateProgressValue == 50;
				if ((dirtyFlags & 0xe2L) != 0L) {
					// When update progress is not 50, bit 0x100 is set so the block below also
					// checks delete progress. At 50 the input is already known to be disabled.
					dirtyFlags |= viewModelUpdateProgressInt50 ? 0x200L : 0x100L;
				}
			} else {
				viewModelUpdateProgressValue = 0;
				viewModelUpdateProgressInt50 = false;
				viewModelUpdateProgressInt0 = false;
			}
			if ((dirtyFlags & 0xc4L) != 0L) {
				LiveData<Boolean> viewModelIsLoading2;
				if (viewModel != null) {
					viewModelIsLoading2 = viewModel.isLoading();
				} else {
					viewModelIsLoading2 = null;
				}
				updateLiveDataRegistration(2, viewModelIsLoading2);
				// A null loading value unboxes to false.
				viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoading2 != null ? viewModelIsLoading2.getValue() : null);
			} else {
				viewModelIsLoading = false;
			}
			long titleFlags = dirtyFlags & 0xc8L;
			if (titleFlags != 0L) {
				MutableLiveData<String> viewModelMealTitle;
				if (viewModel != null) {
					viewModelMealTitle = viewModel.getMealTitle();
				} else {
					viewModelMealTitle = null;
				}
				updateLiveDataRegistration(3, viewModelMealTitle);
				if (viewModelMealTitle != null) {
					viewModelMealTitleGetValue = viewModelMealTitle.getValue();
				} else {
					viewModelMealTitleGetValue = null;
				}
				String viewModelMealTitleTrim;
				if (viewModelMealTitleGetValue != null) {
					viewModelMealTitleTrim = viewModelMealTitleGetValue.trim();
				} else {
					viewModelMealTitleTrim = null;
				}
				// A null title or one of only spaces counts as empty. For example, "  " trims to
				// length 0 and gives GONE, while " Lunch " gives VISIBLE and the untrimmed text is
				// shown.
				boolean viewModelMealTitleLengthInt0 = (viewModelMealTitleTrim != null ? viewModelMealTitleTrim.length() : 0) > 0;
				if (titleFlags != 0L) {
					dirtyFlags |= viewModelMealTitleLengthInt0 ? 0x800L : 0x400L;
				}
				viewModelMealTitleVisibility = viewModelMealTitleLengthInt0 ? View.VISIBLE : View.GONE;
			} else {
				viewModelMealTitleVisibility = 0;
				viewModelMealTitleGetValue = null;
			}
			if ((dirtyFlags & 0xd0L) != 0L) {
				MutableLiveData<String> viewModelAmount;
				if (viewModel != null) {
					viewModelAmount = viewModel.getAmount();
				} else {
					viewModelAmount = null;
				}
				updateLiveDataRegistration(4, viewModelAmount);
				if (viewModelAmount != null) {
					viewModelAmountGetValue = viewModelAmount.getValue();
				} else {
					viewModelAmountGetValue = null;
				}
			} else {
				viewModelAmountGetValue = null;
			}
			// Delete progress is read here for the save button. Through bit 0x100 below, it also
			// feeds the enabled state.
			if ((dirtyFlags & 0xe0L) != 0L) {
				if (viewModel != null) {
					viewModelDeleteProgress = viewModel.getDeleteProgress();
				} else {
					viewModelDeleteProgress = null;
				}
				updateLiveDataRegistration(5, viewModelDeleteProgress);
				if (viewModelDeleteProgress != null) {
					viewModelDeleteProgressGetValue = viewModelDeleteProgress.getValue();
				} else {
					viewModelDeleteProgressGetValue = null;
				}
				viewModelDeleteProgressValue = ViewDataBinding.safeUnbox(viewModelDeleteProgressGetValue);
			} else {
				viewModelDeleteProgress = null;
				viewModelDeleteProgressGetValue = null;
				viewModelDeleteProgressValue = 0;
			}
		} else {
			viewModelFoodNameGetValue = null;
			viewModelUpdateProgressValue = 0;
			viewModelIsLoading = false;
			viewModelAmountGetValue = null;
			viewModelMealTitleVisibility = 0;
			viewModelMealTitleGetValue = null;
			viewModelDeleteProgress = null;
			viewModelUpdateProgressInt50 = false;
			viewModelDeleteProgressGetValue = null;
			viewModelDeleteProgressValue = 0;
			viewModelUpdateProgressInt0 = false;
		}
		// deleteProgress is only read here when updateProgress is not already 50
		boolean anyProgressInt50;
		// This block runs only when update progress was read and is not 50. For example, update 0
		// with delete 50 gives anyProgressInt50 true and disables the input, while update 0 with
		// delete 0 leaves it enabled.
		if ((dirtyFlags & 0x100L) != 0L) {
			if (viewModel != null) {
				viewModelDeleteProgress = viewModel.getDeleteProgress();
			}
			updateLiveDataRegistration(5, viewModelDeleteProgress);
			// The fallback is the value read earlier, which is null on each path that reaches it,
			// so safeUnbox yields 0.
			viewModelDeleteProgressValue = ViewDataBinding.safeUnbox(viewModelDeleteProgress != null ? viewModelDeleteProgress.getValue() : viewModelDeleteProgressGetValue);
			anyProgressInt50 = viewModelDeleteProgressValue == 50;
		} else {
			anyProgressInt50 = false;
		}
		long enabledFlags = dirtyFlags & 0xe2L;
		boolean isEnabled;
		// The result is isEnabled = !(update == 50 || delete == 50), so the input is writable only
		// while neither progress value is 50.
		if (enabledFlags != 0L) {
			if (viewModelUpdateProgressInt50) {
				anyProgressInt50 = true;
			}
			if (enabledFlags != 0L) {
				dirtyFlags |= anyProgressInt50 ? 0x8000L : 0x4000L;
			}
			isEnabled = !anyProgressInt50;
		} else {
			isEnabled = false;
		}
		if ((dirtyFlags & 0xc8L) != 0L) {
			this.titleText.setVisibility(viewModelMealTitleVisibility);
			TextViewBindingAdapter.setText(this.titleText, viewModelMealTitleGetValue);
		}
		if ((dirtyFlags & 0xe0L) != 0L) {
			// The save button shows the delete progress, while the delete button below shows the
			// update progress.
			CircularProgressButtonKt.setButtonProgress(this.saveButton, viewModelDeleteProgressValue);
		}
		if ((dirtyFlags & 0xe2L) != 0L) {
			this.amountInput.setEnabled(isEnabled);
		}
		if ((dirtyFlags & 0xd0L) != 0L) {
			// This write pairs with searchTextListener. The framework's setText adapter skips text
			// equal to what is already shown, which stops the two-way loop.
			TextViewBindingAdapter.setText(this.amountInput, viewModelAmountGetValue);
		}
		if ((dirtyFlags & 0xc4L) != 0L) {
			// Passes the loading flag to the hideKeyboard adapter whenever it or the view model
			// changes.
			EditTextKt.hideKeyboard(this.amountInput, viewModelIsLoading);
		}
		if ((dirtyFlags & 0x80L) != 0L) {
			// This runs only under the full-rebind bit, so the watcher is installed once per
			// invalidateAll. Its text-change hook calls searchTextListener.
			TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, searchTextListener);
		}
		if ((dirtyFlags & 0xc2L) != 0L) {
			this.deleteButton.setClickable(viewModelUpdateProgressInt0);
			CircularProgressButtonKt.setButtonProgress(this.deleteButton, viewModelUpdateProgressValue);
		}
		if ((dirtyFlags & 0xc1L) != 0L) {
			// The food name goes into dateText.
			TextViewBindingAdapter.setText(this.dateText, viewModelFoodNameGetValue);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 113, the view model, is accepted. Any other id returns false to tell the caller
        // it was not set.
        if (113 == variableId) {
            setViewModel((EditFoodLogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
