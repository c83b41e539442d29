/*
 * Binds the quick-add activity log layout to a QuickAddActivityLogViewModel in both directions.
 * Four of the view model's LiveData are observed in local slots 0 to 3 (selected position, saving
 * flag, activity description, activity name), and each change sets its bit in dirtyFlags3 (0x1,
 * 0x2, 0x4, 0x8); setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings reads the
 * view model, re-registers the LiveData that its bits touch, and updates the two inputs, the
 * status text colour and the progress button. The two InverseBindingListeners carry typed text
 * back: firstInput goes into the activity description and secondInput into the activity name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapters.CircularProgressButtonKt;
import adapters.EditTextKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.exercise.view.ixriLin.QuickAddActivityLogViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class IxriLinBinding extends QuickAddActivityLogBinding {

    /**
     * Held here rather than in the superclass and filled from slot 3; its text colour follows
     * whether a description has been entered.
     */
    public final TextView statusView;

    /**
     * Runs on each text change of firstInput once executeBindings has installed it, and does
     * nothing when the view model or its description LiveData is null. The new value fires slot 2,
     * which rebinds and writes the text back to firstInput; TextViewBindingAdapter.setText leaves
     * the view alone when the text is unchanged, which stops this from looping.
     */
    public InverseBindingListener searchWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String description = TextViewBindingAdapter.getTextString(firstInput);
            final QuickAddActivityLogViewModel viewModel = IxriLinBinding.this.mViewModel;
            boolean viewModelNotNull = (viewModel != null) ? true : false;
            boolean activityDescriptionNotNull = false;
            if(viewModelNotNull){
                MutableLiveData<java.lang.String> activityDescription = viewModel.getActivityDescription();

                activityDescriptionNotNull = (activityDescription != null) ? true : false;
                if(activityDescriptionNotNull){
                    activityDescription.setValue(description);
                }
            }
        }
    };
    /**
     * Follows the same pattern as searchWatcher, but puts secondInput's text into the view model's
     * activity name LiveData, which slot 3 observes.
     */
    public InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String amount = TextViewBindingAdapter.getTextString(secondInput);
            final QuickAddActivityLogViewModel viewModel = IxriLinBinding.this.mViewModel;
            boolean viewModelNotNull = viewModel != null ? true : false;
            boolean activityNameNotNull = false;
            if (viewModelNotNull){
                MutableLiveData<java.lang.String> activityName = viewModel.getActivityName();

                activityNameNotNull = activityName != null ? true : false;
                if (activityNameNotNull){
                    activityName.setValue(amount);
                }
            }
        }
    };



    /**
     * -1 sets every bit, so bindings count as pending until the constructor's invalidateAll sets
     * 0x20.
     */
    public long dirtyFlags3 = -1;

    public static final SparseIntArray idMap;
    static {
        // Slots 0 to 4 have no map entry: they hold the root, the two inputs, statusView and the
        // progress button, which are the views executeBindings writes to.
        idMap = new SparseIntArray();
        idMap.put(R.id.header, 5);
        idMap.put(R.id.topView, 6);
        idMap.put(R.id.report, 7);
        idMap.put(R.id.spacerTop, 8);
        idMap.put(R.id.spacer, 9);
        idMap.put(R.id.relativeLayout, 10);
        idMap.put(R.id.linearLayout, 11);
        idMap.put(R.id.spacer2, 12);
        idMap.put(R.id.discardOrDelete, 13);
    }
    public IxriLinBinding(DataBindingComponent bindingComponent, View view) {
    // 14 slots: the root, the four bound views and the nine mapped ones.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14,
            null, idMap));
}

    private IxriLinBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Local field count 4 gives the four LiveData slots that onFieldChange and
    // updateLiveDataRegistration use.
    super(bindingComponent, view, 4, (Button) bindings[13], (EditText) bindings[2], (EditText) bindings[1],
            (RelativeLayout) bindings[5], (RelativeLayout) bindings[11], (RelativeLayout) bindings[10],
            (TextView) bindings[7], (View) bindings[9], (View) bindings[12], (View) bindings[8],
            (CircularProgressButton) bindings[4], (View) bindings[6]);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Assigned after super because the superclass constructor has no parameter for this view.
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.progressButton.setTag(null);
    view.setTag(R.id.dataBinding,this);
        invalidateAll();
}

    @Override
    public void invalidateAll() {
        synchronized (this){
            // 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34, 0x38), so a full
            // rebind refreshes everything; this bit on its own is what installs the text watchers.
            this.dirtyFlags3 = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (this.dirtyFlags3 != 0L) return true;
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        // localFieldID is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class to request a rebind, and false ignores the change.
        switch (localFieldID){
            case 0 : return onChangeViewModelSelectedPosition((LiveData<java.lang.Integer>) object,fieldID);
            case 1 : return onChangeViewModelIsSaving((LiveData<java.lang.Boolean>) object,fieldID);
            case 2: return onChangeViewModelActivityDescription((MutableLiveData<java.lang.String>) object,fieldID);
            case 3: return onChangeViewModelActivityName((MutableLiveData<java.lang.String>) object,fieldID);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedPosition(LiveData<java.lang.Integer> selectedPosition,
            int fieldID) {
        // Only fieldID 0, a change of the whole LiveData value, marks bit 0x1.
        switch (fieldID){
            case 0 : {
                synchronized (this){
                    this.dirtyFlags3 |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSaving(LiveData<java.lang.Boolean> isSaving,
             int fieldID)
    {
        switch (fieldID){
            case 0 : {
                synchronized (this){
                    this.dirtyFlags3 |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActivityDescription(MutableLiveData<java.lang.String> activityDescription,
            int fieldID)
    {
        switch (fieldID){
            case 0: {
                synchronized (this){
                    this.dirtyFlags3 |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelActivityName(MutableLiveData<java.lang.String> activityName,
            int fieldID)
    {
        switch (fieldID){
            case 0: {
                synchronized (this){
                    this.dirtyFlags3 |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(QuickAddActivityLogViewModel viewModel) {
        // Setting the bit after storing the reference makes the next pass re-register all four
        // LiveData from the new view model.
        this.mViewModel = viewModel;
        synchronized (this){
            this.dirtyFlags3 |= 0x10L;
        }
        // 113 is the same id that setVariable accepts.
        notifyPropertyChanged(113);
        requestRebind();
    }



    @Override
    public void executeBindings() {
        // Works on a snapshot; a change that arrives during this pass sets a new bit and triggers
        // another rebind.
        long dirtyFlags = 0;
        synchronized (this){
            dirtyFlags = this.dirtyFlags3;
            this.dirtyFlags3 = 0;
        }

        // May be null; every LiveData read below then yields null and falls back to 0 or false.
        QuickAddActivityLogViewModel viewModel = this.mViewModel;
        int viewModelSelectedPositionInt0;
        boolean viewModelSelectedPositionInt0EQ;
        boolean inputsEnabled;
        boolean viewModelIsSavingValue;
        java.lang.String viewModelActivityDescriptionGet;
        boolean viewModelActivityDescriptionNotNull;
        java.lang.String viewModelActivityNameGet;
        // 0x3f covers every input bit. With none set, all locals take defaults and no view is
        // written.
        if ((dirtyFlags & 0x3fL) != 0){
            // 0x31 is the position bit 0x1, the view model bit 0x10 and the full-refresh bit 0x20.
            if ((dirtyFlags & 0x31L) != 0){

                LiveData viewModelSelectedPosition = (viewModel != null) ? viewModel.getSelectedPosition() :
                        null;
                // Registering at slot 0 replaces any LiveData observed there before, so a new view
                // model moves the observer; a null stops observing.
                updateLiveDataRegistration(0,viewModelSelectedPosition);

                Integer viewModelSelectedPositionGet2 = viewModelSelectedPosition != null ? (Integer)
                        viewModelSelectedPosition.getValue() : null;
                // A null LiveData or a null value unboxes to 0.
                viewModelSelectedPositionInt0
                        = ViewDataBinding.safeUnbox(viewModelSelectedPositionGet2);

                // Worked cases: position 0 leaves the inputs enabled and the button clickable; 50
                // disables the inputs and the button; 30 keeps the inputs enabled but the button
                // not clickable.
                viewModelSelectedPositionInt0EQ = viewModelSelectedPositionInt0 == 0;
                boolean viewModelSelectedPositionInt0EQ1 = viewModelSelectedPositionInt0 == 50;

                if ((dirtyFlags & 0x31L) != 0){
                    dirtyFlags |= viewModelSelectedPositionInt0EQ ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x31L) != 0){
                    dirtyFlags |= viewModelSelectedPositionInt0EQ1 ? 0x800L : 0x400L;
                }
                // the inputs are locked once the progress reaches 50
                inputsEnabled = !viewModelSelectedPositionInt0EQ1;
            } else {
                // These are defaults only; the block that would apply them runs under the same
                // 0x31 mask, so it is skipped.
                viewModelSelectedPositionInt0 = 0;
                viewModelSelectedPositionInt0EQ = false;
                inputsEnabled = false;
            }
            if ((dirtyFlags & 0x32L) != 0){
                LiveData viewModelIsSaving = (viewModel != null) ? viewModel.isSaving() : null;
                // Uses slot 1; a null LiveData or a null value unboxes to false.
                updateLiveDataRegistration(1,viewModelIsSaving);
                Boolean viewModelIsSavingBoolean = viewModelIsSaving != null ? (Boolean)
                        viewModelIsSaving.getValue() : null;

                viewModelIsSavingValue
                        = ViewDataBinding.safeUnbox(viewModelIsSavingBoolean);
            } else {
                viewModelIsSavingValue = false;
            }
            if ((dirtyFlags & 0x34L) != 0){
                // Uses slot 2; 0x34 is the description bit 0x4 together with 0x10 and 0x20.
                LiveData viewModelActivityDescription = (viewModel != null) ? viewModel.getActivityDescription() : null;
                updateLiveDataRegistration(2,viewModelActivityDescription);
                viewModelActivityDescriptionGet = viewModelActivityDescription != null ? (java.lang.String) viewModelActivityDescription.getValue() : null;
                viewModelActivityDescriptionNotNull = viewModelActivityDescriptionGet != null;

                if ((dirtyFlags & 0x34L) != 0){
                    // 0x200 marks a non-null description, and it is the bit that
                    // hasActivityDescription tests below.
                    dirtyFlags |= viewModelActivityDescriptionNotNull ? 0x200L : 0x100L;
                }
            } else {
                viewModelActivityDescriptionGet = null;
                viewModelActivityDescriptionNotNull = false;
            }
            if ((dirtyFlags & 0x38L) != 0){
                // Uses slot 3; 0x38 is the activity name bit 0x8 together with 0x10 and 0x20.
                LiveData viewModelActivityName = (viewModel != null) ? viewModel.getActivityName() : null;
                updateLiveDataRegistration(3,viewModelActivityName);
                viewModelActivityNameGet = viewModelActivityName != null ? (java.lang.String) viewModelActivityName.getValue() : null;
            } else {
                viewModelActivityNameGet = null;
            }
        } else {
            // Nothing is dirty, so defaults keep every local assigned and no view update below
            // runs.
            viewModelActivityNameGet = null;
            viewModelSelectedPositionInt0 = 0;
            viewModelSelectedPositionInt0EQ = false;
            inputsEnabled = false;
            viewModelActivityDescriptionGet = null;
            viewModelActivityDescriptionNotNull = false;
            viewModelIsSavingValue = false;
        }
        // primary text colour only while a non-empty description is entered
        boolean hasActivityDescription = (dirtyFlags & 0x200L) != 0 ? !(viewModelActivityDescriptionGet != null ? viewModelActivityDescriptionGet.equalsIgnoreCase("") : false) : false;
        int statusViewTextColor;
        // Traces: a null description sets no 0x200 bit and gives secondary_text. An empty string
        // sets 0x200, but equalsIgnoreCase("") makes the flag false, so it also gives
        // secondary_text. Any other text gives primary_text.
        if ((dirtyFlags & 0x34L) != 0){
            if (!viewModelActivityDescriptionNotNull){
                hasActivityDescription = false;
            }
            if ((dirtyFlags & 0x34L) != 0){
                dirtyFlags |= hasActivityDescription ? 0x80L : 0x40L;
            }
            // Resolves the colour resource through statusView's context.
            statusViewTextColor
                    = ViewDataBinding.getColorFromResource(statusView, hasActivityDescription ? R.color.primary_text : R.color.secondary_text);
        } else {
            statusViewTextColor = 0;
        }
        // The button's progress takes the raw position, while clickability needs a position of
        // exactly 0.
        if ((dirtyFlags & 0x31L) != 0){
            firstInput.setEnabled(inputsEnabled);
            secondInput.setEnabled(inputsEnabled);
            progressButton.setClickable(viewModelSelectedPositionInt0EQ);
            CircularProgressButtonKt.setButtonProgress(progressButton,viewModelSelectedPositionInt0);
        }
        if ((dirtyFlags & 0x34L) != 0){
            TextViewBindingAdapter.setText(firstInput,viewModelActivityDescriptionGet);
            this.statusView.setTextColor(statusViewTextColor);
        }
        if ((dirtyFlags & 0x32L) != 0){
            // Runs for a saving-flag change, a new view model or a full rebind, and passes the
            // unboxed flag to both inputs.
            EditTextKt.hideKeyboard(firstInput,viewModelIsSavingValue);
            EditTextKt.hideKeyboard(secondInput,viewModelIsSavingValue);
        }
        if ((dirtyFlags & 0x20L) !=0){
            // Only the full-refresh bit installs the watchers, so they are added on the
            // constructor's first pass. The null arguments leave the before, on and after change
            // callbacks unset.
            TextViewBindingAdapter.setTextWatcher(firstInput,null,null,null,searchWatcher);
            TextViewBindingAdapter.setTextWatcher(secondInput,null,null,null,amountWatcher);
        }
        if ((dirtyFlags & 0x38L) != 0){
            // The value comes from slot 3; it is null when there is no view model or no LiveData,
            // and then the text of secondInput is cleared.
            TextViewBindingAdapter.setText(secondInput,viewModelActivityNameGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a QuickAddActivityLogViewModel throws ClassCastException; any other
        // id returns false.
        if (113 == variableId) {
            setViewModel((QuickAddActivityLogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
