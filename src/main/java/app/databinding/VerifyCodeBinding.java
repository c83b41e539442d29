/*
 * Abstract data-binding holder for the verification-code screen. It exposes the code input and its
 * layout, the error and timer texts, and the verify and resend buttons, plus two view model fields
 * paired with abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.verifyCode.VerifyFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class VerifyCodeBinding extends ViewDataBinding {
    public final TextInputEditText codeEdit;
    public final TextInputLayout codeInputLayout;
    public final TextView errorText;
    public final TextView timerText;
    public final CircularProgressButton resendButton;
    public final CircularProgressButton verifyButton;
    /**
     * Both view model fields start null; the abstract setters below take the same types.
     */
    public UserRegistrationShareViewModel shareViewModel;
    public VerifyFragmentViewModel verifyViewModel;

    /**
     * Arguments are positional and six views become fields; same-typed views such as the two
     * buttons or the TextViews can be swapped without a compile error and would bind the wrong
     * view.
     */
    public VerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText2, AppCompatImageView closeImage2, CircularProgressButton verifyButton2, TextInputLayout codeInputLayout2, LinearLayout buttonsLayout2, TextView errorText2, CircularProgressButton resendButton2, AppCompatImageView backImage2, TextView timerText2, TextInputEditText codeEdit2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verifyButton = verifyButton2;
        this.codeInputLayout = codeInputLayout2;
        this.timerText = timerText2;
        this.resendButton = resendButton2;
        this.errorText = errorText2;
        this.codeEdit = codeEdit2;
    }

    public abstract void setShareViewModel(UserRegistrationShareViewModel shareViewModel);

    public abstract void setVerifyViewModel(VerifyFragmentViewModel verifyViewModel);
}
