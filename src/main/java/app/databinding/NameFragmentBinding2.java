/*
 * Abstract base for the name-entry screen binding. The constructor receives every view found in
 * the layout but keeps only an image, the progress button, one text view, the input layout and one
 * constraint layout. Subclasses implement the two setters to take the screen's own view model and
 * the shared registration view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.user.view.UserRegistrationShareViewModel;
import ir.norrenix.diet.user.view.nameAndLastName.NameFragmentViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class NameFragmentBinding2 extends ViewDataBinding {
   public final AppCompatImageView imageView;
   public final CircularProgressButton progressButton;
   public final TextView textView;
   public final TextInputLayout inputLayout;
   public final ConstraintLayout constraintLayout;
   public UserRegistrationShareViewModel shareViewModel;
   public NameFragmentViewModel nameViewModel;

   public NameFragmentBinding2(Object bindingComponent, View root, int localFieldCount, TextView firstText, AppCompatImageView imageView, AppCompatImageView secondImage, CircularProgressButton progressButton, TextView textView, TextInputLayout inputLayout, TextView secondText, ConstraintLayout firstLayout, ConstraintLayout constraintLayout) {
      // localFieldCount goes straight to the parent, which sizes its table of observed fields from
      // it.
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.progressButton = progressButton;
      this.textView = textView;
      this.inputLayout = inputLayout;
      this.constraintLayout = constraintLayout;
   }

   /**
    * Takes the view model for this screen; the shared registration model arrives separately
    * through setShareViewModel.
    */
   public abstract void setNameViewModel(NameFragmentViewModel nameViewModel);

   public abstract void setShareViewModel(UserRegistrationShareViewModel shareViewModel);
}
