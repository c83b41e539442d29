/*
 * Drives a support-message screen from a SupportFaqViewModel by observing four LiveData values:
 * sending, loading, ticket id and message. Each change sets a dirty bit and schedules
 * executeBindings, which re-fetches only the affected values and updates the views. Typed text
 * flows back into the message LiveData through inputWatcher, and a send click runs the view
 * model's ticket use case. The bits are 1 sending, 2 loading, 4 ticket id, 8 message, 16 view
 * model and 32 full refresh. Every per-value mask also includes 16 and 32, so a new view model or
 * an invalidate re-fetches and re-registers all four.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.EditTextKt;
import app.faq.usecase.CreateTicketUseCase;
import callback.BindingClickListener;
import hilt.injection.ResetLoadingCallback;
import hilt.injection.ResponseHandlerCallback;
import hilt.injection.TicketSentCallback;
import ir.norrenix.diet.R;
import ir.norrenix.diet.faq.view.support.SupportFaqViewModel;

public class FragmentSupportFaqBinding extends SupportFaqBinding implements BindingClickListener.ClickCallback {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The toolbar layout has no binding tag, so it is placed in slot 6 by its id.
        viewIds.put(R.id.relativeLayoutToolbar, 6);
    }

    public final ProgressBar progressBar;
    /**
     * Built once in the constructor, it forwards clicks to onClick with id 1.
     */
    public final View.OnClickListener submitClickListener;
    // Writes the edited text back into viewModel.message (two-way binding)
    public InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read when the text changes, so the watcher follows whatever
            // setViewModel set last. With no view model or no message LiveData, the edit is
            // dropped.
            SupportFaqViewModel viewModel = FragmentSupportFaqBinding.this.mViewModel;
            String message = TextViewBindingAdapter.getTextString(messageInput);
            boolean bindingIsNotNull = viewModel != null;
            boolean messageIsNotNull = bindingIsNotNull && viewModel.getMessage() != null;
            if (messageIsNotNull) {
                viewModel.getMessage().setValue(message);
            }
        }
    };
    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public FragmentSupportFaqBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private FragmentSupportFaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields match the four LiveData registered under ids 0 to 3.
        super(bindingComponent, root, 4,
                (TextView) bindings[1],
                (EditText) bindings[5],
                (ConstraintLayout) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2]);

        this.titleText.setTag(null);
        this.messageInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.sendButton.setTag(null);
        this.emptyText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Created before invalidateAll, so the first pass can attach it to the send button.
        submitClickListener = new BindingClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void onClick(int status, View sourceView) {
        SupportFaqViewModel viewModel = this.mViewModel;
        boolean isViewModelNonNull = viewModel != null;
        if (isViewModelNonNull) {
            viewModel.isSending().setValue(true);
            viewModel.isLoading().setValue(true);
            String message;
            viewModel.getUseCaseSendTicket().execute(
                    new TicketSentCallback(viewModel),
                    new ResponseHandlerCallback(viewModel),
                    new ResetLoadingCallback(viewModel),
                    new CreateTicketUseCase.CreateTicketParams(
                            (message = viewModel.getMessage().getValue()) == null ? "" : message,
                            viewModel.getTicketId().getValue()
                    )
            );
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SupportFaqViewModel viewModel = this.mViewModel;
        boolean notLoading = false;
        String emptyTextValue = null;
        String message = null;
        Drawable messageInputBackground = null;
        boolean isSendingValue = false;
        int sendButtonTextColor = 0;
        boolean invokedUiIsSendEnabled = false;
        int sendButtonVisibility = 0;
        int progressBarVisibility = 0;
        LiveData<Boolean> isSendingLiveData = null;
        LiveData<Boolean> isLoadingLiveData = null;
        LiveData<String> ticketIdLiveData = null;
        LiveData<String> messageLiveData = null;

        // 63 covers all six bits, so nothing is fetched when no bit is set.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 49) != 0) {

                if (viewModel != null) {
                    isSendingLiveData = viewModel.isSending();
                }
                // Observes the sending LiveData under local id 0 and replaces any earlier
                // observer, so changes reach onFieldChange with id 0. Passing null only removes
                // the observer.
                updateLiveDataRegistration(0, isSendingLiveData);

                isSendingValue = ViewDataBinding.safeUnbox(isSendingLiveData != null ? isSendingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 50) != 0) {

                if (viewModel != null) {
                    isLoadingLiveData = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, isLoadingLiveData);

                // A missing view model, a missing LiveData or a null value all unbox to false, so
                // the screen counts as not loading.
                boolean isLoadingValue = ViewDataBinding.safeUnbox(isLoadingLiveData != null ? isLoadingLiveData.getValue() : null);
                if ((dirtyFlags & 50) != 0) {
                    if (isLoadingValue) {
                        // These higher bits only record which branch was taken in the local copy.
                        // None of the masks tested below include them.
                        dirtyFlags |= 0x200L | 0x8000L | 131072L;
                    } else {
                        dirtyFlags |= 0x100L | 0x4000L | 65536L;
                    }
                }
                // While loading, the progress bar shows and the send button is hidden; otherwise
                // it is the reverse.
                progressBarVisibility = isLoadingValue ? View.VISIBLE : View.GONE;
                sendButtonVisibility = isLoadingValue ? View.GONE : View.VISIBLE;
                notLoading = !isLoadingValue;
            }
            if ((dirtyFlags & 52) != 0) {

                if (viewModel != null) {
                    ticketIdLiveData = viewModel.getTicketId();
                }
                updateLiveDataRegistration(2, ticketIdLiveData);

                boolean hasTicket = (ticketIdLiveData != null ? ticketIdLiveData.getValue() : null) != null;
                if ((dirtyFlags & 52) != 0) {
                    dirtyFlags |= hasTicket ? 8192L : 4096L;
                }
                // Any non-null ticket id, even an empty one, selects reportProblem; null selects
                // sendMessage.
                emptyTextValue = emptyText.getResources().getString(hasTicket ? R.string.reportProblem : R.string.sendMessage);
            }
            if ((dirtyFlags & 56) != 0) {

                if (viewModel != null) {
                    messageLiveData = viewModel.getMessage();
                }
                updateLiveDataRegistration(3, messageLiveData);

                if (messageLiveData != null) {
                    message = messageLiveData.getValue();
                }
                String trimmedMessage = message != null ? message.trim() : null;
                // Sending needs at least one character after trimming. For example, "  hi " trims
                // to "hi", length 2, so sending is enabled, while "   " or null gives 0 and
                // disables it.
                invokedUiIsSendEnabled = (trimmedMessage != null ? trimmedMessage.length() : 0) > 0;
                if ((dirtyFlags & 56) != 0) {
                    if (invokedUiIsSendEnabled) {
                        dirtyFlags |= 0x80L | 0x800L | 524288L;
                    } else {
                        dirtyFlags |= 0x40L | 0x400L | 262144L;
                    }
                }
                // Enabled gives the blue text and blue outline; disabled gives the secondary text
                // color and grey outline.
                sendButtonTextColor = getColorFromResource(sendButton, invokedUiIsSendEnabled ? R.color.blue : R.color.secondary_text);
                messageInputBackground = AppCompatResources.getDrawable(messageInput.getContext(),
                        invokedUiIsSendEnabled ? R.drawable.btn_stork_blue_6dp : R.drawable.btn_stork_grey_6dp);
            }
        }
        if ((dirtyFlags & 50) != 0) {
            // While loading, the title stops taking clicks and the input is disabled.
            titleText.setClickable(notLoading);
            messageInput.setEnabled(notLoading);
            progressBar.setVisibility(progressBarVisibility);
            sendButton.setVisibility(sendButtonVisibility);
        }
        if ((dirtyFlags & 56) != 0) {
            messageInput.setBackground(messageInputBackground);
            TextViewBindingAdapter.setText(messageInput, message);
            sendButton.setTextColor(sendButtonTextColor);
            sendButton.setOnClickListener(submitClickListener);
            // This must come after setOnClickListener, which makes the view clickable again. In
            // the other order, an empty message would leave the button active.
            sendButton.setClickable(invokedUiIsSendEnabled);
        }
        if ((dirtyFlags & 49) != 0) {
            // Runs whenever the sending flag changes, and hands that flag to hideKeyboard together
            // with the input.
            EditTextKt.hideKeyboard(messageInput, isSendingValue);
        }
        if ((dirtyFlags & 32) != 0) {
            // Attached only on a full refresh (bit 32). The watcher looks up the view model
            // itself, so setting a new view model needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, inputWatcher);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(emptyText, emptyTextValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id is the one passed to updateLiveDataRegistration. An unknown id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSending((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTicketId((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMessage((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsSending(LiveData<Boolean> viewModelIsSending, int fieldId) {
        // LiveData changes arrive with field id 0, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTicketId(MutableLiveData<String> viewModelTicketId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(MutableLiveData<String> viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SupportFaqViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in every per-value mask, so the next pass reads all four LiveData from the
            // new view model and moves the observers to them.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model id is accepted; any other id returns false.
        if (113 == variableId) {
            setViewModel((SupportFaqViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
