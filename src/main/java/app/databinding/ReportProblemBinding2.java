/*
 * Binds a feedback form to a FeedbackViewModel: the comment input shows and writes back the
 * description LiveData, the sending state hides the keyboard, and progress drives the submit
 * button. Setters and LiveData callbacks set bits in dirtyFlags and request a rebind, and
 * executeBindings snapshots and clears them, reads only the LiveData the bits name, re-registers
 * observers and updates the matching views. Bits 1, 2 and 4 are the progress, sending and
 * description slots, 8 is a new view model, and 16 is a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.CircularProgressButtonKt;
import adapters.EditTextKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ir.norrenix.diet.R;
import ir.norrenix.diet.main.dashboard.setting.view.reportProblem.view.FeedbackViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public class ReportProblemBinding2 extends FeedbackFragmentBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public InverseBindingListener commentInverseListener;
    public long dirtyFlags;

    public ReportProblemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Ten view slots: 0 to 2 come from tagged views and 3 to 9 from the id table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIdIndices));
    }

    private ReportProblemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 3, (AppCompatImageView) objArr[4], (TextInputEditText) objArr[1], (TextInputLayout) objArr[9], (LinearLayout) objArr[8], (TextView) objArr[6], (NestedScrollView) objArr[7], (ConstraintLayout) objArr[3], (CircularProgressButton) objArr[2], (TextView) objArr[5]);
        // Copies feedbackInput's text into the view model's description LiveData; if the view
        // model or that LiveData is null, the text is dropped.
        this.commentInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ReportProblemBinding2.this.feedbackInput);
                FeedbackViewModel feedbackViewModel = ReportProblemBinding2.this.mViewModel;
                boolean z = false;
                if (feedbackViewModel != null) {
                    z = true;
                }
                if (z) {
                    MutableLiveData<String> mutableLiveData = feedbackViewModel.getDescription();
                    if (mutableLiveData == null ? false : z) {
                        mutableLiveData.setValue(textString);
                    }
                }
            }
        };
        // All bits are set during setup; invalidateAll below narrows them to 16, which every mask
        // in executeBindings contains, so the first pass binds everything and installs the text
        // watcher.
        this.dirtyFlags = -1;
        this.feedbackInput.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.submitButton.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(FeedbackViewModel feedbackViewModel) {
        this.mViewModel = feedbackViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Reports variable id 113, the id that setVariable routes here, and schedules a rebind.
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot given to updateLiveDataRegistration: 0 is progress, 1 is sending and 2 is
        // description; any other slot returns false.
        if (i == 0) {
            return onChangeViewModelProgress((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelIsSending((LiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModelDescription((MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModelProgress(LiveData<Integer> liveData, int i) {
        // Only change id 0 marks the slot dirty; other ids return false and cause no rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsSending(LiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelDescription(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean z = false;
        long j;
        String value;
        int i;
        boolean z2;
        synchronized (this) {
            j = this.dirtyFlags;
            // Taking and clearing the bits under one lock keeps changes that arrive mid-pass for
            // the next pass.
            this.dirtyFlags = 0;
        }
        FeedbackViewModel feedbackViewModel = this.mViewModel;
        // 31 is every bit from 1 to 16; 25 is 16, 8 and 1, 26 is 16, 8 and 2, and 28 is 16, 8 and
        // 4, so each LiveData is reread on a full rebind, on a new view model, or on its own
        // change.
        if ((j & 31) != 0) {
            if ((j & 25) != 0) {
                LiveData<Integer> liveData = feedbackViewModel != null ? feedbackViewModel.getProgress() : null;
                updateLiveDataRegistration(0, liveData);
                // safeUnbox yields 0 when the view model, the LiveData or its value is null.
                i = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                // Example: progress 0 makes z2 true, so the button is clickable; progress 40 makes
                // it false, while setButtonProgress receives 40.
                z2 = i == 0;
                if ((j & 25) != 0) {
                    j |= z2 ? 64 : 32;
                }
            } else {
                i = 0;
                z2 = false;
            }
            if ((j & 26) != 0) {
                LiveData<Boolean> liveData2 = feedbackViewModel != null ? feedbackViewModel.isSending() : null;
                updateLiveDataRegistration(1, liveData2);
                z = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            }
            if ((j & 28) != 0) {
                LiveData<String> liveData3 = feedbackViewModel != null ? feedbackViewModel.getDescription() : null;
                updateLiveDataRegistration(2, liveData3);
                value = liveData3 != null ? liveData3.getValue() : null;
            } else {
                value = null;
            }
        } else {
            value = null;
            i = 0;
            z2 = false;
        }
        if ((j & 28) != 0) {
            // A typed change comes back here through bit 4; TextViewBindingAdapter.setText returns
            // without touching the view when the text already matches, so the round trip ends.
            TextViewBindingAdapter.setText(this.feedbackInput, value);
        }
        if ((j & 26) != 0) {
            // Passes the sending flag, which is false when nothing was read, to hideKeyboard.
            EditTextKt.hideKeyboard(this.feedbackInput, z);
        }
        if ((j & 16) != 0) {
            // Added only on a full rebind, so the watcher is installed once per invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.feedbackInput, null, null, null, this.commentInverseListener);
        }
        if ((j & 25) != 0) {
            // Example: if only progress changed, j is 1, so only this block and the read under
            // mask 25 run.
            this.submitButton.setClickable(z2);
            CircularProgressButtonKt.setButtonProgress(this.submitButton, i);
        }
    }

    static {
        // Slot indices must match the casts on objArr in the private constructor; for example,
        // slot 9 is cast to TextInputLayout.
        viewIdIndices.put(R.id.relativeLayoutToolbar, 3);
        viewIdIndices.put(R.id.comment, 4);
        viewIdIndices.put(ir.dorravo.R.id.title, 5);
        viewIdIndices.put(R.id.hint, 6);
        viewIdIndices.put(R.id.nestedScrollView, 7);
        viewIdIndices.put(R.id.containerCommentInputLayout, 8);
        viewIdIndices.put(R.id.commentInputLayout, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; id 113 is accepted even when the value is null.
        if (113 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
