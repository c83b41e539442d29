/*
 * Abstract binding base for a form with birthday, height and weight inputs, their input layouts, a
 * unit area, a back icon and a submit button. The constructor accepts all fifteen views but only
 * forwards the binding component, root and local field count to ViewDataBinding; it keeps none of
 * them, so no field of this class exposes a view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class FormInputBinding extends ViewDataBinding {
  /**
   * Every parameter is annotated non-null, and a concrete subclass must pass the views in exactly
   * this order since the types alone do not tell the three input fields or three input layouts
   * apart.
   */
  public FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView birthdayError, @NonNull TextInputEditText birthdayInput,
      @NonNull TextInputLayout birthdayInputLayout, @NonNull LinearLayout divider1,
      @NonNull ConstraintLayout divider2, @NonNull AppCompatImageView divider3,
      @NonNull TextInputEditText heightInput,
      @NonNull TextInputLayout heightInputLayout, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatImageView back, @NonNull TextInputEditText weightInput,
      @NonNull TextInputLayout weightInputLayout, @NonNull LinearLayout layUnit,
      @NonNull ConstraintLayout container, @NonNull CircularProgressButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
