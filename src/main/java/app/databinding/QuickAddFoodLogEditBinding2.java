/*
 * Keeps a quick-add food-log edit form in step with its view model through five LiveData values:
 * update progress, loading, calorie text, description and delete progress. onFieldChange turns
 * each LiveData change into a dirty bit. setViewModel and invalidateAll add their own bits, and
 * executeBindings reads the bits to decide which values to fetch and which views to update.
 * Calorie text also flows back, because textWatcher writes each edit of quantityInput into the
 * view model. The two progress values drive the progress buttons, the enabled state of the input
 * and whether the save button takes clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.CircularProgressButtonKt;
import adapters.EditTextKt;
import ir.norrenix.diet.R;
import ir.norrenix.diet.foodAndLog.foodLog.view.quickAdd.edit.QuickAddFoodLogEditViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class QuickAddFoodLogEditBinding2 extends QuickAddFoodLogEditBinding  {

    /**
     * Maps ids of views without expressions to their slots. Slots 0 to 5 are the root and the
     * tagged views that the expressions touch.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.topView, 7);
        sViewsWithIds.put(R.id.spacerTop, 8);
        sViewsWithIds.put(R.id.relativeLayout, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.spacer2, 11);
    }
    /**
     * Held here rather than in the base. Its text colour depends on whether calorieText holds any
     * text.
     */
    public final TextView titleView;
    // Pushes the edited text back into viewModel.calorieText
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // When no view model is set, or its calorieText is null, the edit stays only in the
            // view.
            String text = TextViewBindingAdapter.getTextString(quantityInput);
            QuickAddFoodLogEditViewModel viewModel = QuickAddFoodLogEditBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCalorieText = viewModel.getCalorieText();
                if (viewModelCalorieText != null) {
                    viewModelCalorieText.setValue(text);
                }
            }
        }
    };

    // Dirty bits: 0x1 updateProgress, 0x2 isLoading, 0x4 calorieText, 0x8 description,
    // 0x10 deleteProgress, 0x20 viewModel, 0x40 full rebind
    public long mDirtyFlags = -1L;

    public QuickAddFoodLogEditBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a twelve-slot array, with tagged views at their tag numbers and ids
        // from sViewsWithIds at their slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private QuickAddFoodLogEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local field slots, 0 to 4, are the LiveData registrations made in
        // executeBindings and match the cases of onFieldChange.
        super(bindingComponent, root, 5
            , (CircularProgressButton) bindings[5]
            , (EditText) bindings[2]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[1]
            , (View) bindings[11]
            , (View) bindings[8]
            , (CircularProgressButton) bindings[4]
            , (View) bindings[7]
            );
        // Binding tags on the tagged views are cleared once mapping has read them.
        this.submitButton.setTag(null);
        this.quantityInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.errorText.setTag(null);
        this.saveButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets the full-rebind bit 0x40. The first executeBindings therefore reads
        // every value and attaches textWatcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
    public void setViewModel(QuickAddFoodLogEditViewModel ViewModel) {
        // The 0x20 bit appears in every mask that executeBindings tests. A new view model
        // therefore has all five of its LiveData fetched again, and each slot's registration is
        // replaced.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable id 113 changed. setVariable routes the
        // same id here.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each slot sets one dirty
        // bit, and returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateProgress((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCalorieText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelDeleteProgress((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateProgress(LiveData ViewModelUpdateProgress, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and leaves the flags
        // alone; the four handlers below work the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalorieText(MutableLiveData ViewModelCalorieText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteProgress(LiveData ViewModelDeleteProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickAddFoodLogEditViewModel viewModel = this.viewModel;
        int updateProgress;
        boolean updateProgressDone;
        boolean isLoading;
        String calorieText;
        boolean calorieTextNotNull;
        String description;
        LiveData deleteProgressData;
        Integer deleteProgressValue;
        int deleteProgress;
        boolean updateIdle;
        // 0x7f covers all seven input bits. When none is set, every derived value takes its
        // default in the else branch.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Runs for updateProgress, deleteProgress, view model or full rebind. inputEnabled
            // below needs updateProgressDone even when only deleteProgress changed.
            if ((dirtyFlags & 0x71L) != 0) {
                LiveData updateProgressData;
                if (viewModel != null) {
                    updateProgressData = viewModel.getUpdateProgress();
                } else {
                    updateProgressData = null;
                }
                updateLiveDataRegistration(0, updateProgressData);
                // safeUnbox turns a missing view model or a null value into 0, which counts as
                // idle for the save button.
                updateProgress = ViewDataBinding.safeUnbox(updateProgressData != null ? (Integer) updateProgressData.getValue() : null);
                long clickFlags = dirtyFlags & 0x61L;
                if (clickFlags != 0) {
                    // updateIdle is true only at progress 0, and it is computed only when the save
                    // button will be updated (mask 0x61).
                    updateIdle = updateProgress == 0;
                    if (clickFlags != 0) {
                        dirtyFlags |= updateIdle ? 0x1000L : 0x800L;
                    }
                } else {
                    updateIdle = false;
                }
                // Progress 50 counts as done. For example, 50 sets 0x400 and later disables the
                // input, while 20 sets 0x200, which makes deleteProgress be read again below.
                updateProgressDone = updateProgress == 50;
                if ((dirtyFlags & 0x71L) != 0) {
                    if (updateProgressDone) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                updateProgress = 0;
                updateProgressDone = false;
                updateIdle = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData isLoadingData;
                if (viewModel != null) {
                    isLoadingData = viewModel.isLoading();
                } else {
                    isLoadingData = null;
                }
                updateLiveDataRegistration(1, isLoadingData);
                // Slot 1. A null LiveData or value unboxes to false.
                isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
            } else {
                isLoading = false;
            }
            // Slot 2. Bit 0x4000 marks non-null text and 0x2000 marks null text, and only the
            // non-null case runs the empty check below.
            long calorieFlags = dirtyFlags & 0x64L;
            if (calorieFlags != 0) {
                LiveData calorieTextData;
                if (viewModel != null) {
                    calorieTextData = viewModel.getCalorieText();
                } else {
                    calorieTextData = null;
                }
                updateLiveDataRegistration(2, calorieTextData);
                if (calorieTextData != null) {
                    calorieText = (String) calorieTextData.getValue();
                } else {
                    calorieText = null;
                }
                calorieTextNotNull = calorieText != null;
                if (calorieFlags != 0) {
                    if (calorieTextNotNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                calorieText = null;
                calorieTextNotNull = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData descriptionData;
                if (viewModel != null) {
                    descriptionData = viewModel.getDescription();
                } else {
                    descriptionData = null;
                }
                // Slot 3. A null description is passed on to errorText unchanged.
                updateLiveDataRegistration(3, descriptionData);
                if (descriptionData != null) {
                    description = (String) descriptionData.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    deleteProgressData = viewModel.getDeleteProgress();
                } else {
                    deleteProgressData = null;
                }
                // Slot 4. A missing LiveData or null value gives deleteProgress 0.
                updateLiveDataRegistration(4, deleteProgressData);
                if (deleteProgressData != null) {
                    deleteProgressValue = (Integer) deleteProgressData.getValue();
                } else {
                    deleteProgressValue = null;
                }
                deleteProgress = ViewDataBinding.safeUnbox(deleteProgressValue);
            } else {
                deleteProgressValue = null;
                deleteProgress = 0;
                deleteProgressData = null;
            }
        } else {
            updateProgress = 0;
            updateProgressDone = false;
            calorieText = null;
            calorieTextNotNull = false;
            deleteProgressValue = null;
            deleteProgress = 0;
            description = null;
            deleteProgressData = null;
            isLoading = false;
            updateIdle = false;
        }
        boolean calorieTextNotEmpty;
        if ((dirtyFlags & 0x4000L) != 0) {
            // False for "" and true for any other non-null text such as "120". equalsIgnoreCase
            // against "" acts as a plain emptiness test.
            calorieTextNotEmpty = !(calorieText != null ? calorieText.equalsIgnoreCase("") : false);
        } else {
            calorieTextNotEmpty = false;
        }
        boolean progressDone;
        if ((dirtyFlags & 0x200L) != 0) {
            // Reached only when updateProgress is not 50. Slot 4 is registered again, and if the
            // LiveData is null the value fetched above is used, so progressDone means
            // deleteProgress == 50.
            if (viewModel != null) {
                deleteProgressData = viewModel.getDeleteProgress();
            }
            updateLiveDataRegistration(4, deleteProgressData);
            deleteProgress = ViewDataBinding.safeUnbox(deleteProgressData != null ? (Integer) deleteProgressData.getValue() : deleteProgressValue);
            progressDone = deleteProgress == 50;
        } else {
            progressDone = false;
        }
        long enabledFlags = dirtyFlags & 0x71L;
        boolean inputEnabled;
        if (enabledFlags != 0) {
            // The input is disabled once either progress reaches 50. With update 50 it is disabled
            // straight away, with update 0 and delete 50 it is also disabled, and with both at 0
            // it stays enabled.
            if (updateProgressDone) {
                progressDone = true;
            }
            if (enabledFlags != 0) {
                dirtyFlags |= progressDone ? 0x10000L : 0x8000L;
            }
            inputEnabled = !progressDone;
        } else {
            inputEnabled = false;
        }
        long colorFlags = dirtyFlags & 0x64L;
        int titleColor;
        if (colorFlags != 0) {
            if (!calorieTextNotNull) {
                // Null text forces the flag to false. Null and "" both select secondary_text, and
                // any other text selects primary_text.
                calorieTextNotEmpty = false;
            }
            if (colorFlags != 0) {
                dirtyFlags |= calorieTextNotEmpty ? 0x100L : 0x80L;
            }
            TextView colorView;
            int colorRes;
            if (calorieTextNotEmpty) {
                colorView = this.titleView;
                colorRes = R.color.primary_text;
            } else {
                colorView = this.titleView;
                colorRes = R.color.secondary_text;
            }
            // The colour resource is resolved through titleView's context.
            titleColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
        } else {
            titleColor = 0;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The submit button shows deleteProgress through the CircularProgressButtonKt adapter.
            CircularProgressButtonKt.setButtonProgress(this.submitButton, deleteProgress);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            this.quantityInput.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The input text and the title colour are refreshed together because both depend only
            // on calorieText.
            TextViewBindingAdapter.setText(this.quantityInput, calorieText);
            this.titleView.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // isLoading and the input view are passed to EditTextKt.hideKeyboard whenever the
            // loading value or the view model changes.
            EditTextKt.hideKeyboard(this.quantityInput, isLoading);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind (0x40). textWatcher is installed from the first pass
            // after construction, not on every value change.
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.textWatcher);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, description);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The save button accepts clicks only while updateProgress is 0 and displays that same
            // progress. For example, progress 30 shows on the button and blocks clicks.
            this.saveButton.setClickable(updateIdle);
            CircularProgressButtonKt.setButtonProgress(this.saveButton, updateProgress);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            // The cast throws ClassCastException for a value of another type. Any id other than
            // 113 returns false.
            setViewModel((QuickAddFoodLogEditViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
