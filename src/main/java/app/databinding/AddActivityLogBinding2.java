/*
 * Binds an activity-log entry screen to its view model: six LiveData values from the view model
 * drive a title, an input field, two text views and two buttons, and text typed into the input
 * field flows back into the duration LiveData. Changes arrive through onFieldChange, setViewModel
 * or invalidateAll. Each of these ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the same lock and updates only the views whose inputs
 * changed. Until a view model is set through setViewModel or setVariable, every view receives
 * empty or default values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.CircularProgressButtonKt;
import adapters.EditTextKt;
import ir.norrenix.diet.R;
import ir.norrenix.diet.exercise.data.remote.models.Exercise;
import ir.norrenix.diet.exercise.view.addLog.AddActivityLogViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class AddActivityLogBinding2 extends AddActivityLogBinding {

    // Positions of the views with ids in the layout's binding array
    public static final SparseIntArray viewIdMap;
    static {
        // mapBindings finds slots 7 to 11 by id through this map. These views have ids but no
        // expressions, while slots 0 to 6 are found through their binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.topView, 7);
        viewIdMap.put(R.id.spacer, 8);
        viewIdMap.put(R.id.relativeLayout, 9);
        viewIdMap.put(R.id.linearLayout, 10);
        viewIdMap.put(R.id.spacer2, 11);
    }

    // Writes the text typed into the input field back to viewModel.duration
    public InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. With no view model bound, or a null duration
            // LiveData, the typed text goes nowhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            AddActivityLogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelDuration = viewModel.getDuration();
                if (viewModelDuration != null) {
                    // Setting the LiveData fires onFieldChange for slot 1, which marks bit 0x2, so
                    // the next executeBindings writes the same text back into inputField.
                    viewModelDuration.setValue(callbackArg_0);
                }
            }
        }
    };
    // Bits 0x1-0x20: observed LiveData changed, 0x40: view model changed, 0x80: full rebind requested
    public long dirtyFlags = -1L;

    public AddActivityLogBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 12 is the number of binding slots: the root, six bound views and the five id-only views
        // listed in viewIdMap.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, null, viewIdMap));
    }

    // Receives the views already looked up in the layout, indexed by their binding position
    private AddActivityLogBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observed fields, one for each LiveData slot 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. Views are passed in the base constructor's
        // parameter order, which differs from slot order.
        super(dataBindingComponent, root, 6, (TextView) bindings[2], (Button) bindings[6], (EditText) bindings[3], (RelativeLayout) bindings[10], (TextView) bindings[4], (RelativeLayout) bindings[9], (View) bindings[8], (View) bindings[11], (CircularProgressButton) bindings[5], (TextView) bindings[1], (View) bindings[7]);
        // Clears the binding tags the layout placed on each bound view. The root then gets a tag
        // under R.id.dataBinding pointing at this binding, so the binding can be found from the
        // view.
        this.titleView.setTag(null);
        this.saveButton.setTag(null);
        this.inputField.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.durationView.setTag(null);
        this.submitButton.setTag(null);
        this.caloriesView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // A full rebind makes the first executeBindings set every view and install the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because every mask tested in executeBindings
            // includes 0x80.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddActivityLogViewModel ViewModel) {
        // Bit 0x40 is in every LiveData mask from 0xc1 to 0xe0. The next pass therefore re-reads
        // all six LiveData from the new view model and re-registers them in their slots. With a
        // null view model, each slot is registered with null, which unregisters the previous
        // observer.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // 113 is the same id that setVariable accepts; listeners on this binding are told that
        // this property changed.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change flagged while this pass
            // runs stays set and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass works against a single view model.
        AddActivityLogViewModel viewModel = mViewModel;
        int viewModelResultCodePrimitive;
        boolean viewModelResultCodeNot50;
        String viewModelDuration;
        Integer viewModelCalorie;
        boolean viewModelCalorieNotNull;
        String viewModelSelectedExerciseName;
        boolean viewModelIsSavingBooleanValueSafeUnbox;
        String viewModelSearchQuery;
        int searchQueryVisibility;
        boolean viewModelResultCodeIs0;

        // 0xff covers every source bit. When none is set, every derived value takes the defaults
        // in the final else branch, and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xc1 means status changed, view model changed or full rebind. Example: a status
            // update sets only 0x1, so only this block and the status-driven view updates run, and
            // duration, calorie and the other values stay untouched.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelResultCode1 = null;
                if (viewModel != null) {
                    viewModelResultCode1 = viewModel.getStatus();
                }
                // Slot 0 ties this LiveData to case 0 of onFieldChange. Registering again on each
                // pass moves the observer when the view model returns a different LiveData.
                updateLiveDataRegistration(0, viewModelResultCode1);
                // safeUnbox turns a missing LiveData or a null value into 0. With no status yet,
                // the pass therefore treats the status as 0, and the submit button becomes
                // clickable.
                viewModelResultCodePrimitive = safeUnbox(viewModelResultCode1 != null ? (Integer) viewModelResultCode1.getValue() : null);
                boolean viewModelResultCodeIs50 = viewModelResultCodePrimitive == 50;
                viewModelResultCodeIs0 = viewModelResultCodePrimitive == 0;
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelResultCodeIs50) {
                        // These branch bits go only into the local copy, not into the field.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelResultCodeIs0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                viewModelResultCodeNot50 = !viewModelResultCodeIs50;
            } else {
                viewModelResultCodePrimitive = 0;
                viewModelResultCodeNot50 = false;
                viewModelResultCodeIs0 = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelDuration1 = null;
                if (viewModel != null) {
                    viewModelDuration1 = viewModel.getDuration();
                }
                updateLiveDataRegistration(1, viewModelDuration1);
                if (viewModelDuration1 != null) {
                    viewModelDuration = (String) viewModelDuration1.getValue();
                } else {
                    viewModelDuration = null;
                }
            } else {
                viewModelDuration = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelCalorie1 = null;
                if (viewModel != null) {
                    viewModelCalorie1 = viewModel.getCalorie();
                }
                updateLiveDataRegistration(2, viewModelCalorie1);
                if (viewModelCalorie1 != null) {
                    viewModelCalorie = (Integer) viewModelCalorie1.getValue();
                } else {
                    viewModelCalorie = null;
                }
                // Bit 0x20000 records a non-null calorie. The text-colour test after this block
                // checks it before unboxing.
                viewModelCalorieNotNull = viewModelCalorie != null;
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelCalorieNotNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                viewModelCalorie = null;
                viewModelCalorieNotNull = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelSelectedExercise1 = null;
                if (viewModel != null) {
                    viewModelSelectedExercise1 = viewModel.getSelectedExercise();
                }
                updateLiveDataRegistration(3, viewModelSelectedExercise1);
                Exercise viewModelSelectedExercise = null;
                if (viewModelSelectedExercise1 != null) {
                    viewModelSelectedExercise = (Exercise) viewModelSelectedExercise1.getValue();
                }
                if (viewModelSelectedExercise != null) {
                    viewModelSelectedExerciseName = viewModelSelectedExercise.getName();
                } else {
                    viewModelSelectedExerciseName = null;
                }
            } else {
                viewModelSelectedExerciseName = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelIsSaving1 = null;
                if (viewModel != null) {
                    viewModelIsSaving1 = viewModel.getLoading();
                }
                updateLiveDataRegistration(4, viewModelIsSaving1);
                // A missing LiveData or a null loading value unboxes to false.
                viewModelIsSavingBooleanValueSafeUnbox = safeUnbox(viewModelIsSaving1 != null ? (Boolean) viewModelIsSaving1.getValue() : null);
            } else {
                viewModelIsSavingBooleanValueSafeUnbox = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelSearchQuery1 = null;
                if (viewModel != null) {
                    viewModelSearchQuery1 = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(5, viewModelSearchQuery1);
                if (viewModelSearchQuery1 != null) {
                    viewModelSearchQuery = (String) viewModelSearchQuery1.getValue();
                } else {
                    viewModelSearchQuery = null;
                }
                // Example: a query of "  " trims to an empty string, so hasSearchQuery is false
                // and titleView is hidden with GONE. " run" has length 3 after trimming, so
                // titleView turns VISIBLE and shows the untrimmed " run".
                String trimmedSearchQuery = null;
                if (viewModelSearchQuery != null) {
                    trimmedSearchQuery = viewModelSearchQuery.trim();
                }
                boolean hasSearchQuery = (trimmedSearchQuery != null ? trimmedSearchQuery.length() : 0) > 0;
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (hasSearchQuery) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                searchQueryVisibility = hasSearchQuery ? View.VISIBLE : View.GONE;
            } else {
                viewModelSearchQuery = null;
                // titleView is touched only when an 0xe0 bit is set, and in that case the branch
                // above computed the real visibility.
                searchQueryVisibility = View.VISIBLE;
            }
        } else {
            viewModelSearchQuery = null;
            searchQueryVisibility = View.VISIBLE;
            viewModelResultCodeIs0 = false;
            viewModelResultCodePrimitive = 0;
            viewModelResultCodeNot50 = false;
            viewModelSelectedExerciseName = null;
            viewModelIsSavingBooleanValueSafeUnbox = false;
            viewModelCalorie = null;
            viewModelCalorieNotNull = false;
            viewModelDuration = null;
        }

        // Unboxing happens only when bit 0x20000 shows the calorie is non-null. Example: a calorie
        // of 120 gives true and primary_text, while 0 or null gives false and secondary_text.
        boolean viewModelCalorieAbove0 = (dirtyFlags & 0x20000L) != 0 && safeUnbox(viewModelCalorie) > 0;
        int durationTextColor;
        if ((dirtyFlags & 0xc4L) != 0) {
            if (!viewModelCalorieNotNull) {
                viewModelCalorieAbove0 = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                dirtyFlags |= viewModelCalorieAbove0 ? 0x200L : 0x100L;
            }
            // getColorFromResource resolves the colour through durationView. The result is applied
            // to durationView's text below.
            durationTextColor = getColorFromResource(durationView, viewModelCalorieAbove0 ? R.color.primary_text : R.color.secondary_text);
        } else {
            durationTextColor = 0;
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelSearchQuery);
            this.titleView.setVisibility(searchQueryVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.durationView.setTextColor(durationTextColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // At status 50 the save button stops taking clicks and the input field cannot take
            // focus; any other status, including 0 for a missing value, enables them. The submit
            // button is clickable only at status 0, and setButtonProgress receives the raw status.
            this.saveButton.setClickable(viewModelResultCodeNot50);
            this.inputField.setFocusable(viewModelResultCodeNot50);
            this.inputField.setFocusableInTouchMode(viewModelResultCodeNot50);
            this.submitButton.setClickable(viewModelResultCodeIs0);
            CircularProgressButtonKt.setButtonProgress(this.submitButton, viewModelResultCodePrimitive);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelDuration);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The loading flag, which is false when absent, goes to EditTextKt.hideKeyboard on
            // every loading change, so the adapter sees both true and false.
            EditTextKt.hideKeyboard(this.inputField, viewModelIsSavingBooleanValueSafeUnbox);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only a full rebind (0x80) installs the watcher, so setViewModel and data changes
            // never add a second one. inputTextListener is the attribute-change callback that
            // pushes typed text into the duration LiveData.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputTextListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // caloriesView receives the selected exercise's name. It gets null when no exercise is
            // selected or no view model is bound.
            TextViewBindingAdapter.setText(this.caloriesView, viewModelSelectedExerciseName);
        }
    }

    @Override
    public boolean onFieldChange(final int id, final Object observable, final int fieldId) {
        // Each case matches the slot number passed to updateLiveDataRegistration. A true return
        // tells the base class to schedule a rebind.
        switch (id) {
                case 0 :
                    return onFieldChangeViewModelResultCode((LiveData) observable, fieldId);
                case 1 :
                    return onFieldChangeViewModelDuration((MutableLiveData) observable, fieldId);
                case 2 :
                    return onFieldChangeViewModelCalorie((MutableLiveData) observable, fieldId);
                case 3 :
                    return onFieldChangeViewModelSelectedExercise((MutableLiveData) observable, fieldId);
                case 4 :
                    return onFieldChangeViewModelIsSaving((LiveData) observable, fieldId);
                case 5 :
                    return onFieldChangeViewModelSearchQuery((MutableLiveData) observable, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeViewModelResultCode(LiveData observable, int fieldId) {
        // Only fieldId 0 sets the slot's bit; any other fieldId returns false. The five handlers
        // below follow the same pattern, with bits 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeViewModelDuration(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeViewModelCalorie(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeViewModelSelectedExercise(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeViewModelIsSaving(LiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeViewModelSearchQuery(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this binding has no such variable. A
        // value of the wrong type fails the cast with ClassCastException.
        if (113 == variableId) {
            setViewModel((AddActivityLogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
