/*
 * Drives a feedback form from a FeedbackViewModel held in sixthView: isSending feeds the
 * keyboard-hiding adapter, isLoading swaps the submit view for a progress bar and locks input, and
 * the description text sets the input's background, the submit view's color and whether it can be
 * clicked. Typing flows back into the description through textChangeListener, and that update
 * returns as a bit 0x4 change and a new pass. A click on the submit view goes through
 * clickListener to onClick, which calls submitReport; sixthView is read afresh on every pass and
 * click.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.EditTextKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import ir.norrenix.diet.R;
import ir.norrenix.diet.main.dashboard.setting.view.reportProblem.view.FeedbackViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class FeedbackBinding extends CommonViewBinding implements BindingClickListener.ClickCallback {

    /**
     * Ids placed in slots 5 and 6 of the mapBindings array; slots 0 to 4 are the root and the
     * tagged views, so the size 7 passed below must exceed slot 6.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.relativeLayoutToolbar, 5);
        viewIdMap.put(R.id.textView4, 6);
    }

    // Two-way binding: writes the edited text back into the view model's description
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current EditText content; with no view model or no description LiveData
            // the edit is not stored.
            String textDescription = TextViewBindingAdapter.getTextString((EditText) FeedbackBinding.this.secondView);
            FeedbackViewModel viewModel = (FeedbackViewModel) FeedbackBinding.this.sixthView;
            if (viewModel != null) {
                MutableLiveData<String> description = viewModel.getDescription();
                if (description != null) {
                    // Once description is observed, setting it triggers
                    // onChangeViewModelDescription, marks bit 0x4 and leads to another pass that
                    // writes the text back into the same EditText.
                    description.setValue(textDescription);
                }
            }
        }
    };

    /**
     * Bits: 0x1 isSending, 0x2 isLoading, 0x4 description, 0x10 full invalidation; the
     * constructor's invalidateAll replaces the all-ones start with 0x10.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View.OnClickListener clickListener;

    public FeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // The views are mapped once and handed over, since they are needed before the super call
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (TextView) bindings[1], (EditText) bindings[4],
                (ConstraintLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[6]);
        ((TextView) this.firstView).setTag(null);
        ((EditText) this.secondView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        ((TextView) this.thirdView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callback id 1 is passed back to onClick, which does not look at it.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the slots given to updateLiveDataRegistration in executeBindings;
        // each handler returns true, asking for a rebind, only for fieldId 0, a change of the
        // value itself.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSending((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSending(LiveData<Boolean> viewModelIsSending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View argsView) {
        // The view model is read at click time, so a click while sixthView holds nothing does
        // nothing.
        FeedbackViewModel viewModel = (FeedbackViewModel) this.sixthView;
        if (viewModel != null) {
            viewModel.submitReport();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset inside the lock, so bits set by observers while this pass runs
            // wait for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackViewModel viewModel = (FeedbackViewModel) this.sixthView;
        LiveData<Boolean> viewModelIsSending = null;
        LiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        boolean viewModelIsLoadingNot = false;
        Drawable bindingAdiptersSetBackgroundViewFindViewByIdR0IdBtnBlueRoundFcBindingamountFeedbackViewModelDescriptionDinamic = null;
        boolean textStringTrim0Int = false;
        boolean viewModelIsSendingGetValue = false;
        int viewGoneViewVisibleViewModelIsLoadingGetValue = 0;
        String viewModelDescriptionGetValue = null;
        int viewVisibleViewGoneViewModelIsLoadingGetValue = 0;
        LiveData<String> viewModelDescription = null;
        int textColor = 0;

        if ((dirtyFlags & 31l) != 0) {
            // Mask 25 covers 0x1, 0x8 and 0x10, mask 26 covers 0x2, 0x8 and 0x10, and mask 28
            // covers 0x4, 0x8 and 0x10, so full invalidation (0x10) runs every group.
            if ((dirtyFlags & 25l) != 0) {
                if (viewModel != null) {
                    viewModelIsSending = viewModel.isSending();
                }
                updateLiveDataRegistration(0, viewModelIsSending);

                viewModelIsSendingGetValue = ViewDataBinding.safeUnbox(viewModelIsSending != null ? viewModelIsSending.getValue() : null);
            }
            if ((dirtyFlags & 26l) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);

                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);

                boolean isUrgent = (dirtyFlags & 26l) != 0;
                if (isUrgent) {
                    if (viewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x100l;
                        dirtyFlags |= 0x1000l;
                        dirtyFlags |= 0x4000l;
                    }
                    else {
                        dirtyFlags |= 0x80l;
                        dirtyFlags |= 0x800l;
                        dirtyFlags |= 0x2000l;
                    }
                }
                // E.g. loading true: the submit view gets 8 (View.GONE), the progress bar 0
                // (View.VISIBLE), and firstView and the input are disabled; false reverses all
                // four.
                viewGoneViewVisibleViewModelIsLoadingGetValue = viewModelIsLoadingGetValue ? 8 : 0;
                viewVisibleViewGoneViewModelIsLoadingGetValue = viewModelIsLoadingGetValue ? 0 : 8;
                viewModelIsLoadingNot = !viewModelIsLoadingGetValue;
            }
            if ((dirtyFlags & 28l) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(2, viewModelDescription);

                if (viewModelDescription != null) {
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
                // Blankness is measured after trim, so "  " gives length 0 and counts as empty
                // while " ok " gives 2; a null description also gives 0.
                String trim = (viewModelDescriptionGetValue != null) ? viewModelDescriptionGetValue.trim() : null;
                int length = (trim != null) ? trim.length() : 0;
                textStringTrim0Int = length > 0;
                boolean isUrgent = (dirtyFlags & 28l) != 0;
                if (isUrgent) {
                    if (textStringTrim0Int) {
                        dirtyFlags |= 0x40l;
                        dirtyFlags |= 0x400l;
                        dirtyFlags |= 0x10000l;
                    }
                    else {
                        dirtyFlags |= 0x20l;
                        dirtyFlags |= 0x200l;
                        dirtyFlags |= 0x8000l;
                    }
                }
                // Non-blank text picks blue for the submit view's text and the blue stroke
                // drawable for the input; blank text picks secondary_text and the grey stroke.
                textColor = ViewDataBinding.getColorFromResource((TextView) this.thirdView, textStringTrim0Int ? R.color.blue : R.color.secondary_text);
                bindingAdiptersSetBackgroundViewFindViewByIdR0IdBtnBlueRoundFcBindingamountFeedbackViewModelDescriptionDinamic = textStringTrim0Int ? AppCompatResources.getDrawable(((EditText) this.secondView).getContext(), R.drawable.btn_stork_blue_6dp)
                        : AppCompatResources.getDrawable(((EditText) this.secondView).getContext(), R.drawable.btn_stork_grey_6dp);
            }
        }
        // Each group writes its views only when its own bits are set, so a description change
        // alone (0x4) leaves the loading-driven views untouched.
        if ((dirtyFlags & 26l) != 0) {
            ((TextView) this.firstView).setClickable(viewModelIsLoadingNot);
            ((EditText) this.secondView).setEnabled(viewModelIsLoadingNot);
            this.progressBar.setVisibility(viewVisibleViewGoneViewModelIsLoadingGetValue);
            ((TextView) this.thirdView).setVisibility(viewGoneViewVisibleViewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 28l) != 0) {
            ((EditText) this.secondView).setBackground(bindingAdiptersSetBackgroundViewFindViewByIdR0IdBtnBlueRoundFcBindingamountFeedbackViewModelDescriptionDinamic);
            TextViewBindingAdapter.setText((EditText) this.secondView, viewModelDescriptionGetValue);
            ((TextView) this.thirdView).setTextColor(textColor);
            View submitButton = (TextView) this.thirdView;
            // setClickable must follow setOnClickListener, because setting a listener makes a view
            // clickable and would undo the false value for blank text.
            submitButton.setOnClickListener(clickListener);
            submitButton.setClickable(textStringTrim0Int);
        }
        if ((dirtyFlags & 25l) != 0) {
            // Runs when 0x1, 0x8 or 0x10 is set, passing the unboxed isSending value, which is
            // false when absent.
            EditTextKt.hideKeyboard((EditText) this.secondView, viewModelIsSendingGetValue);
        }
        if ((dirtyFlags & 16) != 0) {
            // The text watcher is installed only on full invalidation (0x10), so it is attached
            // once per invalidateAll rather than on every pass.
            TextViewBindingAdapter.setTextWatcher((EditText) this.secondView, null, null, null, textChangeListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }
}
