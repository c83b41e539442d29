/*
 * Abstract binding for a user registration screen. It keeps the back button, the submit button and
 * the date picker as public final fields, next to a public view model field and an abstract setter
 * a concrete subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;
import ir.norrenix.diet.utils.persianDatePicker.PersianDatePicker;

public abstract class UserRegistrationBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final CircularProgressButton submitButton;
    public final PersianDatePicker datePicker;
    public UserRegistrationShareViewModel viewModel;

    /**
     * Passes the component, root and observable slot count to ViewDataBinding, then stores the
     * three views this class exposes.
     */
    public UserRegistrationBinding(Object dataBindingComponent, View root, int localFieldCount,
            TextView title, AppCompatImageView backButton, AppCompatImageView image,
            CircularProgressButton submitButton, TextView NameSubmit,
            PersianDatePicker datePicker) {
        super(dataBindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.datePicker = datePicker;
    }

    public abstract void setViewModel(
            UserRegistrationShareViewModel viewModel);
}
