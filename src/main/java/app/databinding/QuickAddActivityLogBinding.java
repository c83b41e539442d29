/*
 * Abstract binding base for a quick activity-log form with two text inputs, an action button and a
 * progress button, plus a view-model variable set through the abstract setViewModel. Of the twelve
 * views passed to the constructor it keeps four; the input layouts, instruction holder, title,
 * three top bars and the overlay are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.exercise.view.ixriLin.QuickAddActivityLogViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class QuickAddActivityLogBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final CircularProgressButton progressButton;

  /**
   * Not assigned in this class; setViewModel is the hook declared for filling it.
   */
  public QuickAddActivityLogViewModel mViewModel;

  /**
   * Both inputs are EditText, so their order in the argument list alone decides which becomes
   * firstInput and which secondInput.
   */
  public QuickAddActivityLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button actionButton, @NonNull EditText firstInput, @NonNull EditText secondInput,
      @NonNull RelativeLayout holderInstruction, @NonNull RelativeLayout kilocaloriesInputLayout,
      @NonNull RelativeLayout minutesInputLayout, @NonNull TextView title, @NonNull View topbar,
      @NonNull View topbar2, @NonNull View topbar3,
      @NonNull CircularProgressButton progressButton, @NonNull View transparentOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.progressButton = progressButton;
  }

  public abstract void setViewModel(@Nullable QuickAddActivityLogViewModel viewModel);
}
