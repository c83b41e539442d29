/*
 * Abstract base for a grocery row binding: the constructor stores the two text views, the radio
 * button and the container, and subclasses implement setGrocery and setTitle to take the row's
 * grocery item and title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norrenix.diet.home.data.remote.models.grocery.FoodGrocery;

public abstract class GroceryItemBinding extends ViewDataBinding {
   public final TextView firstTextView;
   public final TextView secondTextView;
   public final AppCompatRadioButton radioButton;
   public final ConstraintLayout container;
   public FoodGrocery grocery;
   public String title;

   public GroceryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView firstTextView, TextView secondTextView, AppCompatRadioButton radioButton, ConstraintLayout container) {
      // localFieldCount is passed straight to the parent, which sizes its table of observed fields
      // from it.
      super(bindingComponent, root, localFieldCount);
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.radioButton = radioButton;
      this.container = container;
   }

   public abstract void setGrocery(FoodGrocery grocery);

   public abstract void setTitle(String title);
}
