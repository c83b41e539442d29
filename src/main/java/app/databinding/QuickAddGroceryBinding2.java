/*
 * Binds a grocery name field both ways and an add button one way to QuickAddGroceryViewModel. The
 * itemName LiveData fills the text input, and commentTextListener, attached as a text watcher,
 * writes each edit back into itemName. The quantity LiveData sets the button's progress and makes
 * it clickable only at 0. Setters, observers and invalidateAll mark bits in mDirtyFlags: 0x1
 * itemName, 0x2 quantity, 0x4 view model, 0x8 full refresh. executeBindings applies just the parts
 * whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.CircularProgressButtonKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.home.view.grocery.bottomSheetQuickAdd.QuickAddGroceryViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class QuickAddGroceryBinding2 extends QuickAddGroceryBinding  {

    /**
     * Maps view ids to bindings array slots 3 to 8; slots 0 to 2 are the root, the text input and
     * the add button, the tagged views cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editImage, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(ir.dorravo.R.id.title, 5);
        sViewsWithIds.put(R.id.spacer, 6);
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.commentInputLayout, 8);
            }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1;
    private boolean onChangeViewModelName(MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the name dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumber(LiveData<java.lang.Integer> ViewModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public QuickAddGroceryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private QuickAddGroceryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 for itemName and 1 for quantity, as used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2, (ImageView) bindings[4], (TextInputLayout) bindings[8], (ImageView) bindings[3]
        , (TextInputEditText) bindings[1], (RelativeLayout) bindings[7], (View) bindings[6], (CircularProgressButton) bindings[2]
        , (TextView) bindings[5]);
        this.groceryInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.addButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickAddGroceryViewModel viewModel = this.viewModel;
        java.lang.String viewModelNameGetValueViewModelNameGetValue = null;
        boolean andROneViewModelNumberInt5 = false;
        java.lang.Integer viewModelNumberGetValue = null;
        LiveData<java.lang.String> viewModelName = null;
        int viewModelNumberInt5 = 0;
        LiveData<java.lang.Integer> viewModelNumber = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the name is reread when itemName fired, the view model
            // changed or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemName
                        viewModelName = viewModel.getItemName();
                    }
                    // Registering on every pass keeps slot 0 on the current view model's itemName,
                    // so edits written back by the listener return here as a 0x1 change.
                    updateLiveDataRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.itemName.getValue()
                        viewModelNameGetValueViewModelNameGetValue = viewModelName.getValue();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the quantity counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelNumber = viewModel.getQuantity();
                    }
                    updateLiveDataRegistration(1, viewModelNumber);


                    if (viewModelNumber != null) {
                        // read viewModel.quantity.getValue()
                        viewModelNumberGetValue = viewModelNumber.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.quantity.getValue())
                    viewModelNumberInt5 = ViewDataBinding.safeUnbox(viewModelNumberGetValue);


                    // read ((ViewDataBinding.safeUnbox(viewModel.quantity.getValue())) == (0))
                    andROneViewModelNumberInt5 = ((viewModelNumberInt5) == (0));
                if((dirtyFlags & 0xeL) != 0) {
                    if(andROneViewModelNumberInt5) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // An edit travels from the listener to setValue, then the observer, bit 0x1 and back
            // to setText; TextViewBindingAdapter.setText leaves the view untouched when the text
            // already matches, which ends that round trip.
            TextViewBindingAdapter.setText(this.groceryInput, viewModelNameGetValueViewModelNameGetValue);
        }
        // Only the full-refresh bit installs the watcher, so it is attached on each invalidateAll,
        // starting in the constructor, and not on every name update.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.groceryInput, null, null, null, commentTextListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: quantity 3 leaves the button unclickable and passes 3 to setButtonProgress;
            // a null quantity unboxes to 0, so the button is clickable with progress 0.
            this.addButton.setClickable(andROneViewModelNumberInt5);
            CircularProgressButtonKt.setButtonProgress(this.addButton, viewModelNumberInt5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both 0xd and 0xe, and it is the only bit that attaches the text watcher.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observer slot; unknown slots return false.
        switch (localFieldId) {
            case 0 :
            {
                return onChangeViewModelName((MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 1 :
            {
                return onChangeViewModelNumber((LiveData<java.lang.Integer>) object, fieldId);
            }
        }
        return false ;
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    public void setViewModel(@Nullable QuickAddGroceryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model refreshes the name and the quantity but
            // does not reattach the watcher.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Inverse half of the two-way name binding, called when the input text changes; as a field
     * initializer it is assigned during construction, before the constructor's invalidateAll asks
     * for the first rebind that attaches it.
     */
    public InverseBindingListener commentTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.itemName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(QuickAddGroceryBinding2.this.groceryInput);

            QuickAddGroceryViewModel viewModel = QuickAddGroceryBinding2.this.viewModel;

                boolean viewModelNameJavaLangObjectNull = false;


                // If there is no view model, or it returns no itemName, the edited text is
                // dropped.
                viewModelNameJavaLangObjectNull = (viewModel != null);
                if (viewModelNameJavaLangObjectNull) {
                    MutableLiveData<java.lang.String> viewModelName = viewModel.getItemName();
                    if (viewModelName != null) {
                        viewModelName.setValue(callbackArg_0);
                    }
                }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 113 matches the id setViewModel reports; other ids return false.
        if (113 == variableId) {
            setViewModel((QuickAddGroceryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
