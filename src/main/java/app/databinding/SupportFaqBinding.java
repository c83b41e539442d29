/*
 * Declares a binding base for a support FAQ screen. It holds the screen's title text, message
 * input, send button and empty-state text, and receives the SupportFaqViewModel through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.faq.view.support.SupportFaqViewModel;

public abstract class SupportFaqBinding extends ViewDataBinding {

    public SupportFaqViewModel mViewModel;
    public final TextView titleText;
    public final EditText messageInput;
    public final TextView sendButton;
    public final TextView emptyText;

    public SupportFaqBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , EditText messageInput
            , ConstraintLayout container
            , TextView sendButton
            , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(SupportFaqViewModel viewModel);
}
