/*
 * Abstract binding base for a phone-number entry step with title and subtitle texts, a hint, a
 * phone input with its layout and a divider, carrying two view-model variables,
 * UserRegistrationShareViewModel and LoginFragmentViewModel, each with its own abstract setter.
 * The constructor keeps seven of thirteen views; the login action, close icon, top and bottom
 * layouts, the phone-number help text and the error text are passed but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.phoneNumber.LoginFragmentViewModel;

public abstract class UserRegistrationBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final View divider;

  /**
   * Neither view-model field is assigned in this class, and setting one has no effect on the
   * other.
   */
  public UserRegistrationShareViewModel mUserViewModel;

  public LoginFragmentViewModel mLoginViewModel;

  /**
   * Unlike several sibling bindings, every stored field here takes the parameter of the same name,
   * so the fields follow the argument names directly.
   */
  public UserRegistrationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView actionLogin, @NonNull AppCompatImageView close,
      @NonNull TextView titleText, @NonNull LinearLayout topLayout,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout container, @NonNull TextView hintText,
      @NonNull TextView btnWhichPhoneNumber, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull TextView errorText, @NonNull View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.hintText = hintText;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.divider = divider;
  }

  public abstract void setUserViewModel(@Nullable UserRegistrationShareViewModel userViewModel);

  public abstract void setLoginViewModel(@Nullable LoginFragmentViewModel loginViewModel);
}
