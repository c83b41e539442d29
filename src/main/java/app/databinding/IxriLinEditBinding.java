/*
 * Binds a quick-add activity edit screen to QuickAddActivityLogEditViewModel and observes five of
 * its LiveData values (duration, deletion flag, description, name, calories) in local slots 0 to
 * 4. A change in a slot sets that slot's dirty bit through onFieldChange; setViewModel sets 0x20
 * and invalidateAll sets 0x40. executeBindings reads and clears these bits under the lock, rereads
 * only the LiveData whose own bit or the model or full bit is set, and updates only the views
 * those bits affect. The description is two-way: text typed into valueInput is written back to the
 * description LiveData through inverseListener, which is attached on a full rebind.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.CircularProgressButtonKt;
import adapters.EditTextKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.exercise.view.ixriLin.edit.QuickAddActivityLogEditViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class IxriLinEditBinding extends QuickAddActivityLogEditBindingBase {

    /**
     * Layout ids for slots 6 to 11 of the mapBindings array; slots 0 to 5 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.topView, 7);
        sViewsWithIds.put(R.id.spacerTop, 8);
        sViewsWithIds.put(R.id.relativeLayout, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.spacer2, 11);
    }

    public final android.widget.TextView statusText;
    /**
     * Runs when valueInput's text changes and copies that text into viewModel.description. If the
     * model or its description is null, the typed text is dropped rather than stored.
     */
    public InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(valueInput);
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
            ir.norrenix.diet.exercise.view.ixriLin.edit.QuickAddActivityLogEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {




                    // Setting the LiveData marks bit 0x4 and schedules a rebind that sets the same
                    // text back; TextViewBindingAdapter.setText skips text equal to what is
                    // already shown, which keeps this from looping.
                    viewModelDescription.setValue(callbackArg_0);
                }
            }
        }
    };

    public IxriLinEditBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indexes 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private IxriLinEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives observer slots 0 to 4, the ones used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 5, (CircularProgressButton) bindings[5], (EditText) bindings[2],
                (RelativeLayout) bindings[6], (RelativeLayout) bindings[10], (RelativeLayout) bindings[9],
                (TextView) bindings[1], (View) bindings[11], (View) bindings[8],
                (CircularProgressButton) bindings[4], (View) bindings[7]);
        this.saveButton.setTag(null);
        this.valueInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.unitLabel.setTag(null);
        this.cancelButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ends with a full rebind request, which replaces the all-ones initial flags with 0x40 so
        // the first pass also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // 0x1-0x10: view model LiveData fields, 0x20: view model, 0x40: full rebind
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The slot number picks which LiveData changed; these cases must stay aligned with the
        // indexes passed to updateLiveDataRegistration in executeBindings (0 duration, 1 deleted,
        // 2 description, 3 name, 4 calories).
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDuration((LiveData<Integer>) variable, variableId);
            case 1:
                return onChangeViewModelIsDeleted((LiveData<Boolean>) variable, variableId);
            case 2:
                return onChangeViewModelDescription((MutableLiveData<String>) variable, variableId);
            case 3:
                return onChangeViewModelName((MutableLiveData<String>) variable, variableId);
            case 4:
                return onChangeViewModelCalories((LiveData<Integer>) variable, variableId);
        }
        return false;
    }

    private boolean onChangeViewModelDuration(LiveData<Integer> ViewModelDuration, int fieldId) {
        // Only field id 0, the LiveData value itself, counts as a change; any other id is ignored
        // and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsDeleted(LiveData<Boolean> ViewModelIsDeleted, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCalories(LiveData<Integer> ViewModelCalories, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ir.norrenix.diet.exercise.view.ixriLin.edit.QuickAddActivityLogEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // 113 matches the id that setVariable accepts.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final QuickAddActivityLogEditViewModel viewModel = mViewModel;
        int durationValue;
        boolean durationIs50;
        boolean deleted;
        String descriptionValue;
        boolean descriptionNotNull;
        String nameValue;
        LiveData<Integer> calories;
        Integer caloriesValue;
        int caloriesUnboxed;
        boolean durationIsZero;
        // 0x7f is every input bit from 0x1 to 0x40. With none of them set, all locals take their
        // defaults and no view is updated below.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Duration is needed both by the input-lock check (0x71, which also includes calories)
            // and by the cancel button (0x61).
            if ((dirtyFlags & 0x71L) != 0) {
                final LiveData<Integer> duration = (viewModel != null) ? viewModel.getDuration() : null;
                updateLiveDataRegistration(0, duration);
                // safeUnbox maps a null duration to 0, which also makes the cancel button
                // clickable.
                durationValue = ViewDataBinding.safeUnbox((duration != null) ? duration.getValue() : null);
                final long durationZeroFlags = dirtyFlags & 0x61L;
                if (durationZeroFlags != 0) {
                    // For example, a duration of 0 gives durationIsZero true, and 15 gives false.
                    durationIsZero = durationValue == 0;
                    if (durationZeroFlags != 0) {
                        dirtyFlags |= durationIsZero ? 0x1000L : 0x800L;
                    }
                } else {
                    durationIsZero = false;
                }
                // durationIs50 decides whether calories must also be checked: false sets 0x200,
                // which triggers the calories-equals-50 test further down.
                durationIs50 = durationValue == 50;
                if ((dirtyFlags & 0x71L) != 0) {
                    dirtyFlags |= durationIs50 ? 0x400L : 0x200L;
                }
            } else {
                durationValue = 0;
                durationIs50 = false;
                durationIsZero = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                final LiveData<Boolean> isDeleted = (viewModel != null) ? viewModel.isDeleted() : null;
                updateLiveDataRegistration(1, isDeleted);
                // A null deletion flag unboxes to false.
                deleted = ViewDataBinding.safeUnbox((isDeleted != null) ? isDeleted.getValue() : null);
            } else {
                deleted = false;
            }
            final long descriptionFlags = dirtyFlags & 0x64L;
            if (descriptionFlags != 0) {
                final LiveData<String> description = (viewModel != null) ? viewModel.getDescription() : null;
                updateLiveDataRegistration(2, description);
                descriptionValue = (description != null) ? description.getValue() : null;
                // Only a non-null description sets 0x4000, the bit the emptiness check below
                // depends on.
                descriptionNotNull = descriptionValue != null;
                if (descriptionFlags != 0) {
                    dirtyFlags |= descriptionNotNull ? 0x4000L : 0x2000L;
                }
            } else {
                descriptionValue = null;
                descriptionNotNull = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                final LiveData<String> name = (viewModel != null) ? viewModel.getName() : null;
                updateLiveDataRegistration(3, name);
                // The name may stay null; it is passed to unitLabel as is.
                nameValue = (name != null) ? name.getValue() : null;
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                calories = (viewModel != null) ? viewModel.getCalories() : null;
                updateLiveDataRegistration(4, calories);
                caloriesValue = (calories != null) ? calories.getValue() : null;
                // caloriesUnboxed feeds the save button's progress, and null calories become 0.
                caloriesUnboxed = ViewDataBinding.safeUnbox(caloriesValue);
            } else {
                caloriesValue = null;
                caloriesUnboxed = 0;
                calories = null;
            }
        } else {
            durationValue = 0;
            durationIs50 = false;
            descriptionValue = null;
            descriptionNotNull = false;
            caloriesValue = null;
            caloriesUnboxed = 0;
            nameValue = null;
            calories = null;
            deleted = false;
            durationIsZero = false;
        }
        boolean descriptionNotEmpty;
        if ((dirtyFlags & 0x4000L) != 0) {
            // A non-null description counts as non-empty unless it has no characters; for example,
            // "run" gives true and "" gives false.
            descriptionNotEmpty = !(descriptionValue != null ? descriptionValue.equalsIgnoreCase("") : false);
        } else {
            descriptionNotEmpty = false;
        }
        boolean valueIs50;
        // Reached only when duration is not 50. It rereads calories and registers slot 4 again so
        // the lock check uses the current calorie value.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                calories = viewModel.getCalories();
            }
            updateLiveDataRegistration(4, calories);
            // Falls back to the value read earlier if the LiveData itself is null.
            caloriesUnboxed = ViewDataBinding.safeUnbox((calories != null) ? calories.getValue() : caloriesValue);
            valueIs50 = caloriesUnboxed == 50;
        } else {
            valueIs50 = false;
        }
        final long limitFlags = dirtyFlags & 0x71L;
        boolean inputEnabled;
        if (limitFlags != 0) {
            // Input is locked when either value is 50. Traces: duration 50 skips the calorie read
            // and locks the input; duration 20 with calories 50 locks it; duration 20 with
            // calories 30 leaves it enabled.
            if (durationIs50) {
                valueIs50 = true;
            }
            if (limitFlags != 0) {
                dirtyFlags |= valueIs50 ? 0x10000L : 0x8000L;
            }
            inputEnabled = !valueIs50;
        } else {
            inputEnabled = false;
        }
        final long statusColorFlags = dirtyFlags & 0x64L;
        int statusColor;
        if (statusColorFlags != 0) {
            if (!descriptionNotNull) {
                descriptionNotEmpty = false;
            }
            if (statusColorFlags != 0) {
                dirtyFlags |= descriptionNotEmpty ? 0x100L : 0x80L;
            }
            // A null or empty description colours statusText with secondary_text, and any other
            // text uses primary_text.
            statusColor = ViewDataBinding.getColorFromResource(this.statusText,
                    descriptionNotEmpty ? R.color.primary_text : R.color.secondary_text);
        } else {
            statusColor = 0;
        }

        if ((dirtyFlags & 0x70L) != 0) {
            // The save button's progress follows calories and is updated whenever calories, the
            // model or a full rebind is dirty.
            CircularProgressButtonKt.setButtonProgress(this.saveButton, caloriesUnboxed);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            // The enabled state depends on both duration and calories, hence the 0x71 mask.
            this.valueInput.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Pushes the description into the input and recolours the status text from the same
            // value; the inverse listener carries edits the other way.
            TextViewBindingAdapter.setText(this.valueInput, descriptionValue);
            this.statusText.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Passes the deletion flag, with the input as target, to the hideKeyboard adapter.
            EditTextKt.hideKeyboard(this.valueInput, deleted);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind (0x40), so the watcher is installed per invalidateAll
            // rather than on every description change.
            TextViewBindingAdapter.setTextWatcher(this.valueInput, null, null, null, this.inverseListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The unit label shows the view model's name, or null when the model or its name is
            // missing.
            TextViewBindingAdapter.setText(this.unitLabel, nameValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The cancel button is clickable only at zero duration and shows the duration as its
            // progress.
            this.cancelButton.setClickable(durationIsZero);
            CircularProgressButtonKt.setButtonProgress(this.cancelButton, durationValue);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 113 is handled; returning false for any other id tells the caller this binding
        // has no such variable.
        if (113 == variableId) {
            setViewModel((ir.norrenix.diet.exercise.view.ixriLin.edit.QuickAddActivityLogEditViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
