/*
 * Binds a SendProblemViewModel, held in the inherited quaternaryView field, to a problem-report
 * screen with a description EditText and a progress button. executeBindings observes three
 * LiveData from the model, status, description and sending state, in local slots 0 to 2, and
 * onFieldChange turns their changes into dirty bits 1, 2 and 4 so only the matching views are
 * updated. The description is two-way: editTextListener copies typed text back into the model's
 * description LiveData, whose change then flows back to the EditText on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import adapters.CircularProgressButtonKt;
import adapters.EditTextKt;
import ir.norrenix.diet.R;
import ir.norrenix.diet.faq.view.reportProblem.send.SendProblemViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class ReportProblemBinding extends LayoutBindingBase {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.appbar, 3);
        viewIdIndex.put(R.id.toolbar2, 4);
        viewIdIndex.put(R.id.relativeLayoutToolbar, 5);
        viewIdIndex.put(R.id.textView4, 6);
        viewIdIndex.put(R.id.back, 7);
    }

    /**
     * Does nothing when the model or its description LiveData is null, so typing before a model is
     * set changes only the view.
     */
    public InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String descriptionString = TextViewBindingAdapter.getTextString((EditText) ReportProblemBinding.this.primaryView);
            // The model is read from the inherited quaternaryView field, the same one
            // executeBindings uses.
            SendProblemViewModel sendProblemViewModel = (SendProblemViewModel) ReportProblemBinding.this.quaternaryView;
            boolean liveDataModel1 = false;
            boolean liveDataModel1JavaNull = false;
            if (sendProblemViewModel != null) {
                liveDataModel1JavaNull = true;
            }
            if (liveDataModel1JavaNull) {
                MutableLiveData<String> liveData = sendProblemViewModel.getDescriptionLiveData();
                if (liveData != null) {
                    liveDataModel1 = true;
                }
                if (liveDataModel1) {
                    liveData.setValue(descriptionString);
                }
            }
        }
    };

    /**
     * Set to 16 by invalidateAll in the constructor before the first pass.
     */
    public long dirtyFlags = -1;

    public ReportProblemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the two bound views at 1 and 2, and the five id-mapped views
        // at 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    // Receives the views mapped once from the layout
    private ReportProblemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[3], (ImageView) bindings[7], (EditText) bindings[1], (ConstraintLayout) bindings[5], (CircularProgressButton) bindings[2], (TextView) bindings[6], (Toolbar) bindings[4]);
        ((EditText) this.primaryView).setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((CircularProgressButton) this.secondaryView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LiveData<Boolean> boolModel1LiveData;
        int model1ResourceStatus = 0;
        Boolean isSendingModelBoolean = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SendProblemViewModel sendProblemViewModel = (SendProblemViewModel) this.quaternaryView;
        String model1String = null;
        boolean isSendingModelBooleanValue = false;
        Integer statusModelInteger;
        // Each mask joins one LiveData bit with 16 and 8: 25 for status (bit 1), 26 for
        // description (bit 2), 28 for sending (bit 4); 31 covers them all.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<Integer> intModel1LiveData = sendProblemViewModel != null ? sendProblemViewModel.getStatusLiveData() : null;
                // Points slot 0 at this LiveData, or clears it when the model is null, so later
                // status changes arrive through onFieldChange with id 0.
                updateLiveDataRegistration(0, intModel1LiveData);
                statusModelInteger = intModel1LiveData != null ? (Integer) intModel1LiveData.getValue() : null;
                // A null status unboxes to 0, which is what the button receives.
                model1ResourceStatus = ViewDataBinding.safeUnbox(statusModelInteger);
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<String> stringModel1LiveData = sendProblemViewModel != null ? sendProblemViewModel.getDescriptionLiveData() : null;
                updateLiveDataRegistration(1, stringModel1LiveData);
                if (stringModel1LiveData != null) {
                    model1String = (String) stringModel1LiveData.getValue();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                boolModel1LiveData = sendProblemViewModel != null ? sendProblemViewModel.isSendingLiveData() : null;
                updateLiveDataRegistration(2, boolModel1LiveData);
                isSendingModelBoolean = boolModel1LiveData != null ? (Boolean) boolModel1LiveData.getValue() : null;
                // A missing or null sending value counts as false.
                isSendingModelBooleanValue = ViewDataBinding.safeUnbox(isSendingModelBoolean);
            }
        }
        if ((dirtyFlags & 28) != 0) {
            EditTextKt.hideKeyboard((EditText) this.primaryView, isSendingModelBooleanValue);
        }
        if ((dirtyFlags & 26) != 0) {
            // setText leaves the view alone when the text already matches, so the value echoed
            // from editTextListener does not set the text again or loop back through the watcher.
            TextViewBindingAdapter.setText((EditText) this.primaryView, model1String);
        }

        // The watcher is installed only on a full invalidation, so value changes do not reinstall
        // it.
        if ((dirtyFlags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher((EditText) this.primaryView, null, null, null, this.editTextListener);
        }

        if ((dirtyFlags & 25) != 0) {
            CircularProgressButtonKt.setButtonProgress((CircularProgressButton) this.secondaryView, model1ResourceStatus);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone reaches every view update, since each mask above includes it.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a slot dirty and returns true to ask for a rebind; any other id, or
        // an unknown slot, returns false.
        switch (localFieldId) {
            case 0:
                LiveData<Integer> statusLiveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                break;
            case 1:
                MutableLiveData<String> liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                break;
            case 2:
                MutableLiveData<Boolean> isSendingLiveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }
                break;
            default:
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
