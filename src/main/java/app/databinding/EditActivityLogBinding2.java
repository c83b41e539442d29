/*
 * Maps the activity log edit screen's views and drives them from seven LiveData values of
 * EditActivityLogViewModel, each observed in its own slot from 0 to 6. dirtyFlags holds one bit
 * per slot (1 through 0x40), 0x80 for a new view model and 0x100 for a full invalidation. Setters
 * and onFieldChange set bits, and executeBindings takes and clears them under the lock. Each view
 * update is guarded by a mask of the bits it depends on, so a change in one LiveData only touches
 * the views built from it. The textWatcher listener carries typed text back into the view model's
 * durationText.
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
import ir.norrenix.diet.exercise.data.remote.models.ActivityLog;
import ir.norrenix.diet.exercise.view.addLog.editLog.EditActivityLogViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

/*
 * Bindings
 */

public class EditActivityLogBinding2 extends EditActivityLogBinding {

    public EditActivityLogBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the 12 views of the layout into an array. viewIndexMap supplies positions 7 to 11,
        // and the private constructor casts each position to its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }

    private EditActivityLogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves observable slots 0 to 6, one for each LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 7, (TextView) bindings[2], (CircularProgressButton) bindings[6],
                (EditText) bindings[3], (RelativeLayout) bindings[10], (TextView) bindings[4],
                (RelativeLayout) bindings[9], (View) bindings[8], (View) bindings[11],
                (CircularProgressButton) bindings[5], (TextView) bindings[1], (View) bindings[7]);

        this.titleView.setTag(null);
        this.saveButton.setTag(null);
        this.inputField.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.durationView.setTag(null);
        this.submitButton.setTag(null);
        this.caloriesView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Sets only 0x100, which every mask in executeBindings includes, so the first pass reads
        // all seven LiveData values and installs the text watcher.
        invalidateAll();
    }

    /*
     * Fields
     */
    public final static SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.topView, 7);
        viewIndexMap.put(R.id.spacer, 8);
        viewIndexMap.put(R.id.relativeLayout, 9);
        viewIndexMap.put(R.id.linearLayout, 10);
        viewIndexMap.put(R.id.spacer2, 11);
    }

    @Override
    public void setViewModel(EditActivityLogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every mask except the 0x100 check for the text watcher, so a new view
            // model refreshes all views and re-registers all seven observers.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditActivityLogViewModel viewModel = this.mViewModel;
        String durationTextValue;
        Integer calorieValue;
        boolean hasCalorie;
        int submitProgress;
        boolean submitLoading;
        boolean isEditable;
        String calorieTextValue;
        int calorieTextVisibility;
        String activityName;
        Integer durationMinutesValue;
        int saveProgress;
        boolean saveLoading;
        boolean saveClickable;
        boolean submitClickable;
        LiveData durationMinutesData;

        // 0x1ff covers all change bits. When none is set, the else branch fills in defaults and
        // every view update below is skipped by its mask.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                // Depends on slot 0, the view model and invalidation (mask 0x181); the text ends
                // up in inputField.
                LiveData durationTextData = viewModel != null ? viewModel.getDurationText() : null;
                updateLiveDataRegistration(0, durationTextData);
                durationTextValue = durationTextData != null ? (String) durationTextData.getValue() : null;
            } else {
                durationTextValue = null;
            }

            long calorieFlags = dirtyFlags & 0x182L;
            if (calorieFlags != 0L) {
                LiveData calorieData = viewModel != null ? viewModel.getCalorie() : null;
                updateLiveDataRegistration(1, calorieData);
                calorieValue = calorieData != null ? (Integer) calorieData.getValue() : null;
                // hasCalorie records a non-null calorie and later gates the highlight colour of
                // durationView.
                hasCalorie = calorieValue != null;
                if (calorieFlags != 0L) {
                    if (hasCalorie) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                calorieValue = null;
                hasCalorie = false;
            }

            if ((dirtyFlags & 0x1c4L) != 0L) {
                LiveData durationData = viewModel != null ? viewModel.getDuration() : null;
                updateLiveDataRegistration(2, durationData);
                // The duration value drives the submit button: null unboxes to 0, progress exactly
                // 0 makes it clickable, and exactly 50 sets submitLoading, which also blocks input
                // focus. For example, 50 gives an unclickable loading button and 30 an unclickable
                // idle one.
                submitProgress = ViewDataBinding.safeUnbox(durationData != null ? (Integer) durationData.getValue() : null);
                long submitFlags = dirtyFlags & 0x184L;
                if (submitFlags != 0L) {
                    submitClickable = submitProgress == 0;
                    if (submitFlags != 0L) {
                        // The extra branch bits recorded in the local dirtyFlags are never written
                        // back to the field, so they only steer later checks in this same pass.
                        dirtyFlags |= submitClickable ? 65536L : 32768L;
                    }
                } else {
                    submitClickable = false;
                }
                submitLoading = submitProgress == 50;
                // Bit 0x200, set when submit is not at 50, makes the block after this section
                // re-read durationMinutes for the focus rule.
                if ((dirtyFlags & 0x1c4L) != 0L) {
                    if (submitLoading) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                submitProgress = 0;
                submitLoading = false;
                submitClickable = false;
            }

            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData isEditableData = viewModel != null ? viewModel.isEditable() : null;
                updateLiveDataRegistration(3, isEditableData);
                // isEditable is handed to EditTextKt.hideKeyboard together with inputField; null
                // unboxes to false.
                isEditable = ViewDataBinding.safeUnbox(isEditableData != null ? (Boolean) isEditableData.getValue() : null);
            } else {
                isEditable = false;
            }

            long calorieTextFlags = dirtyFlags & 0x190L;
            if (calorieTextFlags != 0L) {
                LiveData calorieTextData = viewModel != null ? viewModel.getCalorieText() : null;
                updateLiveDataRegistration(4, calorieTextData);
                calorieTextValue = calorieTextData != null ? (String) calorieTextData.getValue() : null;
                // Whitespace-only or null text counts as empty. For example, "  " trims to length
                // 0, so titleView becomes GONE, while " 95 " keeps it VISIBLE.
                String trimmedCalorieText = calorieTextValue != null ? calorieTextValue.trim() : null;
                boolean hasCalorieText = (trimmedCalorieText != null ? trimmedCalorieText.length() : 0) > 0;
                if (calorieTextFlags != 0L) {
                    dirtyFlags |= hasCalorieText ? 16384L : 8192L;
                }
                calorieTextVisibility = hasCalorieText ? View.VISIBLE : View.GONE;
            } else {
                calorieTextValue = null;
                calorieTextVisibility = 0;
            }

            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData activityLogData = viewModel != null ? viewModel.getActivityLog() : null;
                updateLiveDataRegistration(5, activityLogData);
                ActivityLog activityLog = activityLogData != null ? (ActivityLog) activityLogData.getValue() : null;
                // The activity log's name, or null when the model, LiveData or log is null, is
                // shown in caloriesView.
                activityName = activityLog != null ? activityLog.getName() : null;
            } else {
                activityName = null;
            }

            long saveFlags = dirtyFlags & 0x1c0L;
            if (saveFlags != 0L) {
                durationMinutesData = viewModel != null ? viewModel.getDurationMinutes() : null;
                updateLiveDataRegistration(6, durationMinutesData);
                durationMinutesValue = durationMinutesData != null ? (Integer) durationMinutesData.getValue() : null;
                // durationMinutes drives the save button the same way, except that any value other
                // than 50 leaves it clickable; null unboxes to 0.
                saveProgress = ViewDataBinding.safeUnbox(durationMinutesValue);
                saveLoading = saveProgress == 50;
                if (saveFlags != 0L) {
                    if (saveLoading) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                saveClickable = !saveLoading;
            } else {
                saveProgress = 0;
                durationMinutesValue = null;
                saveClickable = false;
                durationMinutesData = null;
                saveLoading = false;
            }
        } else {
            durationTextValue = null;
            submitProgress = 0;
            calorieTextValue = null;
            submitLoading = false;
            calorieValue = null;
            calorieTextVisibility = 0;
            activityName = null;
            isEditable = false;
            hasCalorie = false;
            submitClickable = false;
            saveProgress = 0;
            durationMinutesValue = null;
            saveClickable = false;
            durationMinutesData = null;
            saveLoading = false;
        }

        // True only if the calorie was non-null in this pass (bit 0x400000) and is above zero; for
        // example, 120 gives true, while 0 or null gives false.
        boolean calorieHighlighted = (dirtyFlags & 0x400000L) != 0L && ViewDataBinding.safeUnbox(calorieValue) > 0;

        // When only the duration changed, the save section above was skipped and saveLoading holds
        // its default false. This re-reads durationMinutes so the focus rule below sees the real
        // save state.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                durationMinutesData = viewModel.getDurationMinutes();
            }
            updateLiveDataRegistration(6, durationMinutesData);
            // A null LiveData or value unboxes to 0, so saveLoading stays false.
            saveProgress = ViewDataBinding.safeUnbox(durationMinutesData != null ? (Integer) durationMinutesData.getValue() : durationMinutesValue);
            saveLoading = saveProgress == 50;
            if ((dirtyFlags & 0x1c0L) != 0L) {
                if (saveLoading) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }

        // inputField is focusable only when neither button is at 50. For example, duration 50 with
        // durationMinutes 10 makes submitLoading true, so inputFocusable becomes false.
        long focusFlags = dirtyFlags & 0x1c4L;
        boolean inputFocusable;
        if (focusFlags != 0L) {
            if (submitLoading) {
                saveLoading = true;
            }
            if (focusFlags != 0L) {
                dirtyFlags |= saveLoading ? 1048576L : 524288L;
            }
            inputFocusable = !saveLoading;
        } else {
            inputFocusable = false;
        }

        // The colour depends only on the calorie bits (mask 0x182); calorieHighlighted is cleared
        // again when the calorie was null.
        long colorFlags = dirtyFlags & 0x182L;
        int durationTextColor;
        if (colorFlags != 0L) {
            if (!hasCalorie) {
                calorieHighlighted = false;
            }
            if (colorFlags != 0L) {
                dirtyFlags |= calorieHighlighted ? 4096L : 2048L;
            }
            // Picks R.color.primary_text for a positive calorie and R.color.secondary_text
            // otherwise.
            durationTextColor = ViewDataBinding.getColorFromResource(this.durationView,
                    calorieHighlighted ? R.color.primary_text : R.color.secondary_text);
        } else {
            durationTextColor = 0;
        }

        // titleView shows the untrimmed calorie text, but its visibility comes from the trimmed
        // check above.
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, calorieTextValue);
            this.titleView.setVisibility(calorieTextVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            this.saveButton.setClickable(saveClickable);
            CircularProgressButtonKt.setButtonProgress(this.saveButton, saveProgress);
        }
        if ((dirtyFlags & 0x1c4L) != 0L) {
            this.inputField.setFocusable(inputFocusable);
            this.inputField.setFocusableInTouchMode(inputFocusable);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, durationTextValue);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // Runs whenever the isEditable bits change, passing the current flag to the
            // hideKeyboard adapter.
            EditTextKt.hideKeyboard(this.inputField, isEditable);
        }
        // 0x100 is only set by invalidateAll, so the watcher is attached on the first pass and
        // after each full invalidation, not on every change.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.durationView.setTextColor(durationTextColor);
        }
        // Clickability and progress both come from the duration section (mask 0x184), so they
        // change together.
        if ((dirtyFlags & 0x184L) != 0L) {
            this.submitButton.setClickable(submitClickable);
            CircularProgressButtonKt.setButtonProgress(this.submitButton, submitProgress);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.caloriesView, activityName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    /*
     * Handle system events
     */

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each case maps observable slot n to bit 1 << n, only for fieldId 0. The slot numbers
        // match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    /*
     * Listeners
     */
    // Writes text typed into the input field back to the view model
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writing into durationText, which is observed in slot 0, sets bit 1 through
            // onFieldChange and schedules a rebind that puts the text back into inputField.
            // Nothing is written when the view model or its LiveData is null.
            String text = TextViewBindingAdapter.getTextString(EditActivityLogBinding2.this.inputField);
            EditActivityLogViewModel viewModel = EditActivityLogBinding2.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelDurationText = viewModel.getDurationText();
                if (viewModelDurationText != null) {
                    viewModelDurationText.setValue(text);
                }
            }
        }
    };

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x100 before any
     * binding pass.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 113 is handled; other ids are reported as not set by returning false.
        if (113 == variableId) {
            setViewModel((EditActivityLogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
