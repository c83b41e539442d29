/*
 * Binds the name-entry screen to two view models. The shared registration model supplies a text
 * LiveData that is shown in nameInput, and the name model supplies a progress LiveData that drives
 * the submit button. Both LiveData objects are observed through slots 0 and 1, so their changes
 * set dirty bits just as the setters do. Text typed into nameInput flows back through an inverse
 * listener into the shared text LiveData, which closes a two-way loop. Bits: 0x1 progress changed,
 * 0x2 text changed, 0x4 share model set, 0x8 name model set, 0x10 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.CircularProgressButtonKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.nameAndLastName.NameFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class NameFragmentBinding extends NameBindingBase {

    /**
     * These views are found by id rather than by binding tag, at slots 3 to 9 of the ten-slot
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.bentoLogo, 4);
        sViewsWithIds.put(R.id.appName, 5);
        sViewsWithIds.put(R.id.hint, 6);
        sViewsWithIds.put(R.id.relName, 7);
        sViewsWithIds.put(R.id.nameInputLayout, 8);
        sViewsWithIds.put(R.id.necessaryFieldText, 9);
    }
    /**
     * Assigned here from slot 1 rather than passed to the base constructor; it is also the view
     * the text watcher is attached to.
     */
    public final TextInputEditText nameInput;

    public NameFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private NameFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 2
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (CircularProgressButton) bindings[2]
                , (TextView) bindings[6]
                , (TextInputLayout) bindings[8]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[0]
                );
        this.submitButton.setTag(null);
        this.nameInput = (TextInputEditText) bindings[1];
        this.nameInput.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind, which also attaches the text watcher because 0x10 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        switch (localFieldId) {
            // The case numbers match the slot number passed to updateLiveDataRegistration in
            // executeBindings.
            case 0 :
                return onChangeNameModelProgressState((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeShareModelTextLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameModelProgressState(LiveData<Integer> NameModelProgressState, int fieldId) {
        // LiveData reports its changes with fieldId 0, meaning the whole value changed; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareModelTextLiveData(MutableLiveData<String> ShareModelTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int nameModelProgressStateUnboxed = 0;
        LiveData<Integer> nameModelProgressState = null;
        Integer nameModelProgressStateGet = null;
        UserRegistrationShareViewModel shareModel = mShareModel;
        MutableLiveData<String> shareModelTextLiveData = null;
        String shareModelTextLiveDataGet = null;
        boolean nameModelProgressStateIsZero = false;
        NameFragmentViewModel nameModel = mNameModel;

        // 0x16 covers text changed, share model set and full rebind. Re-registering moves the slot
        // 1 observer to whatever LiveData the current share model returns.
        if ((dirtyFlags & 0x16L) != 0) {

                // read shareModel.textLiveData
                shareModelTextLiveData = (shareModel != null) ? shareModel.getTextLiveData() : null;
                updateLiveDataRegistration(1, shareModelTextLiveData);
                if(shareModelTextLiveData != null) {
                    // read shareModel.textLiveData.getValue()
                    shareModelTextLiveDataGet = shareModelTextLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // read nameModel.progressState
                nameModelProgressState = (nameModel != null) ? nameModel.getProgressState() : null;
                updateLiveDataRegistration(0, nameModelProgressState);
                if(nameModelProgressState != null) {
                    // read nameModel.progressState.getValue()
                    nameModelProgressStateGet = nameModelProgressState.getValue();
                }


                // A null progress value, or no name model at all, unboxes to 0 and leaves the
                // button clickable. Example: a progress of 40 makes the button unclickable and
                // passes 40 to setButtonProgress.
                nameModelProgressStateUnboxed = ViewDataBinding.safeUnbox(nameModelProgressStateGet);
                // the button is clickable only while no progress is shown
                nameModelProgressStateIsZero = nameModelProgressStateUnboxed == 0;
            if((dirtyFlags & 0x19L) != 0) {
                if(nameModelProgressStateIsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.submitButton.setClickable(nameModelProgressStateIsZero);
            CircularProgressButtonKt.setButtonProgress(this.submitButton, nameModelProgressStateUnboxed);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the value echoed back through the watcher and the LiveData does not loop.
            TextViewBindingAdapter.setText(this.nameInput, shareModelTextLiveDataGet);
        }
        // The text watcher is attached only on a full rebind (0x10), so it is installed once
        // rather than on every text change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
        }
    }
    /**
     * A new name model sets 0x8, which falls under 0x19, so the next pass re-reads and
     * re-registers the progress LiveData.
     */
    @Override
    public void setNameViewModel(NameFragmentViewModel NameViewModel) {
        this.mNameModel = NameViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }
    /**
     * A new share model sets 0x4, which falls under 0x16, so the next pass re-reads and
     * re-registers the text LiveData.
     */
    @Override
    public void setShareViewModel(UserRegistrationShareViewModel ShareViewModel) {
        this.mShareModel = ShareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }
    // writes the typed name back into the shared view model
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener(){
        // Runs on each text change. It reads the current input as a String and stores it in
        // shareModel.textLiveData, and does nothing if either the model or its LiveData is null.
        @Override
        public void onChange() {
            String nameInputJavaLangString = TextViewBindingAdapter.getTextString(NameFragmentBinding.this.nameInput);
            // shareModel != null
            boolean shareModelJavaLangObjectNull = false;
            // shareModel
            UserRegistrationShareViewModel shareModel = mShareModel;
            // shareModel.textLiveData != null
            boolean shareModelTextLiveDataJavaLangObjectNull = false;
            // shareModel.textLiveData
            MutableLiveData<String> shareModelTextLiveData = null;



            shareModelJavaLangObjectNull = (shareModel) != (null);
            if (shareModelJavaLangObjectNull) {


                shareModelTextLiveData = shareModel.getTextLiveData();

                shareModelTextLiveDataJavaLangObjectNull = (shareModelTextLiveData) != (null);
                if (shareModelTextLiveDataJavaLangObjectNull) {




                    shareModelTextLiveData.setValue(nameInputJavaLangString);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Ids 113 and 92 select the name model and share model setters; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (113 == variableId) {
            setNameViewModel((NameFragmentViewModel) variable);
        } else if (92 == variableId) {
            setShareViewModel((UserRegistrationShareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
