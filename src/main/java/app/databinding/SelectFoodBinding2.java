/*
 * Binds the select-food screen to a SelectFoodViewModel through six LiveData fields, using a
 * dirty-bit scheme. Observer callbacks and setViewModel mark bits in mDirtyFlags under the lock,
 * and executeBindings swaps them out and updates only the views whose inputs changed. One progress
 * value drives several views at once: the confirm button's progress and clickability, and whether
 * the add button and the search input accept input. The search input is two-way, with
 * searchTextListener copying typed text into the amount LiveData once a full rebind has attached
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import ir.norrenix.diet.foodAndLog.food.data.remote.models.Food;
import ir.norrenix.diet.foodAndLog.food.view.selectFood.SelectFoodViewModel;
import ir.norrenix.diet.utils.ProgressView;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class SelectFoodBinding2 extends SelectFoodBinding {
	/**
	 * Ids of views without binding expressions, placed in slots 7 to 12. Slot 0 is the outer
	 * layout and slots 1 to 6 are the bound views.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	// Two-way binding: writes the typed text back into viewModel.amount
	public InverseBindingListener searchTextListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Copies the current search text into amount. If the view model or its amount LiveData
			// is null, the text is not stored.
			String textInput = TextViewBindingAdapter.getTextString(searchInput);
			SelectFoodViewModel ViewModel = viewModel;
			if (ViewModel != null) {
				MutableLiveData<String> ViewModelAmount = ViewModel.getAmount();
				if (ViewModelAmount != null) {
					ViewModelAmount.setValue(textInput);
				}
			}
		}
	};

	// Dirty bits: 0x1 progress, 0x2 food, 0x4 isSubmitting, 0x8 note, 0x10 amount,
	// 0x20 isLoading, 0x40 viewModel, 0x80 full rebind
	public long mDirtyFlags = -1L;

	static {
		VIEW_IDS.put(R.id.topView, 7);
		VIEW_IDS.put(R.id.spacer, 8);
		VIEW_IDS.put(R.id.relativeLayout, 9);
		VIEW_IDS.put(R.id.linearLayout, 10);
		VIEW_IDS.put(R.id.spinner, 11);
		VIEW_IDS.put(R.id.spacer2, 12);
	}

	public SelectFoodBinding2(DataBindingComponent bindingComponent, View root) {
		// The 13 slots match the highest index, 12, that the private constructor reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
	}

	private SelectFoodBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 6 is the number of observed local fields, slots 0 to 5 in onFieldChange.
		super(bindingComponent, root, 6, (TextView) bindings[2], (Button) bindings[5], (EditText) bindings[3],
				(RelativeLayout) bindings[10], (ProgressView) bindings[6], (RelativeLayout) bindings[9],
				(View) bindings[8], (View) bindings[12], (Spinner) bindings[11],
				(CircularProgressButton) bindings[4], (TextView) bindings[1], (View) bindings[7]);
		this.titleText.setTag(null);
		this.addButton.setTag(null);
		this.searchInput.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		this.progressView.setTag(null);
		this.confirmButton.setTag(null);
		this.emptyText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Sets only the full-rebind bit 0x80, which every update mask contains, so the first pass
		// binds all views and attaches the text watcher.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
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
			// block.
			mDirtyFlags = 128L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The slot numbers match the updateLiveDataRegistration calls: 0 progress, 1 food, 2
		// isSubmitting, 3 note, 4 amount and 5 isLoading.
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelProgress((LiveData<Integer>) object, fieldId);
			}
			case 1: {
				return onChangeViewModelFood((MutableLiveData<Food>) object, fieldId);
			}
			case 2: {
				return onChangeViewModelIsSubmitting((LiveData<Boolean>) object, fieldId);
			}
			case 3: {
				return onChangeViewModelNote((MutableLiveData<String>) object, fieldId);
			}
			case 4: {
				return onChangeViewModelAmount((MutableLiveData<String>) object, fieldId);
			}
			case 5: {
				return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelProgress(LiveData<Integer> ViewModelProgress, int fieldId) {
		// Only a whole-value change (fieldId 0) marks bit 0x1. The 0xc1 mask then updates both
		// buttons and the search input.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelFood(MutableLiveData<Food> ViewModelFood, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsSubmitting(LiveData<Boolean> ViewModelIsSubmitting, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelNote(MutableLiveData<String> ViewModelNote, int fieldId) {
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

	private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
		// Bit 0x20 reaches only the 0xe0 mask, so it refreshes the progress view and nothing else.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(SelectFoodViewModel ViewModel) {
		// Bit 0x40 sits in every read mask, so each LiveData of the new view model is fetched and
		// re-registered on the next pass. A null view model unregisters all six slots.
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(113);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// The flags are copied and cleared under the lock, so bits set while views are
			// updating are kept for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		SelectFoodViewModel viewModel = this.viewModel;
		int viewModelProgressValue;
		boolean isEnabled;
		boolean viewModelIsSubmitting;
		String viewModelNote;
		String viewModelFoodGetValueName;
		String viewModelAmountGetValue;
		int viewModelNoteVisibility;
		int viewModelIsLoadingVisibility;
		boolean viewModelProgressInt0;
		if ((dirtyFlags & 0xffL) != 0L) {
			long progressFlags = dirtyFlags & 0xc1L;
			if (progressFlags != 0L) {
				LiveData<Integer> viewModelProgress;
				if (viewModel != null) {
					viewModelProgress = viewModel.getProgress();
				} else {
					viewModelProgress = null;
				}
				updateLiveDataRegistration(0, viewModelProgress);
				// A null view model, LiveData or value unboxes to 0. That makes the confirm button
				// clickable and keeps isEnabled true.
				viewModelProgressValue = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
				boolean viewModelProgressInt50 = viewModelProgressValue == 50;
				viewModelProgressInt0 = viewModelProgressValue == 0;
				if (progressFlags != 0L) {
					dirtyFlags |= viewModelProgressInt50 ? 0x8000L : 0x4000L;
				}
				if ((dirtyFlags & 0xc1L) != 0L) {
					dirtyFlags |= viewModelProgressInt0 ? 0x800L : 0x400L;
				}
				// For example, progress 50 gives isEnabled false, so the add button is not
				// clickable and the search input cannot take focus. Any other value keeps them
				// usable.
				isEnabled = !viewModelProgressInt50;
			} else {
				viewModelProgressValue = 0;
				isEnabled = false;
				viewModelProgressInt0 = false;
			}
			if ((dirtyFlags & 0xc2L) != 0L) {
				LiveData<Food> viewModelFood;
				if (viewModel != null) {
					viewModelFood = viewModel.getFood();
				} else {
					viewModelFood = null;
				}
				updateLiveDataRegistration(1, viewModelFood);
				Food viewModelFoodGetValue;
				if (viewModelFood != null) {
					viewModelFoodGetValue = viewModelFood.getValue();
				} else {
					viewModelFoodGetValue = null;
				}
				// The food name reaches emptyText only when both the LiveData and its value are
				// present. Otherwise null text is set.
				if (viewModelFoodGetValue != null) {
					viewModelFoodGetValueName = viewModelFoodGetValue.getName();
				} else {
					viewModelFoodGetValueName = null;
				}
			} else {
				viewModelFoodGetValueName = null;
			}
			if ((dirtyFlags & 0xc4L) != 0L) {
				LiveData<Boolean> viewModelIsSubmitting2;
				if (viewModel != null) {
					viewModelIsSubmitting2 = viewModel.isSubmitting();
				} else {
					viewModelIsSubmitting2 = null;
				}
				updateLiveDataRegistration(2, viewModelIsSubmitting2);
				viewModelIsSubmitting = ViewDataBinding.safeUnbox(viewModelIsSubmitting2 != null ? viewModelIsSubmitting2.getValue() : null);
			} else {
				viewModelIsSubmitting = false;
			}
			long noteFlags = dirtyFlags & 0xc8L;
			if (noteFlags != 0L) {
				MutableLiveData<String> viewModelNote2;
				if (viewModel != null) {
					viewModelNote2 = viewModel.getNote();
				} else {
					viewModelNote2 = null;
				}
				updateLiveDataRegistration(3, viewModelNote2);
				if (viewModelNote2 != null) {
					viewModelNote = viewModelNote2.getValue();
				} else {
					viewModelNote = null;
				}
				String viewModelNoteTrim;
				if (viewModelNote != null) {
					viewModelNoteTrim = viewModelNote.trim();
				} else {
					viewModelNoteTrim = null;
				}
				// A null note or one of only spaces hides titleText. For example, "  " trims to
				// length 0 and gives GONE, while a non-blank note is shown untrimmed.
				boolean viewModelNoteLengthInt0 = (viewModelNoteTrim != null ? viewModelNoteTrim.length() : 0) > 0;
				if (noteFlags != 0L) {
					dirtyFlags |= viewModelNoteLengthInt0 ? 0x200L : 0x100L;
				}
				viewModelNoteVisibility = viewModelNoteLengthInt0 ? View.VISIBLE : View.GONE;
			} else {
				viewModelNote = null;
				viewModelNoteVisibility = 0;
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
			long loadingFlags = dirtyFlags & 0xe0L;
			if (loadingFlags != 0L) {
				LiveData<Boolean> viewModelIsLoading2;
				if (viewModel != null) {
					viewModelIsLoading2 = viewModel.isLoading();
				} else {
					viewModelIsLoading2 = null;
				}
				updateLiveDataRegistration(5, viewModelIsLoading2);
				// safeUnbox maps a missing loading value to false, which hides the progress view.
				boolean viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoading2 != null ? viewModelIsLoading2.getValue() : null);
				if (loadingFlags != 0L) {
					dirtyFlags |= viewModelIsLoading ? 0x2000L : 0x1000L;
				}
				viewModelIsLoadingVisibility = viewModelIsLoading ? View.VISIBLE : View.GONE;
			} else {
				viewModelIsLoadingVisibility = 0;
			}
		} else {
			viewModelProgressInt0 = false;
			viewModelProgressValue = 0;
			isEnabled = false;
			viewModelNoteVisibility = 0;
			viewModelIsSubmitting = false;
			viewModelIsLoadingVisibility = 0;
			viewModelFoodGetValueName = null;
			viewModelAmountGetValue = null;
			viewModelNote = null;
		}
		if ((dirtyFlags & 0xc8L) != 0L) {
			this.titleText.setVisibility(viewModelNoteVisibility);
			TextViewBindingAdapter.setText(this.titleText, viewModelNote);
		}
		if ((dirtyFlags & 0xc1L) != 0L) {
			// These updates are gated by the progress mask 0xc1, so they change only with
			// progress, the view model or a full rebind.
			this.addButton.setClickable(isEnabled);
			this.searchInput.setFocusable(isEnabled);
			this.searchInput.setFocusableInTouchMode(isEnabled);
			// Confirm is clickable only at progress exactly 0. This is a narrower test than
			// isEnabled, which excludes only 50.
			this.confirmButton.setClickable(viewModelProgressInt0);
			CircularProgressButtonKt.setButtonProgress(this.confirmButton, viewModelProgressValue);
		}
		if ((dirtyFlags & 0xd0L) != 0L) {
			TextViewBindingAdapter.setText(this.searchInput, viewModelAmountGetValue);
		}
		if ((dirtyFlags & 0xc4L) != 0L) {
			// The hideKeyboard adapter receives the submitting flag, not the loading flag.
			EditTextKt.hideKeyboard(this.searchInput, viewModelIsSubmitting);
		}
		if ((dirtyFlags & 0x80L) != 0L) {
			// The watcher is installed only on a full rebind. Its text-change hook calls
			// searchTextListener.
			TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextListener);
		}
		if ((dirtyFlags & 0xe0L) != 0L) {
			this.progressView.setVisibility(viewModelIsLoadingVisibility);
		}
		if ((dirtyFlags & 0xc2L) != 0L) {
			TextViewBindingAdapter.setText(this.emptyText, viewModelFoodGetValueName);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 113 sets the view model. Other ids return false.
        if (113 == variableId) {
            setViewModel((SelectFoodViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
