/*
 * Abstract data-binding base for a quick-add grocery form. It exposes the clear button, the text
 * input and a circular progress add button, plus a QuickAddGroceryViewModel variable whose setter
 * a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.norrenix.diet.home.view.grocery.bottomSheetQuickAdd.QuickAddGroceryViewModel;
import ir.norrenix.diet.utils.circularProgressButton.CircularProgressButton;

public abstract class QuickAddGroceryBinding
  extends ViewDataBinding
{
  public final CircularProgressButton addButton;
  public final ImageView clearButton;
  public final TextInputEditText groceryInput;
  /**
   * Starts null; no code here assigns it.
   */
  public QuickAddGroceryViewModel viewModel;
  
  public QuickAddGroceryBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, TextInputLayout paramTextInputLayout, ImageView paramImageView2, TextInputEditText paramTextInputEditText, RelativeLayout paramRelativeLayout, View paramView1, CircularProgressButton paramCircularProgressButton, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    // Of the two ImageView arguments, clearButton takes the first; the input field and add button
    // are likewise picked by position, so the argument order must not change.
    this.clearButton = paramImageView1;
    this.groceryInput = paramTextInputEditText;
    this.addButton = paramCircularProgressButton;
  }
  
  public abstract void setViewModel(QuickAddGroceryViewModel paramQuickAddGroceryViewModel);
}
